/*
 * Robolectric tests that MainActivity locks to portrait, lists six cars, and that each car's two
 * buttons start CarDetailActivity with that car's number. Each started intent is then fed into
 * CarDetailActivity to check the label and description it shows.
 */
package com.jalvitor.new_cars_addon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Twelve button ids, two per car in car order: car n owns PAIRS[2n-2] and PAIRS[2n-1].
     */
    static final int[] PAIRS = {R.id.Ch1hgsn0z, R.id.C4qs49bfh5, R.id.i5eay1ua6aqhl, R.id.Rtfghpswdb4il,
            R.id.Vk8igqsncrtf6, R.id.Lugll6zdn, R.id.oazjr6e08obrgh9ck, R.id.ielz8azqazhvkk,
            R.id.Qobulvz, R.id.igq96qxj5mz, R.id.Fhz5jjtprj2lymhio, R.id.gshugvgkrq5e34xj8};

    @Test
    public void listsSixCarsInPortrait() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        for (int n = 1; n <= 6; n++) {
            // The first button of a pair carries the car label; for car 3 that is index 4.
            Button first = activity.findViewById(PAIRS[2 * n - 2]);
            assertEquals(activity.getString(R.string.Sdlbcw2zm2bdbp) + " " + n, first.getText().toString());
        }
    }

    @Test
    public void bothButtonsOfAPairOpenThatCar() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < PAIRS.length; i++) {
            activity.findViewById(PAIRS[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(CarDetailActivity.class.getName(), started.getComponent().getClassName());
            // Integer division maps both buttons of a pair to one car: indices 4 and 5 give car 3.
            String car = String.valueOf(i / 2 + 1);
            assertEquals(car, started.getStringExtra("Wrhy4pwvprlsadx"));

            // The detail activity is built from the very intent MainActivity started, so the
            // extra's key and value are checked from end to end.
            CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, started).setup().get();
            assertEquals(activity.getString(R.string.Sdlbcw2zm2bdbp) + " " + car,
                    ((TextView) detail.findViewById(R.id.car_label)).getText().toString());
            assertEquals(activity.getResources().getStringArray(R.array.car_descriptions)[i / 2],
                    ((TextView) detail.findViewById(R.id.car_description)).getText().toString());
        }
    }
}
