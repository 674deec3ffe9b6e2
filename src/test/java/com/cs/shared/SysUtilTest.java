/*
 * Checks SysUtil's zip helpers by round trip, using zip4j to inspect the archive, and also checks
 * OS detection, backup file naming and field name lookup.
 */
package com.cs.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.lingala.zip4j.ZipFile;

public class SysUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipMitStandardpasswortUndZurueck() throws Exception {
        // A binary file and a subfolder holding UTF-8 text check that nested paths and non-ASCII
        // content survive the round trip.
        File src = tmp.newFolder("daten");
        byte[] inhalt = new byte[5000];
        new java.util.Random(1).nextBytes(inhalt);
        Files.write(new File(src, "a.bin").toPath(), inhalt);
        new File(src, "sub").mkdir();
        Files.write(new File(src, "sub/b.txt").toPath(), "Grüße".getBytes("UTF-8"));
        File zip = new File(tmp.getRoot(), "sicherung.zip");

        // Without a password argument the archive is expected to be encrypted, and
        // extract_ZipArchive opens it without being given a password.
        SysUtil.create_ZipArchive(src.getPath(), zip.getPath());
        assertTrue(new ZipFile(zip).isEncrypted());

        File ziel = new File(tmp.getRoot(), "ziel");
        SysUtil.extract_ZipArchive(zip, ziel);
        // The extracted tree includes the source folder's own name, daten.
        assertArrayEquals(inhalt, Files.readAllBytes(new File(ziel, "daten/a.bin").toPath()));
        assertEquals("Grüße", new String(Files.readAllBytes(new File(ziel, "daten/sub/b.txt").toPath()), "UTF-8"));
    }

    @Test
    public void zipOhnePasswortUnverschluesselt() throws Exception {
        File src = tmp.newFolder("offen");
        Files.write(new File(src, "a.txt").toPath(), "x".getBytes());
        File zip = new File(tmp.getRoot(), "offen.zip");
        // An empty password gives an unencrypted archive.
        SysUtil.create_ZipArchive(src.getPath(), zip.getPath(), "");
        assertFalse(new ZipFile(zip).isEncrypted());
    }

    @Test
    public void systemHelfer() {
        // This check expects the tests to run on Linux.
        assertEquals(SysUtil.OS_LINUX, SysUtil.getOS());
        assertEquals("SICHERUNG_1_2", SysUtil.getBackupFileName(1, 2));
        ArrayList<String> namen = SysUtil.getFieldNames(java.awt.Point.class);
        Collections.sort(namen);
        // The names are sorted first so the test does not rely on the order they come back in.
        assertEquals(Arrays.asList("x", "y"), namen);
    }
}
