/*
 * Holds one key and value pair as two strings, with plain accessors and no checks, so either may
 * be null or empty, and duplicate keys across entries go undetected.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * One dictionary entry.
 */
public class DictionaryValueListInfoVo implements Serializable {
    private static final long serialVersionUID = -5706040287673709833L;

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
