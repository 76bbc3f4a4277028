/*
 * Serializable description of one banner entry: id, title, status, operator, channel, position,
 * organisation and region codes, a resource uri, a link target, a language and an act code. Field
 * names use snake_case, and every value, including sequence and status, is held as a String.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import java.io.Serializable;

public class BannerData implements Serializable{

    /**
     * Fixed serial version; keep it unchanged when adding fields so older serialized banners still
     * load.
     */
    private static final long serialVersionUID = -6963065274424328120L;

    private String id;
    private String title;
    private String status;
    private String mvno_code;
    private String channel_code;
    /**
     * Sequence is text, so ordering banners by it compares strings, where "10" sorts before "9",
     * unless the caller converts it to a number first.
     */
    private String sequence;
    private String position_code;
    private String org_code;
    private String region_code;
    /**
     * res_uri and link_to are stored as received; nothing here checks their format.
     */
    private String res_uri;
    private String link_to;
    private String lang;
    private String act_code;

    /**
     * Accessors store and return values as given, with no validation or defaults, so every unset
     * field reads as null.
     */
    public String getAct_code() {
        return act_code;
    }

    public void setAct_code(String act_code) {
        this.act_code = act_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMvno_code() {
        return mvno_code;
    }

    public void setMvno_code(String mvno_code) {
        this.mvno_code = mvno_code;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getPosition_code() {
        return position_code;
    }

    public void setPosition_code(String position_code) {
        this.position_code = position_code;
    }

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getRes_uri() {
        return res_uri;
    }

    public void setRes_uri(String res_uri) {
        this.res_uri = res_uri;
    }

    public String getLink_to() {
        return link_to;
    }

    public void setLink_to(String link_to) {
        this.link_to = link_to;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
