package com.ixvonia.glocalmesdk.common.ftp;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * One FTP session after FTPCfg: connect, login (passive mode, binary type), list the working
 * directory and open a file there for reading.
 */
public class FTPClientProxy {
    private final FTPCfg config;
    private final FTPClient ftpClient = new FTPClient();

    public FTPClientProxy(FTPCfg config) {
        this.config = config;
    }

    public boolean connect() {
        try {
            ftpClient.connect(config.address, config.port);
            // connect returns even when the server answers with a refusal. The reply code is
            // checked, and the socket closed, so a refusal is not taken for a session.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                ftpClient.disconnect();
                return false;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean login() {
        try {
            if (!ftpClient.login(config.user, config.pass)) {
                return false;
            }
            // Passive mode only sets client state, so it has to be set on every new connection.
            ftpClient.enterLocalPassiveMode();
            ftpClient.setBufferSize(config.bufferSize);
            // Binary type keeps file bytes from line-ending conversion. A refused TYPE command
            // makes login report false.
            return ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Changes into remotePath and lists it; null when the directory cannot be entered.
     */
    public FTPFile[] getFTPFiles(String remotePath) throws IOException {
        if (!ftpClient.changeWorkingDirectory(remotePath)) {
            return null;
        }
        return ftpClient.listFiles();
    }

    /**
     * A stream of fileName in the working directory; null when the server refuses it.
     */
    public InputStream getRemoteFileStream(String fileName) throws IOException {
        // Per commons-net, the caller must close this stream and then call completePendingCommand
        // before sending any other command on this client.
        return ftpClient.retrieveFileStream(fileName);
    }

    public void close() {
        if (ftpClient.isConnected()) {
            try {
                // Logout errors are swallowed so that disconnect still runs.
                ftpClient.logout();
            } catch (IOException ignored) {
            }
            try {
                ftpClient.disconnect();
            } catch (IOException ignored) {
            }
        }
    }
}
