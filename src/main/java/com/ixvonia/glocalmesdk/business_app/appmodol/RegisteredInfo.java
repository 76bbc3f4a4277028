package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * Registration reply. No field of it is read by the callers.
 */
public class RegisteredInfo implements Serializable {
    /**
     * This class has no fields, so its serialized form holds only the class and this value.
     */
    private static final long serialVersionUID = -8996369911921555241L;
}
