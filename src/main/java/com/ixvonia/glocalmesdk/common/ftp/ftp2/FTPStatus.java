/*
 * Groups string status codes for FTP connect, upload, download and delete outcomes. Each
 * constant's value equals its own name, so codes compare and log as plain strings.
 */
package com.ixvonia.glocalmesdk.common.ftp.ftp2;

public interface FTPStatus {
	
	String CONNECT_SUCCESS = "CONNECT_SUCCESS";
	
	String DISCONNECT_SUCCESS = "DISCONNECT_SUCCESS";
	
	String UPLOAD_LOADING = "UPLOAD_LOADING";
	
	String UPLOAD_SUCCESS = "UPLOAD_SUCCESS";
	
	String UPLOAD_FAIL = "UPLOAD_FAIL";
	
	String DOWNLOAD_LOADING = "DOWNLOAD_LOADING";
	
	String DOWNLOAD_SUCCESS = "DOWNLOAD_SUCCESS";
	
	String DOWNLOAD_FAIL = "DOWNLOAD_FAIL";
	
	String DELETEFILE_SUCCESS = "DELETEFILE_SUCCESS";
	
	String DELETEFILE_FAIL = "DELETEFILE_FAIL";

	String CONNECT_FAIL = "CONNECT_FAIL";

	String FILE_NOTEXISTS = "FILE_NOTEXISTS";
}
