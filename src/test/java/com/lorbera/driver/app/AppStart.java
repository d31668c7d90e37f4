package com.lorbera.driver.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbera.app.activities.SetupActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in backend as a process, sets the app's BASE_URL
 * setting to it, then boots the app as a phone's launcher does (the Application, then the
 * MAIN/LAUNCHER activity). It follows each activity the app starts, prints its name and visible
 * text and saves a PNG of its window under target/screens/. The user has allowed the permissions
 * the app asks for; given -Dlorbera.phone, the user also logs in with that number and the OTP the
 * backend sends to its log. Not a test: it runs only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    private static Process backend;
    private static final String PHONE = System.getProperty("lorbera.phone");
    private static volatile String otp;

    @BeforeClass
    public static void startBackend() throws Exception {
        ShadowLog.stream = System.out;
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        backend = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                "stubserver.BackendServer", String.valueOf(port)).redirectErrorStream(true).start();
        Thread log = new Thread(() -> new BufferedReader(new InputStreamReader(backend.getInputStream())).lines().forEach(line -> {
            System.out.println(line);
            if (PHONE != null && line.contains("OTP for " + PHONE + ": ")) {
                otp = line.substring(line.lastIndexOf(' ') + 1);
            }
        }));
        log.setDaemon(true);
        log.start();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        // the device's stored setting, read by WrapperApplication when the app starts
        System.setProperty(ShadowWrapperApplication.BASE_URL_SETTING, "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.destroy();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user allowed what the app asks for
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        int n = 0;
        while (launch != null && n < 8) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            launch = null;
            if (PHONE != null && activity instanceof SetupActivity) {
                logIn(activity);
            }
            for (int i = 0; i < 100 && launch == null; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(30);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) launch = next;
            }
            View root = activity.getWindow().getDecorView();
            List<String> text = new ArrayList<>();
            collect(root, text);
            n++;
            System.out.println("== screen " + n + ": " + activity.getClass().getName() + "\n   " + String.join(" | ", text));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                List<String> dialogText = new ArrayList<>();
                collect(dialog.getWindow().getDecorView(), dialogText);
                System.out.println("   dialog: " + String.join(" | ", dialogText));
            }
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        // what the app logged through AppLogger (its rolling log file)
        File log = new File(app.getFilesDir(), "savaaridriver/logs/log.txt");
        if (log.exists()) {
            System.out.println("== app log\n" + new String(Files.readAllBytes(log.toPath())));
        }
    }

    /** What the user does on the login screen: the phone number, then the OTP the backend sent. */
    private static void logIn(Activity setup) throws InterruptedException {
        ((EditText) setup.findViewById(R.id.setup_phone)).setText(PHONE);
        setup.findViewById(R.id.setup_next).performClick();
        for (int i = 0; i < 100 && (otp == null || setup.findViewById(R.id.setup_otp) == null); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        ((EditText) setup.findViewById(R.id.setup_otp)).setText(otp);
        setup.findViewById(R.id.setup_next).performClick();
    }

    private static void collect(View view, List<String> text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
