package com.lanrotor.glocalme.util;

/**
 * The app's name for the SDK's MD5 helper, so a changed password hashes as the login does.
 */
public class MD5Util extends com.ixvonia.glocalmesdk.common.util.MD5Util {
}
