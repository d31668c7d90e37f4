package com.lorbera.app.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.dorleren.ui.activities.BackgroundLocPermissionActivity;
import com.dorleren.ui.activities.PermissionNewActivity;
import com.google.gson.JsonParser;
import com.lorbera.driver.app.Backend;
import com.lorbera.driver.app.R;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start and routing, permission onboarding and login, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private static final String PHONE = "9876543210";

    private Application app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start(app);
        // the phone has GPS hardware
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        // and an Android id, which a device always has
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // the driver allowed what the app asks for
        shadowOf(app).grantPermissions(PermissionNewActivity.Companion.getPermissions());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launchWithoutTokenOpensSetupAndTheServersOtpLeadsHome() throws Exception {
        Intent setup = start(SplashActivity.class, launchIntent());
        assertEquals(SetupActivity.class.getName(), setup.getComponent().getClassName());

        Intent splash = login(setup);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(PHONE, PreferencesUtil.getString(app, "phoneNumberKey", null));
        assertTrue(PreferencesUtil.getBool(app, "appInitializedKey", false));
        assertEquals(2L, PreferencesUtil.getLong(app, "stepKey", -1));
        assertEquals(server.store().driver(PHONE).token, AppConstants.INSTANCE.getToken(app).getToken());

        assertEquals(HomeActivity.getHomeActivityClass().getName(), start(SplashActivity.class, splash).getComponent().getClassName());
        assertEquals("7001", PreferencesUtil.getString(app, "VENDOR_ID", null));
    }

    @Test
    public void emptyPhoneAndWrongOtpShowTheirMessages() throws Exception {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        setup.findViewById(R.id.setup_next).performClick();
        assertEquals(app.getString(R.string.validator_empty), ((TextView) setup.findViewById(R.id.error)).getText().toString());

        ((EditText) setup.findViewById(R.id.setup_phone)).setText(PHONE);
        setup.findViewById(R.id.setup_next).performClick();
        EditText otp = await(() -> setup.findViewById(R.id.setup_otp));
        otp.setText("0000".equals(server.lastOtp(PHONE)) ? "1111" : "0000");
        setup.findViewById(R.id.setup_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.please_enter_valid_entry), ((TextView) setup.findViewById(R.id.error)).getText().toString());
        assertNotNull(setup.findViewById(R.id.setup_otp));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(PreferencesUtil.getBool(app, "appInitializedKey", false));
    }

    @Test
    public void withoutPermissionsTheOnboardingChainOpensAndThenTheRoutingGoesOn() throws Exception {
        shadowOf(app).denyPermissions(PermissionNewActivity.Companion.getPermissions());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup();
        Intent guide = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        splash.pause().stop();

        Activity guideScreen = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        guideScreen.findViewById(R.id.permissionguide_btn_proceed).performClick();
        Intent perms = await(() -> shadowOf(app).getNextStartedActivity());
        // the driver allows what the system dialog asks
        shadowOf(app).grantPermissions(PermissionNewActivity.Companion.getPermission2());
        Intent android11 = start(PermissionNewActivity.class, perms);
        assertEquals(Android11AbovePermissionGuideActivity.class.getName(), android11.getComponent().getClassName());

        Activity android11Screen = Robolectric.buildActivity(Android11AbovePermissionGuideActivity.class, android11).setup().get();
        android11Screen.findViewById(R.id.anoid11_above_act_btn_proceed).performClick();
        Intent background = await(() -> shadowOf(app).getNextStartedActivity());
        BackgroundLocPermissionActivity backgroundScreen = Robolectric.buildActivity(BackgroundLocPermissionActivity.class, background).setup().get();
        String[] perm = BackgroundLocPermissionActivity.Companion.getPerm();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(perm[0], shadowOf(backgroundScreen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(perm);
        backgroundScreen.onRequestPermissionsResult(256, perm, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(backgroundScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(backgroundScreen).getResultCode());

        splash.restart();
        assertEquals(SetupActivity.class.getName(), await(() -> shadowOf(app).getNextStartedActivity()).getComponent().getClassName());
    }

    @Test
    public void aMandatoryUpdateBlocksWithItsPrompt() throws Exception {
        Intent splash = login(new Intent(app, SetupActivity.class));
        server.store().appVersion = JsonParser.parseString(
                "{\"version_number\": 134, \"upgrade_needed\": 1, \"download_url\": \"market://details?id=x\"}").getAsJsonObject();

        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        AlertDialog prompt = prompt();
        assertEquals(app.getString(R.string.mandatory_update), shadowOf(prompt).getMessage().toString());
        assertFalse(shadowOf(prompt).isCancelable());
        assertNull(shadowOf(app).getNextStartedActivity());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=x", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsClearsTheLoginAndOpensSetup() throws Exception {
        Intent splash = login(new Intent(app, SetupActivity.class));
        // a new OTP request replaces the driver's token on the server
        server.store().issueOtp(server.store().driver(PHONE));

        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        AlertDialog prompt = prompt();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SetupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PreferencesUtil.contains(app, "phoneNumberKey"));
        assertNull(AppConstants.INSTANCE.getToken(app));
        assertEquals(-1L, PreferencesUtil.getLong(app, "stepKey", 0));
    }

    private Intent launchIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the activity as the intent says and returns the next activity it starts. */
    private Intent start(Class<? extends Activity> activity, Intent intent) throws InterruptedException {
        Robolectric.buildActivity(activity, intent).setup();
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    /** The driver enters the phone and the OTP the server sent; returns what setup starts then. */
    private Intent login(Intent intent) throws InterruptedException {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, intent).setup().get();
        ((EditText) setup.findViewById(R.id.setup_phone)).setText(PHONE);
        setup.findViewById(R.id.setup_next).performClick();
        EditText otp = await(() -> setup.findViewById(R.id.setup_otp));
        otp.setText(server.lastOtp(PHONE));
        setup.findViewById(R.id.setup_next).performClick();
        return await(() -> shadowOf(app).getNextStartedActivity());
    }

    /** The prompt the app shows (not a progress dialog). */
    private AlertDialog prompt() throws InterruptedException {
        return await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog) && dialog.isShowing() ? (AlertDialog) dialog : null;
        });
    }

    /** Runs the main looper while the background calls finish, until the value shows (at most ~15 s). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(20);
        }
        throw new AssertionError("nothing showed");
    }
}
