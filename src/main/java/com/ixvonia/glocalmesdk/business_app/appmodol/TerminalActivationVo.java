package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * The device bound to the user. It is stored with Hawk, so it keeps a public no-arg
 * constructor.
 */
public class TerminalActivationVo implements Serializable {
    /**
     * No constructor is declared, so the implicit public no-arg one exists. Adding a constructor
     * with arguments removes it unless a no-arg one is also written.
     */
    private static final long serialVersionUID = 1318302062033520321L;

    private String imei;
    /**
     * Device model, e.g. containing "U2", "E1" or "G4".
     */
    private String terminalType;

    /**
     * The IMEI is null until set.
     */
    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Match the model by substring, for example contains("U2"), not by equality.
     */
    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }
}
