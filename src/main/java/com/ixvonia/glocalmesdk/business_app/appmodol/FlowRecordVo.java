package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * One flow history record. No field of the reply is read by the callers.
 */
public class FlowRecordVo implements Serializable {
    /**
     * This class has no fields, so its serialized form holds only the class and this value.
     */
    private static final long serialVersionUID = -7605785448066937564L;
}
