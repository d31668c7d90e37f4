package com.lorbera.sync;

import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lorbera.app.activities.ExceptionHandlerActivity;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.driver.app.Backend;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.SuperLogger;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.session.ServerSession;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reports go by SFTP to the host FTPConnector names; src/test/hosts (the JVM's jdk.net.hosts.file)
 * resolves it to this machine, where an SFTP server listens on the port FTPConnector uses.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private final WrapperApplication app = (WrapperApplication) RuntimeEnvironment.getApplication();
    private final Set<ServerSession> sessions = ConcurrentHashMap.newKeySet();
    private SshServer sftp;
    private BackendServer server;
    private Path root;
    private ServerSession refused;
    private boolean refuseFirst;

    @Before
    public void setUp() throws Exception {
        root = Files.createTempDirectory("sftp");
        Files.createDirectories(root.resolve("nfsshare/d1/d2/DriverApp_error_report/LIVE"));
        sftp = SshServer.setUpDefaultServer();
        sftp.setHost("127.0.0.1");
        sftp.setPort(2212);
        sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sftp.setKeyboardInteractiveAuthenticator(null);
        sftp.setPasswordAuthenticator((user, password, session) -> {
            if (refuseFirst && refused == null) refused = session;
            sessions.add(session);
            return session != refused && "sftp_user".equals(user) && "SFTP_PASSWORD".equals(password);
        });
        sftp.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        sftp.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sftp.start();
        server = Backend.start(app);
        Driver.setUp(app);
        Driver.logIn(app, server);
    }

    @After
    public void tearDown() throws Exception {
        sftp.stop(true);
        server.stop();
    }

    @Test
    public void aDriverReportReachesTheSftpServerAsAZipHoldingTheLog() throws Exception {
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
        refuseFirst = true;
        requestDriverReport();
        Driver.await(() -> uploaded() != null);
        assertTrue(sessions.size() >= 2);
    }

    @Test
    public void afterACrashTheNextStartSendsTheCrashReportAndItsMail() throws Exception {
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
