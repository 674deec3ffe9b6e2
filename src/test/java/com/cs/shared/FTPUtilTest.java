/*
 * Runs FTPUtil.uploadFile against an embedded Apache FtpServer on 127.0.0.1. The server has one
 * writable user whose home is a temporary folder, and the tests check the stored bytes and the log
 * records for a plain upload, a wrong password and a stopped server. Each test gets a fresh server
 * on a free port from setUp, and tearDown stops it.
 */
package com.cs.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FTPUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FtpServer server;
    private int port;
    private File home;
    private File datei;
    private final LogSammler log = new LogSammler();

    @Before
    public void setUp() throws Exception {
        home = tmp.newFolder("home");
        datei = tmp.newFile("kasse.bin");
        // 100000 random bytes from seed 2, so the upload can be compared byte for byte.
        byte[] inhalt = new byte[100000];
        new java.util.Random(2).nextBytes(inhalt);
        Files.write(datei.toPath(), inhalt);

        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName("kasse");
        user.setPassword("geheim");
        user.setHomeDirectory(home.getAbsolutePath());
        // WritePermission lets this user store files in the home folder.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        users.save(user);

        FtpServerFactory sf = new FtpServerFactory();
        ListenerFactory lf = new ListenerFactory();
        lf.setServerAddress("127.0.0.1");
        // Binding port 0 lets the system choose a free port; the socket is closed right away so
        // the FTP listener can bind the same number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        lf.setPort(port);
        sf.addListener("default", lf.createListener());
        sf.setUserManager(users);
        server = sf.createServer();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean geloggt(Level level, String text) {
        for (LogRecord r : log.records) {
            // Only the level and the start of the message are matched, so any detail appended
            // after the expected text does not matter.
            if (r.getLevel() == level && r.getMessage().startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void uploadOhneTlsUeberNormaleVerbindung() throws Exception {
        FTPUtil.uploadFile("127.0.0.1", port, datei.getPath(), "/", "kasse", "geheim", log.logger);
        assertArrayEquals(Files.readAllBytes(datei.toPath()), Files.readAllBytes(new File(home, "kasse.bin").toPath()));
        // The server is configured without TLS, so a warning for the TLS attempt is expected
        // before the upload succeeds over a plain connection.
        assertTrue(geloggt(Level.WARNING, "Fehler bei FTP-connection zu host 127.0.0.1(TLS)"));
        assertTrue(geloggt(Level.INFO, "FTP-Upload beendet!"));
    }

    @Test
    public void falschesPasswort() {
        FTPUtil.uploadFile("127.0.0.1", port, datei.getPath(), "/", "kasse", "falsch", log.logger);
        // After the failed login the home folder must still be empty.
        assertEquals(0, home.list().length);
        assertTrue(geloggt(Level.SEVERE, "Fehler bei FTP-Upload!"));
    }

    @Test
    public void keinServer() throws Exception {
        // Stopping the server first makes connections to the port fail, so both the connection
        // warning and the upload error are expected.
        server.stop();
        FTPUtil.uploadFile("127.0.0.1", port, datei.getPath(), "/", "kasse", "geheim", log.logger);
        assertFalse(new File(home, "kasse.bin").exists());
        assertTrue(geloggt(Level.WARNING, "Fehler bei FTP-connection zu host 127.0.0.1"));
        assertTrue(geloggt(Level.SEVERE, "Fehler bei FTP-Upload!"));
    }
}
