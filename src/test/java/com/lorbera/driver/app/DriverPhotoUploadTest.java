package com.lorbera.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.dorleren.ui.activities.DriverCameraActivity;
import com.dorleren.ui.viewmodel.DriverCameraViewModel;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.lorbera.app.activities.SelfieCameraActivity;
import com.lorbera.model.DriverSelfieSession;
import com.lorbera.model.business.DriverState;
import com.lorbera.sync.ReportService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverPhotoUploadTest {

    private Application app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start(app);
        SeedDriver.logIn(app, server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The camera the picker opens: its activity runs and its result goes back to the screen that asked. */
    private static void takePhoto(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void awaitFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(activity.isFinishing());
    }

    private List<String> selfies() {
        return server.store().driver(SeedDriver.PHONE).selfies;
    }

    private void assertSessionAndReport(String reportState) {
        DriverSelfieSession session = new DriverSelfieSession(app);
        assertTrue(session.isSelfietaken());
        assertEquals("100101", session.getSelfieBookingID().get(DriverSelfieSession.KEY_BOOKING_ID));
        Intent report = shadowOf(app).getNextStartedService();
        assertEquals(ReportService.class.getName(), report.getComponent().getClassName());
        assertEquals(reportState, report.getStringExtra(DriverState.class.getSimpleName()));
    }

    @Test
    public void carPhotoAndSelfieUploadAndRecordTheSession() throws Exception {
        Intent intent = new Intent(app, DriverCameraActivity.class).putExtra("BOOKING_ID", "100101");
        DriverCameraActivity activity = Robolectric.buildActivity(DriverCameraActivity.class, intent).setup().get();
        idle();
        activity.findViewById(R.id.btn_tripactivity_driver_camera_img).performClick();
        takePhoto(activity);
        activity.findViewById(R.id.btn_next).performClick();
        idle();

        activity.findViewById(R.id.btn_tripactivity_driver_camera_img).performClick();
        takePhoto(activity);
        // The screen files each photo on a thread of its own; a driver's tap comes well after it.
        Map<String, String> photos = new ViewModelProvider(activity).get(DriverCameraViewModel.class).getPhotoObjects();
        for (int i = 0; i < 400 && photos.size() < 4; i++) Thread.sleep(25);
        activity.findViewById(R.id.btn_upload).performClick();
        awaitFinish(activity);

        assertEquals(1, selfies().size());
        assertTrue(selfies().get(0).startsWith("100101:"));
        assertSessionAndReport("SELFIE_UPLOAD_SUCCESS");
    }

    @Test
    public void legacyScreenUploadsBothPhotosForTheBooking() throws Exception {
        Intent intent = new Intent(app, SelfieCameraActivity.class).putExtra("BOOKING_ID", "100101");
        SelfieCameraActivity activity = Robolectric.buildActivity(SelfieCameraActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_upload_after_reached_pickup_photos).performClick();
        assertEquals("No photo found!", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_upload_drivers_pic).performClick();
        takePhoto(activity);
        activity.findViewById(R.id.btn_upload_sanitizer_pic).performClick();
        takePhoto(activity);
        activity.findViewById(R.id.btn_upload_after_reached_pickup_photos).performClick();
        awaitFinish(activity);

        assertEquals(1, selfies().size());
        assertTrue(selfies().get(0).startsWith("100101:"));
        assertSessionAndReport("SELFIE_UPLOAD_SUCCESS");
    }
}
