/*
 * Request body for updating the current user's profile. The constructor fills only
 * loginCustomerId, from the data manager. Each of the other eighteen fields is a String with its
 * own getter and setter and no checks, so a getter returns exactly the last value set, or null.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

/**
 * 更新用户基本信息. The user id is read once, at construction; the other fields stay null until
 * set.
 */
public class UpdateUserInfoRequest extends BaseRequestPartnerCode {
    /**
     * Identifies whose profile the request changes; the setter can point it at another id after
     * construction.
     */
    private String loginCustomerId;
    /**
     * nickname, firstname and lastname are separate values; nothing here builds one from the
     * others.
     */
    private String nickname;
    private String firstname;
    private String lastname;
    /**
     * identification and identificationType are independent fields, so setting one leaves the
     * other as it was, or null if it was never set.
     */
    private String identification;
    private String identificationType;
    /**
     * gender is a plain String; no set of allowed values is enforced here.
     */
    private String gender;
    /**
     * countryCode and countryName are stored separately, so nothing keeps them consistent; a
     * caller changing one should check the other.
     */
    private String countryCode;
    private String countryName;
    /**
     * province, city, area, street and address are each kept as given; none is derived from the
     * others.
     */
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    private String company;
    private String zipcode;
    /**
     * email and phone are stored without any format check.
     */
    private String email;
    private String phone;
    /**
     * registerCountry is its own field, distinct from countryCode, so the two may hold different
     * values.
     */
    private String registerCountry;

    /**
     * The id is read once here, so a later login or logout leaves a request that is already built
     * unchanged.
     */
    public UpdateUserInfoRequest() {
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegisterCountry() {
        return registerCountry;
    }

    public void setRegisterCountry(String registerCountry) {
        this.registerCountry = registerCountry;
    }
}
