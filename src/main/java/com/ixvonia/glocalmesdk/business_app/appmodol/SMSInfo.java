package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * Reply to an SMS verification code request.
 */
public class SMSInfo implements Serializable {
    /**
     * Changing this value stops instances serialized earlier from reading back.
     */
    private static final long serialVersionUID = 7246824176690933131L;

    /**
     * Key to pass to ResetPasswordBySMS together with the new password.
     */
    private String randomKey;

    /**
     * Returns the key as received. Pass it on unchanged.
     */
    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }
}
