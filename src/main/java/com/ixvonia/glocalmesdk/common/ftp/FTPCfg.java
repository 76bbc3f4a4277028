package com.ixvonia.glocalmesdk.common.ftp;

/**
 * Defaults give an anonymous login with an empty password on port 21; address holds the URL as
 * passed.
 */
public class FTPCfg {
    public int port = 21;//ftp server port
    public int bufferSize = 1024; //download file buffer size
    public String address; //ftp server address
    public String user = "anonymous"; //if Anonymous login user
    public String pass = "";//if Anonymous login password
    public FTPCfg(String url){
        this.address = url;
    }
}
