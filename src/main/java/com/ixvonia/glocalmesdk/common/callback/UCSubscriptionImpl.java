package com.ixvonia.glocalmesdk.common.callback;

import io.reactivex.disposables.Disposable;

/**
 * Cancels by disposing the wrapped subscription; a null one makes cancel do nothing.
 */
public class UCSubscriptionImpl implements UCSubscription {
    private final Disposable disposable;

    public UCSubscriptionImpl(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void cancel() {
        // The isDisposed check makes a second cancel do nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
