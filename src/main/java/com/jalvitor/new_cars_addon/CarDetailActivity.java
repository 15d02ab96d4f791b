/*
 * Shows one car's label and description, taking the car number from the starting intent's extra
 * and using it for both the label text and the pick from the car_descriptions array.
 */
package com.jalvitor.new_cars_addon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class CarDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        String car = getIntent().getStringExtra("Wrhy4pwvprlsadx"); //car number, "1" to "6"
        ((TextView) findViewById(R.id.car_label)).setText(getString(R.string.Sdlbcw2zm2bdbp) + " " + car);
        // The number counts from 1, so "3" reads index 2 of car_descriptions.
        String[] descriptions = getResources().getStringArray(R.array.car_descriptions);
        ((TextView) findViewById(R.id.car_description)).setText(descriptions[Integer.parseInt(car) - 1]);
    }
}
