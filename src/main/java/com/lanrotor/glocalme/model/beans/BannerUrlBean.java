/*
 * Turns banner link data into beans: the input is a JSON object whose value under a given key is
 * itself JSON text. org.json reaches that key, and Gson maps the inner text onto the three URL
 * fields.
 */
package com.lanrotor.glocalme.model.beans;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerUrlBean implements Serializable {

    private String AndroidUrl;
    private String iOSUrl;
    private String linkUrl;

    /**
     * Returns null when str is not a JSON object or the key is absent, since only JSONException is
     * caught. Gson matches fields by exact name, so {"linkUrl":"x"} under the key gives a bean
     * with only linkUrl set.
     */
    public static BannerUrlBean objectFromData(String str,String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), BannerUrlBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static List<BannerUrlBean> arrayBannerUrlBeanFromData(String str,String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            // The anonymous TypeToken subclass keeps the ArrayList element type that erasure would
            // drop, so Gson builds BannerUrlBean items.
            Type listType = new TypeToken<ArrayList<BannerUrlBean>>(){}.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On a JSONException the result is an empty list rather than null.
        return new ArrayList<BannerUrlBean>();
    }

    public String getAndroidUrl() {
        return AndroidUrl;
    }

    public void setAndroidUrl(String AndroidUrl) {
        this.AndroidUrl = AndroidUrl;
    }

    public String getIOSUrl() {
        return iOSUrl;
    }

    public void setIOSUrl(String iOSUrl) {
        this.iOSUrl = iOSUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
