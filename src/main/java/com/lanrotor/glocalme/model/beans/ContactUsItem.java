/*
 * Pairs a contact-type label with an int logo resource id; both are set in the constructor and can
 * be replaced through setters, with no checks on either value.
 */
package com.lanrotor.glocalme.model.beans;

public class ContactUsItem {
    private String typeContact;
    private int logoResId;

    public ContactUsItem(String typeContact, int logoResId) {
        this.typeContact = typeContact;
        this.logoResId = logoResId;
    }

    public String getTypeContact() {
        return typeContact;
    }

    public void setTypeContact(String typeContact) {
        this.typeContact = typeContact;
    }

    public int getLogoResId() {
        return logoResId;
    }

    public void setLogoResId(int logoResId) {
        this.logoResId = logoResId;
    }
}
