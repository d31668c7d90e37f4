/*
 * Title-less dialog that, on creation, shows one of two layouts chosen by driver state and speaks
 * a trip reminder through text-to-speech. START_TRIP shows the start-trip layout and selects the
 * first English message. END_TRIP shows the customer-boarded layout and selects the second. When
 * the device's first locale language contains "hi", the Hindi alert is spoken instead of either
 * English text. The yes button dismisses the dialog, and onStop shuts down whichever engine was
 * created.
 */
package com.lorbera.model;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.ConfigurationCompat;

import com.lorbera.driver.app.R;
import com.lorbera.model.business.DriverState;

import java.util.Locale;

public class TripGuideCustomDialog extends Dialog implements
        android.view.View.OnClickListener {

    public Activity activity;
    public Dialog mDialog;
    private Button btn_yes;
    private LinearLayout layout_1, layout_2;
    /**
     * Read only in onCreate. Any state other than START_TRIP or END_TRIP leaves both layouts as
     * the XML defines them and starts no speech.
     */
    private DriverState driverState;
    /**
     * Engine for the Hindi path. textToSpeech holds the English one, and onStop shuts down each
     * one that is non-null.
     */
    private TextToSpeech textToSpeechSystem;
    private TextView hindiText;
    /**
     * Filled by onVoiceGuide before an engine is created. It would stay empty for a type other
     * than 1 or 2, but onCreate passes only those two.
     */
    private String description = "";
    private String hindiAlert = "penalty से बचने के लिए कृपया इस यात्रा के अंत तक मोबाइल डेटा, और, जीपीएस, स्विच-ऑन रखें।";

    TextToSpeech textToSpeech;

    public TripGuideCustomDialog(Activity a, DriverState ds) {
        super(a);
        this.activity = a;
        this.driverState = ds;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_trip_guid);
        btn_yes = (Button) findViewById(R.id.custom_trip_dialog_btn_yes);
        layout_1 = (LinearLayout) findViewById(R.id.custom_trip_dialog_layout_state_starttrip);
        layout_2 = (LinearLayout) findViewById(R.id.custom_trip_dialog_layout_state_custboarded);
        // The layout and voice choice must happen after setContentView, because findViewById
        // returns null before a layout is set.
        if (driverState == DriverState.START_TRIP) {
            layout_1.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.GONE);
            onVoiceGuide(1);
        }
        if (driverState == DriverState.END_TRIP) {
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
            onVoiceGuide(2);
        }
        btn_yes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btn_yes) {
            dismiss();
        }

    }

    @Override
    protected void onStop() {
        // Stopping the dialog shuts down the engine, which also cuts off speech that is still
        // playing or waiting for initialization.
        super.onStop();
        if (textToSpeechSystem != null) {
            textToSpeechSystem.shutdown();
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    private void onVoiceGuide(int type) {
        switch (type) {
            case 1:
                description = "Please keep\u00a0the mobile data, and, GPS, switch-on, till the end of this trip to avoid penalty.";
                break;
            case 2:
                description = "Please open the app, daily, before the start of the trip, to avoid penalty.";
                break;
        }


        // Only the first configured locale is checked, and the test is contains, so any language
        // code containing "hi" takes this path.
        if (ConfigurationCompat.getLocales(activity.getResources().getConfiguration()).get(0).getLanguage().contains("hi")) {
            // TextToSpeech starts up asynchronously, so speech is issued from the init callback
            // and only after SUCCESS. This path also requires API 21 or later, where
            // Locale.forLanguageTag is available. QUEUE_FLUSH drops anything queued before the
            // alert.
            textToSpeechSystem = new TextToSpeech(activity, (status -> {
                if (status == TextToSpeech.SUCCESS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    textToSpeechSystem.setLanguage(Locale.forLanguageTag("hi"));
                    textToSpeechSystem.speak(hindiAlert, TextToSpeech.QUEUE_FLUSH, null);
                }
            }));
        } else {
            // The English engine is built on the application context instead of the activity. It
            // speaks with QUEUE_ADD, so the message is appended after anything already queued.
            textToSpeech = new TextToSpeech(activity.getApplicationContext(), status -> {
                if (status == TextToSpeech.SUCCESS)
                    textToSpeech.speak(description, TextToSpeech.QUEUE_ADD, null);
            });
        }
    }
}
