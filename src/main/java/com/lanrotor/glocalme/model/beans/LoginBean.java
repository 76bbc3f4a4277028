/*
 * Holds the login form's remembered e-mail, password and two remember flags as a plain bean that
 * is loaded and saved as a whole. AppLogoutUtil, for example, loads it, sets saveEmailPwd to false
 * and saves it back, so the e-mail and its flag are kept.
 */
package com.lanrotor.glocalme.model.beans;

/**
 * The login form as remembered between starts (stored with Hawk).
 */
public class LoginBean {
    private String email;
    private String pwdEmail;
    private boolean saveEmail;
    /**
     * The logout path sets this to false and leaves every other field as it was saved.
     */
    private boolean saveEmailPwd;
    private String username;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPwdEmail() {
        return pwdEmail;
    }

    public void setPwdEmail(String pwdEmail) {
        this.pwdEmail = pwdEmail;
    }

    public boolean isSaveEmail() {
        return saveEmail;
    }

    public void setSaveEmail(boolean saveEmail) {
        this.saveEmail = saveEmail;
    }

    public boolean isSaveEmailPwd() {
        return saveEmailPwd;
    }

    public void setSaveEmailPwd(boolean saveEmailPwd) {
        this.saveEmailPwd = saveEmailPwd;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
