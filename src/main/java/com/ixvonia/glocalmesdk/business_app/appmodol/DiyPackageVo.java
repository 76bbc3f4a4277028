package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * Rate information of a goods item. No field of the reply is read by the callers.
 */
public class DiyPackageVo implements Serializable {
    /**
     * This class has no fields, so its serialized form holds only the class and this value.
     */
    private static final long serialVersionUID = 7333094942386230584L;
}
