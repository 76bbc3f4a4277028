/*
 * Mutable holder for an FTP URL, a file name and a working directory. It has plain getters and
 * setters with no validation, and every field stays null until it is set.
 */
package com.ixvonia.glocalmesdk.business_update.updatemodel;

public class FtpFileModel {
    private String ftpUrl;
    private String ftpFile;
    private String ftpWorkingDir;



    public String getFtpUrl() {
        return ftpUrl;
    }

    public void setFtpUrl(String ftpUrl) {
        this.ftpUrl = ftpUrl;
    }

    public String getFtpFile() {
        return ftpFile;
    }

    public void setFtpFile(String ftpFile) {
        this.ftpFile = ftpFile;
    }

    public String getFtpWorkingDir() {
        return ftpWorkingDir;
    }

    public void setFtpWorkingDir(String ftpWorkingDir) {
        this.ftpWorkingDir = ftpWorkingDir;
    }
}
