/*
 * Runs the start screen. It works out whether the device locale's country is in a fixed list, asks
 * a settings server for an override and an optional store message, and then runs ad setup only
 * once the consent choice is settled. onCreate starts a background thread for the HTTP request and
 * then assigns messageHandler; the thread waits until it sees that handler and posts its results
 * as a Bundle. handleMessage unpacks that Bundle into activity fields and calls checkConsentThen,
 * which runs the ad setup either at once or after the consent dialog closes; the ad setup may post
 * updateDialog, which reads those same fields. The consent choice is kept in private
 * SharedPreferences, so after the dialog is first closed it is not shown again on its own, though
 * the menu can reopen it. Six pairs of buttons each open CarDetailActivity with a number from 1 to
 * 6.
 */
package com.jalvitor.new_cars_addon;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.AutoInterstitialPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {
    /**
     * Preference key whose true value means a consent choice was already recorded; saveConsent
     * sets it and checkConsentThen reads it.
     */
    private static final String SHARED_MYPREFS_PRGD_DELEGSHOWN = "prgd_delegshown";
    /**
     * Name of the private SharedPreferences file that holds the consent flag; being public, other
     * classes can open the same file by this name.
     */
    public static final String MYPREFS_PRGD_INFO = "prgd_myprefs";
    /**
     * Filled by handleMessage from the request thread's Bundle; storeUrl, dialogTitle and message
     * are read later by updateDialog, so they must be set before it runs.
     */
    String storeUrl, message, altText, dialogTitle;
    String countryFlag;
    /**
     * Shared between the main thread, which assigns it in onCreate, and the request thread, which
     * reads it before posting its results.
     */
    volatile Handler messageHandler;
    /**
     * Codes that make the locally computed flag start with "1". Matching is exact and
     * case-sensitive against Locale.getCountry(), which returns upper-case codes such as "FR"; an
     * empty country matches nothing.
     */
    String[] euCountryCodes = { "NO", "DK", "EE", "IT", "LV", "LT", "MC", "AT", "ME", "YT", "RE", "MF", "BG", "FI", "HR", "CY", "IE", "CZ", "BE", "FR", "DE","GR", "BM","AX","PL","NC","TF","AI","SE","GB","GI", "HU", "PN","SX","AW","CW","SM","VA","JE", "GG", "PM","GL","BL","SI","ES","AD","MQ","WF","PF","IO","VG","KY","FK","MS","GF","GP","TC","IS","LI","EU","SK","SH","LU","MT","GS","NL","PT","RO"};

    /**
     * Returning true makes the inflated menu visible; its items are handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tcex3brmeidpw9xzr, menu);
    return true;
    }

    @Override
    public void onBackPressed() {
        // The ad SDK is given the back press first; the default handling then finishes the
        // activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Records the choice in two places: with the ad SDK, using the current time in milliseconds as
     * the consent timestamp, and as a local flag that stops checkConsentThen from asking again.
     * The flag is set the same way whether the user agreed or declined.
     */
    private void saveConsent(boolean isPersonalized) {
        //Store consent status
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), isPersonalized);
        SharedPreferences appsettings = getSharedPreferences(MYPREFS_PRGD_INFO, MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the follow-up step runs.
        appsettings.edit().putBoolean(SHARED_MYPREFS_PRGD_DELEGSHOWN, true).commit();
    }
    /**
     * Shows the consent layout in a full-screen, untitled dialog. runWhenClosed is the follow-up
     * step; it is null when opened from the menu, which changes how cancelling is handled.
     */
    private void showConsentDialog(final Runnable runWhenClosed) {
        LayoutInflater inflater = getLayoutInflater();
        View adsconsentdialog = inflater.inflate(R.layout.irmnymczo, null);
        Dialog consentDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        consentDialog.setContentView(adsconsentdialog);
        Button notagree = adsconsentdialog.findViewById(R.id.bzql0k0p);
        notagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining saves false, runs the follow-up, and only then dismisses the dialog.
                saveConsent(false); //store that user doesn't agree
                if (runWhenClosed != null) {runWhenClosed.run(); }
                consentDialog.dismiss(); //dismiss
            }
        });
        Button agree = adsconsentdialog.findViewById(R.id.fmh1ow7pl19zeqjl);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveConsent(true); //store that user agrees
                if (runWhenClosed != null) { runWhenClosed.run(); }
                consentDialog.dismiss();
            }
        });
        // Cancelling, for example with the back key, counts as declining only when a follow-up
        // exists; opened from the menu with null, a cancel stores nothing and leaves any earlier
        // choice in place.
        consentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (runWhenClosed != null) {
                    saveConsent(false);
                    runWhenClosed.run();
                }
            }
        });
        consentDialog.show();
    }
    /**
     * Runs nextstep directly or after the consent dialog closes. Example: on first launch with
     * inEu true the dialog shows, and after either button the flag is stored, so the next launch
     * goes straight to nextstep. On a first launch outside the list nothing is stored, so the
     * dialog can still appear on a later launch if inEu becomes true.
     */
    private void checkConsentThen(boolean inEu, final Runnable nextstep) {
        SharedPreferences appsettings = getSharedPreferences(MYPREFS_PRGD_INFO, MODE_PRIVATE); //get preferences
        if (appsettings.getBoolean(SHARED_MYPREFS_PRGD_DELEGSHOWN, false)) {
            nextstep.run(); //If they have already agreed or disagreed then no need to show them dialog again.
        } else {
            if (inEu) { //Country is in Europe so show the consent window.
                // The wrapper delays nextstep until the user has chosen or cancelled.
                showConsentDialog(new Runnable() {
                    @Override
                    public void run() {
                        nextstep.run(); //next step
                    }
                });
            } else { //no need to ask consent
                nextstep.run();
            }
        }
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad SDK is initialised with the app id from resources before any other StartApp call
        // in this activity.
        StartAppSDK.init(this, getString(R.string.Suyhe3piy), true);
        StartAppAd.disableSplash(); //Splash is shown later, after the consent check

    // Id sent to the settings server as the i query parameter; the request thread captures it.
    String settingsId = getString(R.string.rceif52kpjncogm);
        // Runs on a background thread, so nothing in it touches views; results reach the UI only
        // through the Handler message at the end.
        Runnable httprequest = new Runnable() { //NETWORK REQUEST
        // Per-run results, reset at the top of run so each request starts from empty strings.
        String message, dlg, url, altText;
        // Status from the first reply line; it keeps its default of 0 when the request fails,
        // which later keeps the store dialog from showing.
        int showDonatemsg;
        String countryCode, notEuFlag;
        @Override
        public void run() {
            notEuFlag = "0";
            message = ""; //Dialog message
            dlg = ""; //Dialog title
            url = ""; //Store url
            altText = "";

            // Fetch country code of device
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //SDK level 24 or above go here (Android 7.0 up)
                Configuration configuration = getResources().getConfiguration(); //Get config for getting locales
                // get(0) is the user's top-priority locale; its country can be an empty string,
                // which matches no listed code.
                countryCode = configuration.getLocales().get(0).getCountry(); //Get country
            } else {
                countryCode = getResources().getConfiguration().locale.getCountry(); //Get country
            }
            // Starts as "0" from notEuFlag and is set to "1" only when the locale country is in
            // euCountryCodes.
            String euFlag = notEuFlag; //default is not EU
            // Example: locale fr_FR gives "FR", which is in the list, so euFlag becomes "1" and
            // then "1:FR"; en_US stays "0" and ends as "0:US".
            if (Arrays.asList(euCountryCodes).contains(countryCode)) { //going to convert to 1 or 0 then string
                euFlag = "1"; //EU so display consent
            }
            euFlag = euFlag + ':' + countryCode; //final output

            //Fetch dialog settings from the server
            try {
                // The URL is a resource base plus "?i=" and settingsId appended as is.
                URL settingsUrl = new URL(getString(R.string.hyqhuf9kuok6u) + "?i=" + settingsId);
                HttpURLConnection urlConnection = (HttpURLConnection) settingsUrl.openConnection();
                urlConnection.connect(); //connect
                // Only HTTP 200 reads the body; any other status just disconnects, and the locally
                // computed flag with empty texts is sent.
                if (urlConnection.getResponseCode() == 200) { //CONNECTION SUCCESSFUL
                    try {
                        // Thirteen slots start as empty strings, so lines the server leaves out
                        // read as empty; only indices 0 to 5 are used below.
                        String[] curinfo = {"","","","","","","","","","","","",""}; //Store results from request
                        BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                        String tmp = "";
                        int index = 0;
                        // Stops at end of stream or once ten lines are stored, so writes into
                        // curinfo never go past index 9.
                        while (((tmp = reader.readLine()) != null) & (index < 10) ) { //read at most 10 lines
                            curinfo[index] = tmp; //Store returned values
                            index++;
                        }
                        showDonatemsg = Integer.parseInt(curinfo[0]);
                        // Any non-zero status takes all texts from the reply, while status 0 takes
                        // only the flag. Reply layout: 0 status, 1 flag, 2 alt text, 3 title, 4
                        // message, 5 url.
                        if( showDonatemsg != 0) {
                            // The server's line replaces the whole local value, including the
                            // country part; handleMessage looks only at its first character.
                            euFlag = curinfo[1]; //Consent flag from server
                            dlg = curinfo[3]; //Dialog title
                            url = curinfo[5]; //URL for button
                            altText = curinfo[2];
                            message = curinfo[4];
                        } else {
                            euFlag = curinfo[1];
                        }
                    } finally{
                        // The finally block closes the connection even when reading or parsing
                        // throws.
                        urlConnection.disconnect(); //Close connection
                    }
                } else{
                    urlConnection.disconnect(); //Close connection
                }
            } catch (Exception e) {
                //Do nothing
            }

            //Send results to the UI thread
            while (messageHandler == null) { } //Wait until messageHandler is set
            // messageHandler is assigned in onCreate after this thread is started, so the loop
            // above holds the thread until that assignment is seen; volatile makes it visible here.
            Message hmessage = messageHandler.obtainMessage(); //Declare message
            // These keys must match the ones read in handleMessage.
            Bundle bundle = new Bundle(); //Declare bundle
            bundle.putString("vzj82dcfetxn", altText); //Set key-value
            bundle.putInt("Adzraib0mdqpbencj", showDonatemsg); //Set key-value
            bundle.putString("i2japspgapt", euFlag); //Set key-value
            bundle.putString("Vvzwyez8odf", message); //Set key-value
            bundle.putString("vqd4glapjotmzgakj", dlg); //Set key-value
            bundle.putString("xw5pfdraou", url); //Set key-value
            hmessage.setData(bundle); //Set message data
            messageHandler.sendMessage(hmessage); //Send message
        }
    };
        // Only checks that an active network object exists; with none, the request thread never
        // starts, so no message arrives and consent and ad setup never run, leaving just the
        // no-network dialog.
        ConnectivityManager check = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = check.getActiveNetworkInfo();
        if (ni != null) {
            new Thread(httprequest).start(); //run network request off the main thread
        } else { noNetworkDialog.run(); } //no internet
        // define what happens after the server response arrives.
        messageHandler = new Handler() {
        // Status from the reply, kept in the handler so the ad-setup callback below can read it.
        int status;
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, because the Handler was created there without a looper
            // argument, so it may update fields and show dialogs.
            Bundle data = msg.getData();
            storeUrl = data.getString("xw5pfdraou");
            dialogTitle = data.getString("vqd4glapjotmzgakj");
            status = data.getInt("Adzraib0mdqpbencj");
            altText = data.getString("vzj82dcfetxn");
            countryFlag = data.getString("i2japspgapt");
            // Only the first character decides: "1:FR" leads to the consent question, "0:US" does
            // not.
            boolean inEu = countryFlag.charAt(0) == '1'; //Is european countries?
            message = data.getString("Vvzwyez8odf");

            //First check consent then show ads
            checkConsentThen(inEu, new Runnable() {
                // Ad setup runs only after consent is settled, so the splash and interstitial
                // settings come after the SDK has been given any choice made.
                @Override
                public void run() {
                    //Enable ads
                    StartAppAd.showSplash(MainActivity.this, savedInstanceState,
                            new SplashConfig()
                                    .setTheme(SplashConfig.Theme.SKY));
                    StartAppAd.disableAutoInterstitial(); //Disable auto interstitial
                    StartAppAd.setAutoInterstitialPreferences( //64 seconds between ads
                            new AutoInterstitialPreferences()
                                    .setSecondsBetweenAds(64));

                    //Show the store dialog when the server asks for it
                    if( ((status == 3)&storeUrl.startsWith("mark")))
                    {
                        // Both conditions must hold: status exactly 3 and a url starting with
                        // "mark"; for example status 3 with an https url shows nothing. When they
                        // hold, updateDialog is posted to run 264 ms later on the main thread.
                        new Handler().postDelayed(updateDialog,264);
                    }
                }
            });
        }
    }; //END of handler

    //Set up views
        setContentView(R.layout.activity_main); //show activity_main
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //force portrait orientation
        // Each numbered row has two buttons: the first is labelled with the shared resource text
        // plus the row number, and both open CarDetailActivity with that number.
        Button test1 = findViewById(R.id.Ch1hgsn0z);
        test1.setText(getString(R.string.Sdlbcw2zm2bdbp) + " 1");
        Button test2  = findViewById(R.id.C4qs49bfh5);
        // Setup of Button 1
        test1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                // The number travels as a String extra under "Wrhy4pwvprlsadx", so reading it as
                // an int would not find it.
                intent.putExtra("Wrhy4pwvprlsadx", "1");
                MainActivity.this.startActivity(intent);
            }
        });
        test2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "1");
                MainActivity.this.startActivity(intent);
            }
        });
        //Button 2
        Button test3 = findViewById(R.id.i5eay1ua6aqhl);
        // Row 2 repeats the pattern with "2" as both label suffix and extra.
        test3.setText(getString(R.string.Sdlbcw2zm2bdbp) + " 2");
        Button test4 = findViewById(R.id.Rtfghpswdb4il);
        test3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "2");
                MainActivity.this.startActivity(intent);
            }
        });
        test4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "2");
                MainActivity.this.startActivity(intent);
            }
        });
        //Button 3
        Button test5 = findViewById(R.id.Vk8igqsncrtf6);
        // Row 3, same pattern with "3".
        test5.setText(getString(R.string.Sdlbcw2zm2bdbp) + " 3");
        Button test6 = findViewById(R.id.Lugll6zdn);
        test5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "3");
                MainActivity.this.startActivity(intent);
            }
        });
        test6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "3");
                MainActivity.this.startActivity(intent);
            }
        });
        //Button 4
        Button test7 = findViewById(R.id.oazjr6e08obrgh9ck);
        // Row 4, same pattern with "4".
        test7.setText(getString(R.string.Sdlbcw2zm2bdbp) + " 4");
        Button test8 = findViewById(R.id.ielz8azqazhvkk);
        test7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "4");
                MainActivity.this.startActivity(intent);
            }
        });
        test8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "4");
                MainActivity.this.startActivity(intent);
            }
        });
        //Button 5
        Button test9 = findViewById(R.id.Qobulvz);
        // Row 5, same pattern with "5".
        test9.setText(getString(R.string.Sdlbcw2zm2bdbp) + " 5");
        Button test10 = findViewById(R.id.igq96qxj5mz);
        test9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "5");
                MainActivity.this.startActivity(intent);
            }
        });
        test10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "5");
                MainActivity.this.startActivity(intent);
            }
        });
        //Button 6
        Button test11 = findViewById(R.id.Fhz5jjtprj2lymhio);
        // Row 6, same pattern with "6".
        test11.setText(getString(R.string.Sdlbcw2zm2bdbp) + " 6");
        Button test12 = findViewById(R.id.gshugvgkrq5e34xj8);
        test11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "6");
                MainActivity.this.startActivity(intent);
            }
        });
        test12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CarDetailActivity.class);
                intent.putExtra("Wrhy4pwvprlsadx", "6");
                MainActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Returns true for every item, including ids not matched here, so no selection falls through
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Uri marketUri;
        if (id == R.id.plbona8ow68s2wiba) {
            // The target URI comes from a string resource; if no app can open it, startActivity
            // throws and the tap does nothing.
            marketUri = Uri.parse(getString(R.string.Hnljtiulp0));
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
            } catch (Exception e) {
                // Do nothing
            }
        } else if(id == R.id.ssuysau) {
            marketUri = Uri.parse(getString(R.string.xwngn5vxdouw));
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
            } catch (Exception e) {
                // Do nothing
            }
        }   else if(id == R.id.ystnfnjr9ocxwj) {
            //Consent setup
            try {
                // Passing null means no follow-up: cancelling stores nothing, while either button
                // still saves the choice and updates the ad SDK.
                showConsentDialog(null);
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * Held as a field so the ad-setup callback can post it; it reads dialogTitle, message and
     * storeUrl when it runs, not when it is created.
     */
    final Runnable updateDialog = new Runnable(){
        public void run(){
            AlertDialog.Builder alert;
            try {
                //Setup alert
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // SDK 21, Android 5.0
                    // Material alert theme on API 21 and up; older devices get the default dialog
                    // theme.
                    alert = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    alert = new AlertDialog.Builder(MainActivity.this);
                }
                // Not cancelable, so back or a tap outside does not close it; only OK closes it,
                // after trying to open storeUrl.
                alert.setTitle(dialogTitle)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //Open store url
                                Uri marketUri = Uri.parse(storeUrl);
                                // Opening a "mark..." URI needs an app that handles that scheme;
                                // without one the exception is ignored and the dialog simply
                                // closes.
                                Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    //Do nothing
                                }
                            }
                        })
                        .setMessage(message)//Set msg
                        .show(); //Show dialog
            } catch( Exception e){
                //Ignore
            }
        } //End run
    };

    /**
     * Shown from onCreate when no active network exists; because it is not cancelable, only its OK
     * button closes it.
     */
    final Runnable noNetworkDialog = new Runnable(){
        public void run(){
            AlertDialog.Builder alert;
            try {
                //Setup alert
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // SDK 21, Android 5.0
                    alert = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    alert = new AlertDialog.Builder(MainActivity.this);
                }
                alert.setIcon(android.R.drawable.ic_dialog_info)
                        .setMessage(getString(R.string.Qohzraifn))
                        .setCancelable(false)
                        .setTitle(getString(R.string.Rr7auqwlfvz))
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            // finish closes only this activity; since the request thread never
                            // started, no consent or ad setup took place before it closes.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //Close the activity
                                finish();
                            }
                        }).show();
            } catch( Exception e){
                //Ignore
            }
        } //End run
    };
}
