package com.lorbera.sync;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.session.ServerSession;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The report SFTP host for tests: an Apache MINA SSHD server on this machine, run as its own process
 * so that its jars (and the SFTP file-system provider they install) stay out of the Robolectric JVM.
 * Arguments: port, root folder, and "refuse-first" to refuse the first session's login. It prints
 * "listening" once it takes connections, and "session N" for each session that tries to log in.
 * ReportsTest starts it by name only: this class does not load where its jars are missing.
 */
public final class SftpHost {

    public static void main(String[] args) throws Exception {
        boolean refuseFirst = args.length > 2 && "refuse-first".equals(args[2]);
        Set<ServerSession> sessions = ConcurrentHashMap.newKeySet();
        ServerSession[] refused = new ServerSession[1];
        SshServer sftp = SshServer.setUpDefaultServer();
        sftp.setHost("127.0.0.1");
        sftp.setPort(Integer.parseInt(args[0]));
        sftp.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sftp.setKeyboardInteractiveAuthenticator(null);
        sftp.setPasswordAuthenticator((user, password, session) -> {
            if (sessions.add(session)) System.out.println("session " + sessions.size());
            if (refuseFirst && refused[0] == null) refused[0] = session;
            return session != refused[0] && "sftp_user".equals(user) && "SFTP_PASSWORD".equals(password);
        });
        sftp.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        sftp.setFileSystemFactory(new VirtualFileSystemFactory(Paths.get(args[1])));
        sftp.start();
        System.out.println("listening");
        // Runs until the test closes its standard input.
        while (System.in.read() != -1) {
        }
        sftp.stop(true);
    }
}
