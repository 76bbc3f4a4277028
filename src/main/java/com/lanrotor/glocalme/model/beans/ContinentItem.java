/*
 * Wraps an English continent name and turns it into a localized label by looking the name up in a
 * fixed table of string resource ids.
 */
package com.lanrotor.glocalme.model.beans;

import android.content.Context;

import com.lanrotor.glocalme.R;

import java.io.Serializable;
import java.util.HashMap;

public class ContinentItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * Shared by all instances and filled once when the class loads; being static, it is not part
     * of the serialized form.
     */
    private static final HashMap<String, Integer> mLocaleMap = new HashMap<>();

    public ContinentItem(String name) {
        this.name = name;
    }

    public ContinentItem() {
    }

    static {
        mLocaleMap.put("All", R.string.continent_all);
        mLocaleMap.put("Glocal", R.string.continent_glocal);
        mLocaleMap.put("Asia", R.string.continent_asia);
        mLocaleMap.put("Europe", R.string.continent_europe);
        mLocaleMap.put("North America", R.string.continent_north_america);
        mLocaleMap.put("South America", R.string.continent_south_america);
        mLocaleMap.put("Australia", R.string.continent_australia);
        mLocaleMap.put("Africa", R.string.continent_africa);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Matching is exact and case-sensitive: "Asia" resolves through continent_asia in the current
     * language, while "asia", an unknown name or a null name returns null.
     */
    public String getVisibleName(Context context) {
        if (name == null) {
            return null;
        }
        Integer nameId = mLocaleMap.get(name);
        if (nameId == null) {
            return null;
        }
        return context.getString(nameId);
    }
}
