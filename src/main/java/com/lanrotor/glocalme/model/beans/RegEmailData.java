/*
 * Carries the values of an email registration or password reset request as a Serializable object:
 * address, country code and region, password and request type.
 */
package com.lanrotor.glocalme.model.beans;

import java.io.Serializable;

public class RegEmailData implements Serializable {
    /**
     * A fixed id keeps previously serialized instances readable as long as field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 2975221996540801274L;
    private String email;
    private String countryIso2;
    private String countryRegion;
    private String password;
    private int emailType;//register:0  reset password: 1

    /**注册类别**/
    public static final int TYPE_REGISTER = 0;
    /**
     * An object whose emailType is never set holds 0, so it counts as TYPE_REGISTER by default.
     */
    public static final int TYPE_RESET_PWD = 1;

    @Override
    public String toString() {
        // countryRegion is left out of this text.
        return "RegEmailData{" +
                "email='" + email + '\'' +
                ", countryIso2='" + countryIso2 + '\'' +
                ", password='" + password + '\'' +
                ", emailType=" + emailType +
                '}';
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryIso2() {
        return countryIso2;
    }

    public void setCountryIso2(String countryIso2) {
        this.countryIso2 = countryIso2;
    }

    public String getCountryRegion() {
        return countryRegion;
    }

    public void setCountryRegion(String countryRegion) {
        this.countryRegion = countryRegion;
    }

    public int getEmailType() {
        return emailType;
    }

    public void setEmailType(int emailType) {
        this.emailType = emailType;
    }
}
