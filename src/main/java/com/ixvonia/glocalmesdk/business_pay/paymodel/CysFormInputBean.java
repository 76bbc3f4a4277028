/*
 * Carries the values of the Cybersource payment form, one String per form field, filled from the
 * formInput JSON of the credential reply. No field is derived or checked here, so each value
 * reaches the form exactly as the server sent it. It is Serializable with a fixed id, so it can be
 * stored or passed as one object.
 */
package com.ixvonia.glocalmesdk.business_pay.paymodel;

import java.io.Serializable;

/**
 * Fields of the Cybersource payment form. The field names are the JSON keys and the form field
 * names, so they keep their snake_case spelling.
 */
public class CysFormInputBean implements Serializable {
    private static final long serialVersionUID = 5022322457619030940L;

    /**
     * access_key and profile_id are copied as received; the form posts them under these exact
     * names.
     */
    private String access_key;
    /**
     * amount stays a String, so the decimal text the server formatted, for example "10.00", is
     * posted as is, without float rounding.
     */
    private String amount;
    private String currency;
    private String locale;
    /**
     * The three override_ fields each carry one URL value, sent under its own key.
     */
    private String override_backoffice_post_url;
    private String override_custom_receipt_page;
    private String override_custom_cancel_page;
    private String profile_id;
    /**
     * reference_number and transaction_uuid are passed through unchanged; nothing here generates
     * them.
     */
    private String reference_number;
    /**
     * signature covers the fields named in signed_field_names, so if any of those values is
     * changed after the reply, it no longer matches.
     */
    private String signature;
    /**
     * signed_date_time is kept as the received text, so its format is never re-rendered before
     * posting.
     */
    private String signed_date_time;
    private String signed_field_names;
    private String transaction_type;
    private String transaction_uuid;
    /**
     * unsigned_field_names lists the form fields outside the signature; it is the counterpart of
     * signed_field_names.
     */
    private String unsigned_field_names;

    /**
     * Accessors keep the underscore names, so bean-based JSON mapping reads and writes the same
     * snake_case keys as the form.
     */
    public String getAccess_key() {
        return access_key;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getOverride_backoffice_post_url() {
        return override_backoffice_post_url;
    }

    public void setOverride_backoffice_post_url(String override_backoffice_post_url) {
        this.override_backoffice_post_url = override_backoffice_post_url;
    }

    public String getOverride_custom_receipt_page() {
        return override_custom_receipt_page;
    }

    public void setOverride_custom_receipt_page(String override_custom_receipt_page) {
        this.override_custom_receipt_page = override_custom_receipt_page;
    }

    public String getOverride_custom_cancel_page() {
        return override_custom_cancel_page;
    }

    public void setOverride_custom_cancel_page(String override_custom_cancel_page) {
        this.override_custom_cancel_page = override_custom_cancel_page;
    }

    public String getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(String profile_id) {
        this.profile_id = profile_id;
    }

    public String getReference_number() {
        return reference_number;
    }

    public void setReference_number(String reference_number) {
        this.reference_number = reference_number;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSigned_date_time() {
        return signed_date_time;
    }

    public void setSigned_date_time(String signed_date_time) {
        this.signed_date_time = signed_date_time;
    }

    public String getSigned_field_names() {
        return signed_field_names;
    }

    public void setSigned_field_names(String signed_field_names) {
        this.signed_field_names = signed_field_names;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getTransaction_uuid() {
        return transaction_uuid;
    }

    public void setTransaction_uuid(String transaction_uuid) {
        this.transaction_uuid = transaction_uuid;
    }

    public String getUnsigned_field_names() {
        return unsigned_field_names;
    }

    public void setUnsigned_field_names(String unsigned_field_names) {
        this.unsigned_field_names = unsigned_field_names;
    }
}
