/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixvonia.glocalmesdk.business_device.deviceconstants;

public class DeviceConstants {
}
