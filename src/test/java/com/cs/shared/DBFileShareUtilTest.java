/*
 * Round-trip test for DBFileShareUtil against the database from TestDB. Two random files are
 * uploaded under names, one of 614417 bytes and one of 1000 bytes, and then downloaded back and
 * compared byte for byte. tearDown fails the test if anything was logged.
 */
package com.cs.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DBFileShareUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Connection conn;
    private final LogSammler log = new LogSammler();

    @Before
    public void setUp() throws Exception {
        conn = TestDB.verbinde();
    }

    @After
    public void tearDown() throws Exception {
        conn.close();
        assertTrue(log.records.isEmpty());
    }

    private File datei(String name, int groesse, long seed) throws Exception {
        byte[] inhalt = new byte[groesse];
        // A fixed seed makes the content the same on each run.
        new Random(seed).nextBytes(inhalt);
        File f = tmp.newFile(name);
        Files.write(f.toPath(), inhalt);
        return f;
    }

    @Test
    public void dateiInStueckenHochUndZurueck() throws Exception {
        // 600 * 1024 + 17 = 614417 bytes, which is deliberately not a multiple of 1024.
        File erste = datei("erste.bin", 600 * 1024 + 17, 3);
        DBFileShareUtil.uploadFile(conn, log.logger, erste, "sicherung_erste");
        File zweite = datei("zweite.bin", 1000, 4);
        DBFileShareUtil.uploadFile(conn, log.logger, zweite, "sicherung_zweite", false);

        File ziel = new File(tmp.getRoot(), "ziel.bin");
        DBFileShareUtil.downloadFile(conn, log.logger, ziel, "sicherung_erste");
        assertArrayEquals(Files.readAllBytes(erste.toPath()), Files.readAllBytes(ziel.toPath()));
        DBFileShareUtil.downloadFile(conn, log.logger, ziel, "sicherung_zweite");
        assertArrayEquals(Files.readAllBytes(zweite.toPath()), Files.readAllBytes(ziel.toPath()));

        // Downloading an unknown name is expected to leave an existing but empty file, and, as
        // tearDown checks, to log nothing.
        DBFileShareUtil.downloadFile(conn, log.logger, ziel, "gibtsnicht");
        assertTrue(ziel.exists());
        assertEquals(0, ziel.length());
    }
}
