package com.lorbera.sync;

import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lorbera.app.activities.ExceptionHandlerActivity;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.driver.app.Backend;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.SuperLogger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reports go by SFTP to the host FTPConnector names; src/test/hosts (the JVM's jdk.net.hosts.file)
 * resolves it to this machine, where an SFTP server (SftpHost, its own process) listens on the port
 * FTPConnector uses.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private final WrapperApplication app = (WrapperApplication) RuntimeEnvironment.getApplication();
    private final AtomicInteger sessions = new AtomicInteger();
    private Process sftp;
    private BackendServer server;
    private Path root;

    @Before
    public void setUp() throws Exception {
        root = Files.createTempDirectory("sftp");
        Files.createDirectories(root.resolve("nfsshare/d1/d2/DriverApp_error_report/LIVE"));
        server = Backend.start(app);
        Driver.setUp(app);
    }

    @After
    public void tearDown() throws Exception {
        if (sftp != null) {
            sftp.destroy();
            sftp.waitFor();
        }
        server.stop();
    }

    @Test
    public void aDriverReportReachesTheSftpServerAsAZipHoldingTheLog() throws Exception {
        startSftp(false);
        Driver.logIn(app, server);
        requestDriverReport();
        Driver.await(() -> uploaded() != null);
        try (ZipFile zip = new ZipFile(uploaded())) {
            ZipEntry log = zip.getEntry("log.txt");
            assertNotNull(log);
            assertTrue(new String(zip.getInputStream(log).readAllBytes()).contains("INITIALIZED THE LOGS"));
            assertNotNull(zip.getEntry("deviceinfo.txt"));
        }
    }

    @Test
    public void aFailedUploadIsRetried() throws Exception {
        startSftp(true);
        Driver.logIn(app, server);
        requestDriverReport();
        Driver.await(() -> uploaded() != null);
        assertTrue(sessions.get() >= 2);
    }

    @Test
    public void afterACrashTheNextStartSendsTheCrashReportAndItsMail() throws Exception {
        startSftp(false);
        Driver.logIn(app, server);
        // What UnCaughtException does on the main thread before it ends the process.
        SuperLogger.getInstance().ThrowAppCrash(app, "Stack: boom");
        PreferencesUtil.putBool(app, "PROMPT_CRASH", true);
        Robolectric.buildActivity(HomeActivity.class).create();
        Intent crashScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(ExceptionHandlerActivity.class.getName(), crashScreen.getComponent().getClassName());
        Robolectric.buildActivity(ExceptionHandlerActivity.class, crashScreen).create();
        Intent report = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ReportService.class, report).create().startCommand(0, 1);
        Driver.await(() -> uploaded() != null && !server.store().mails.isEmpty());
    }

    @Test
    public void aCrashOnAWorkerBeforeLoginIsWrittenWithItsStackTrace() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom before login");
        });
        worker.start();
        worker.join();
        String report = SuperLogger.getInstance().readStackTrace(app);
        assertTrue(report.contains("boom before login"));
        assertTrue(report.contains("Version: 2.0.33"));
    }

    /**
     * Starts SftpHost with java and the class path the build wrote to target/sftp.classpath (the SSHD
     * jars, which the test JVM leaves out), and counts the sessions it reports.
     */
    private void startSftp(boolean refuseFirst) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
                new File("target/test-classes").getAbsolutePath() + File.pathSeparator
                        + new String(Files.readAllBytes(Paths.get("target/sftp.classpath"))).trim(),
                "com.lorbera.sync.SftpHost", "2212", root.toString()));
        if (refuseFirst) command.add("refuse-first");
        sftp = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(sftp.getInputStream()));
        for (String line = out.readLine(); !"listening".equals(line); line = out.readLine()) {
            if (line == null) throw new IllegalStateException("the SFTP host did not start");
        }
        Thread log = new Thread(() -> out.lines().filter(line -> line.startsWith("session ")).forEach(line -> sessions.incrementAndGet()));
        log.setDaemon(true);
        log.start();
    }

    /** The server asks for the driver report by a silent push (task 0). */
    private void requestDriverReport() {
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage.Builder("driver@fcm.googleapis.com")
                .addData("json", "{\"intent\":1,\"context\":0,\"actions\":{\"task_key\":0}}").build());
        Intent report = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ReportService.class, report).create().startCommand(0, 1);
    }

    /** The uploaded zip, once FTPConnector has finished with it (it deletes its copy after the upload). */
    private File uploaded() throws Exception {
        File[] local = new File(app.getFilesDir(), "savaaridriver").listFiles((dir, name) -> name.endsWith(".zip"));
        if (local == null || local.length > 0) return null;
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(p -> p.getFileName().toString().endsWith(".zip"))
                    .map(Path::toFile).findFirst().orElse(null);
        }
    }
}
