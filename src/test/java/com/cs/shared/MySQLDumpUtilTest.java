/*
 * Runs the processes built by MySQLDumpUtil against the table test_kunden in the test database and
 * reads the dump file they write. The tests check four things: the filtered dump keeps only rows
 * with matching anwid and gesch and has no CREATE TABLE; the unfiltered dump holds all four rows;
 * the password never appears on the command line; and errors reach a given logger.
 */
package com.cs.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MySQLDumpUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void tabelle() throws Exception {
        // The table is created once per class with four rows. Rows 1 and 4 match anwid 1 and gesch
        // 1, row 2 differs in gesch and row 3 differs in anwid.
        try (Connection conn = TestDB.verbinde(); Statement st = conn.createStatement()) {
            st.execute("drop table if exists test_kunden");
            st.execute("create table test_kunden (id int, anwid int, gesch int, name varchar(20))");
            st.execute("insert into test_kunden values (1,1,1,'Anna'),(2,1,2,'Bert'),(3,2,1,'Carl'),(4,1,1,'Dora')");
        }
    }

    private String dump(Process p, File f) throws Exception {
        // The helper waits for an exit code of 0 before reading, so the file is complete, and it
        // decodes the bytes as ISO-8859-1.
        assertEquals(0, p.waitFor());
        return new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
    }

    @Test
    public void dumpNachAnwidUndGesch() throws Exception {
        File f = tmp.newFile("dump.sql");
        String sql = dump(MySQLDumpUtil.createDumpTableProcess(1, 1, "mysqldump", "test_kunden", f,
                TestDB.HOST, TestDB.PORT, TestDB.USER, TestDB.PASS, TestDB.NAME), f);
        assertTrue(sql.contains("INSERT INTO `test_kunden` (`id`, `anwid`, `gesch`, `name`) VALUES (1,1,1,'Anna'),"));
        assertTrue(sql.contains("(4,1,1,'Dora');"));
        assertFalse(sql.contains("Bert") || sql.contains("Carl") || sql.contains("CREATE TABLE"));
    }

    @Test
    public void dumpAllerZeilen() throws Exception {
        File f = tmp.newFile("dump.sql");
        String sql = dump(MySQLDumpUtil.createDumpTableProcess_NoID("mysqldump", "test_kunden", f,
                TestDB.HOST, TestDB.PORT, TestDB.USER, TestDB.PASS, TestDB.NAME), f);
        // Newlines are removed so the check holds however the rows are broken across lines.
        assertTrue(sql.replace("\n", "").contains("(1,1,1,'Anna'),(2,1,2,'Bert'),(3,2,1,'Carl'),(4,1,1,'Dora');"));
    }

    @Test
    public void passwortNichtInDerBefehlszeile() throws Exception {
        // echo schreibt seine Befehlszeile in die Sicherungsdatei
        File f = tmp.newFile("befehl.txt");
        assertFalse(dump(MySQLDumpUtil.createDumpTableProcess(1, 1, "echo", "test_kunden", f,
                TestDB.HOST, TestDB.PORT, TestDB.USER, "pw-4711", TestDB.NAME), f).contains("pw-4711"));
        assertFalse(dump(MySQLDumpUtil.createDumpTableProcess_NoID("echo", "test_kunden", f,
                TestDB.HOST, TestDB.PORT, TestDB.USER, "pw-4711", TestDB.NAME), f).contains("pw-4711"));
    }

    @Test
    public void fehlerGehenAnDenLogger() throws Exception {
        LogSammler log = new LogSammler();
        // The overload that takes a logger is expected to pass on the error output of the failing
        // dump as a SEVERE record.
        Process p = MySQLDumpUtil.createDumpTableProcess(1, 1, "mysqldump", "test_kunden", tmp.newFile("dump.sql"),
                TestDB.HOST, TestDB.PORT, TestDB.USER, "falsch", TestDB.NAME, log.logger);
        // A wrong password makes the dump tool exit with a nonzero code.
        assertNotEquals(0, p.waitFor());
        LogRecord r = log.records.poll(10, TimeUnit.SECONDS);
        assertEquals(Level.SEVERE, r.getLevel());
        assertTrue(r.getMessage(), r.getMessage().contains("Access denied"));
    }
}
