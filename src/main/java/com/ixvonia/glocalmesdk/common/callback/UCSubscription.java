/*
 * Single-method handle through which a caller requests cancellation.
 */
package com.ixvonia.glocalmesdk.common.callback;

public interface UCSubscription {
    void cancel();
}
