/*
 * Uploads one local file with Apache Commons Net, first over an explicit TLS (FTPS) connection
 * and, if connecting or securing that connection fails, over plain FTP. After login it uses
 * passive mode and binary type, and it stores the file under remotePath plus the file name. Every
 * failure is logged rather than thrown, and the finally block logs out and disconnects whenever a
 * connection is still open.
 */
package com.cs.shared;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPSClient;

public class FTPUtil {

    public static void uploadFile(String host, int port, String fileName, String remotePath, String user, String pass, Logger log) {
        FTPClient ftpClient = null;
        try {
            // TLS Verbindung zunächst versuchen
            ftpClient = doConnect(host, port, true, log);
            // The plain fallback covers only connection failures; a TLS connection whose login is
            // refused is not retried without TLS.
            if (ftpClient == null) {
                // Alternativ normale Verbindung aufbauen
                ftpClient = doConnect(host, port, false, log);
            }
            if (ftpClient != null) {
                boolean loginOK = ftpClient.login(user, pass);
                if (loginOK) {
                    // Passive mode
                    ftpClient.enterLocalPassiveMode();

                    // Binärer Übertragungsmodus
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);

                    File file = new File(fileName);
                    // remotePath is joined without a separator, so it needs a trailing slash: /in/
                    // and a.txt give /in/a.txt.
                    String remoteFile = remotePath + file.getName();
                    InputStream inputStream = new FileInputStream(file);

                    log.log(Level.INFO, "Starte FTP Upload: " + file.getName());

                    boolean done;
                    try {
                        done = ftpClient.storeFile(remoteFile, inputStream);
                    } finally {
                        inputStream.close();
                    }
                    if (done) {
                        log.log(Level.INFO, "FTP-Upload beendet!");
                    } else {
                        // Holds the server's last reply, which explains the refusal.
                        String reply = ftpClient.getReplyString();
                        log.log(Level.WARNING, "FTP-Upload wurde unterbrochen!\n" + reply);
                    }
                } else {
                    // Thrown only to reach the SEVERE log and the shared cleanup.
                    throw new Exception("FTP-Login fehlgeschlagen!");
                }
            } else {
                throw new Exception("FTP Verbindungsaufbau abgebrochen!");
            }
        } catch (Exception ex) {
            log.log(Level.SEVERE, "Fehler bei FTP-Upload!", ex);
        } finally {
            try {
                if (ftpClient != null && ftpClient.isConnected()) {
                    ftpClient.logout();
                    ftpClient.disconnect();
                }
            } catch (Exception ex) {
                log.log(Level.SEVERE, null, ex);
            }
        }

    }

    private static FTPClient doConnect(String host, int port, boolean ftps, Logger log) {

        // The no-argument FTPSClient uses explicit TLS, which is negotiated over the control
        // connection.
        FTPClient client = (ftps ? new FTPSClient() : new FTPClient());

        try {

            client.connect(host, port);
            if (client instanceof FTPSClient) {
                FTPSClient tlsClient = (FTPSClient) client;
                // PBSZ 0 followed by PROT P asks the server to protect the data connection with
                // TLS as well; both must come after connect.
                tlsClient.execPBSZ(0);
                tlsClient.execPROT("P");
            }
            return client;
        } catch (Exception ex) {

            String msg = "Fehler bei FTP-connection zu host " + host;
            if (ftps) {
                msg += "(TLS)";
            }
            log.log(Level.WARNING, msg, ex);
            try {
                // Closes the half-open socket before returning null, so that the caller's plain
                // retry starts fresh.
                client.disconnect();
            } catch (Exception e) {
                // socket already closed
            }
        }
        return null;
    }
}
