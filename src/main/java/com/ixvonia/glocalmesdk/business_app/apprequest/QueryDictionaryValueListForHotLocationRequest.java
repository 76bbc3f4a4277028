package com.ixvonia.glocalmesdk.business_app.apprequest;

/**
 * Hot location (popular country) lists, read from the same dictionary endpoint as
 * QueryDictionaryValueListRequest with a fixed type.
 */
public class QueryDictionaryValueListForHotLocationRequest extends QueryDictionaryValueListRequest {
    /**
     * Key of the list to read, for example "US"; each value is a comma separated iso2 list.
     */
    private String key;

    /**
     * The parent constructor has already run, so language and MVNO code are set before the type. A
     * later setType call still replaces this type.
     */
    public QueryDictionaryValueListForHotLocationRequest() {
        // The type name is taken from this class's name; no caller in the tree gives the value, so
        // check it against the server's dictionary.
        setType("HOT_LOCATION");
    }

    public String getKey() {
        return key;
    }

    /**
     * Null until set, and not checked against the keys the dictionary holds.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
