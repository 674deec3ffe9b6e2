/*
 * Stores a file in the table temp_sharedfiles as rows of at most 256 KiB, each keyed by a
 * description and a chunk index, and rebuilds the file by appending those rows in index order.
 * uploadFile with init set to true first drops and recreates the table, which erases every stored
 * file, not only those under the same description. Database and file errors are logged and
 * swallowed, so callers get no failure signal.
 */
package com.cs.shared;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DBFileShareUtil {

    public static void initTempTable(java.sql.Connection conn, Logger logger) {
        String dropSql = "drop table if exists temp_sharedfiles;";
        try (java.sql.PreparedStatement dropPs = conn.prepareStatement(dropSql);) {
            dropPs.execute();
        } catch (Exception ex) {
            logger.log(Level.SEVERE, null, ex);
        }
        // MEDIUMBLOB (up to 16 MiB in MySQL) is far larger than one chunk; sf_index orders the
        // chunks of one description.
        String sql = "CREATE TABLE `temp_sharedfiles` (\r\n"
                + "  `sf_desc` varchar(100) NOT NULL,\r\n"
                + "  `sf_datneu` TIMESTAMP DEFAULT CURRENT_TIMESTAMP,\r\n"
                + "  `sf_index` int(11) NOT NULL,\r\n"
                + "  `sf_daten` MEDIUMBLOB null\r\n"
                + ") ENGINE=InnoDB DEFAULT CHARSET=latin1;";
        try (java.sql.PreparedStatement ps = conn.prepareStatement(sql);) {
            ps.execute();
        } catch (Exception ex) {
            logger.log(Level.SEVERE, null, ex);
        }

    }

    public static void uploadFile(java.sql.Connection conn, Logger logger, File file, String desc) {
        uploadFile(conn, logger, file, desc, true);
    }

    /**
     * Pass init false to add further files to an existing table.
     */
    public static void uploadFile(java.sql.Connection conn, Logger logger, File file, String desc, boolean init) {
        if (init) {
            initTempTable(conn, logger);
        }
        int bufferSize = 1024 * 256; // 256 Kb per block
        byte[] buffer = new byte[bufferSize];

        try (java.sql.PreparedStatement ps = conn.prepareStatement("INSERT INTO temp_sharedfiles "//
                + "(sf_desc,sf_datneu,sf_index,sf_daten) VALUES (?,now(),?,?)");
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));) {
            int byteread = 0;
            int index = 0;
            ps.setString(1, desc);
            while ((byteread = bis.read(buffer)) != -1) {
                ps.setInt(2, index);
                // A short read is trimmed so that no stale buffer bytes are stored; a 600 KiB file
                // gives chunks 0 and 1 of 262144 bytes each and chunk 2 of 90112 bytes.
                ps.setBytes(3, (byteread < buffer.length ? Arrays.copyOf(buffer, byteread) : buffer));
                ps.executeUpdate();
                index++;
            }
        } catch (Exception ex) {
            logger.log(Level.SEVERE, null, ex);
        }
    }

    public static void downloadFile(java.sql.Connection conn, Logger logger, File targetFile, String desc) {
        // The output stream appends, so any old file must be removed first, or the chunks would
        // follow its content.
        if (targetFile.exists()) {
            targetFile.delete();
        }
        try (java.sql.PreparedStatement ps = conn.prepareStatement(
                "select * from temp_sharedfiles where sf_desc like ? order by sf_index;");) {
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetFile, true));) {
                ps.setString(1, desc);
                java.sql.ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    byte b[] = rs.getBytes("sf_daten");
                    bos.write(b);
                }
            }
        } catch (Exception ex) {
            logger.log(Level.SEVERE, null, ex);
        }
    }
}
