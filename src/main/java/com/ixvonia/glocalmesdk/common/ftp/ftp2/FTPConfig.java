/*
 * Mutable FTP connection settings, exposed as public fields without validation.
 */
package com.ixvonia.glocalmesdk.common.ftp.ftp2;

public class FTPConfig {
	public String hostName;
	public String userName;
	public String password;
	public int serverPort;
}
