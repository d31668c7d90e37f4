package com.dorleren.ui.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.TextView;

import com.lorbera.driver.app.Backend;
import com.lorbera.driver.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NpsImprovmentActivityTest {

    private Application app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start(app);
        // the phone's speech engine
        ResolveInfo engine = new ResolveInfo();
        engine.serviceInfo = new ServiceInfo();
        engine.serviceInfo.packageName = "com.example.tts";
        engine.serviceInfo.name = "com.example.tts.Engine";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), engine);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The speech engine reports it is ready. */
    private static ShadowTextToSpeech speechReady() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private static NpsImprovmentActivity start(int session) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NpsImprovmentActivity.class).putExtra("SESSION", session);
        return Robolectric.buildActivity(NpsImprovmentActivity.class, intent).setup().get();
    }

    @Test
    public void slidesOfTheTripStepAreShownSpokenAndFinished() throws Exception {
        NpsImprovmentActivity activity = start(13);
        TextView title = activity.findViewById(R.id.trip_visual_intro_tv_title);
        await(() -> "Drive safely and follow the route.".equals(title.getText().toString()));
        // while the first slide plays, its button waits
        Button proceed = activity.findViewById(R.id.trip_visual_intro_btn_pre);
        assertEquals(app.getString(R.string.tv_listner_to_instruction), proceed.getText().toString());
        assertFalse(proceed.isEnabled());
        assertEquals("Drive safely and follow the route.", speechReady().getLastSpokenText());

        // the slide's progress runs for its time, then the driver may proceed
        await(() -> app.getString(R.string.tv_proceed).equals(proceed.getText().toString()));
        proceed.performClick();
        speechReady();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutTheServerTheDriverGoesBack() throws Exception {
        server.stop();
        NpsImprovmentActivity activity = start(11);
        Button back = activity.findViewById(R.id.trip_visual_intro_btn_pre);
        await(() -> app.getString(R.string.txt_go_back).equals(back.getText().toString()));
        assertEquals(app.getString(R.string.network_unreachable),
                ((TextView) activity.findViewById(R.id.trip_visual_intro_tv_title_secondary)).getText().toString());
        back.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
