/*
 * Callback for scan outcomes: the decoded string on success, or a failure to open the camera.
 */
package com.lanrotor.glocalme.view.scan;

public interface ScanListener{
   void onScanQRCodeSuccess(String result);
   void onScanQRCodeOpenCameraError();
}
