/*
 * Holds the profile of the logged-in user: login name, contact details, names, identity document,
 * gender, location and address parts, registration country, two organisation codes and an
 * auto-renewal flag. Every field is a string except the boolean flag, and each accessor stores or
 * returns its value as given.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * Profile of the logged-in user. It is stored with Hawk, so it keeps a public no-arg
 * constructor.
 */
public class UserInfo implements Serializable {
    /**
     * Changing this value makes copies written earlier through Java serialization fail to read
     * back.
     */
    private static final long serialVersionUID = -6194638836780659695L;

    /**
     * 用户名（邮件或电话）
     */
    private String userCode;
    /**
     * email and phone are kept apart from userCode, which may hold either one; nothing here keeps
     * them in step.
     */
    private String email;
    private String phone;
    private String nickname;
    private String firstname;
    private String lastname;
    private String identification;
    /**
     * PASSPORT, IDENTITY or OTHER.
     */
    private String identificationType;
    /**
     * MAN or WOMAN.
     */
    private String gender;
    /**
     * countryCode and countryName are stored separately from registerCountry; no method keeps the
     * three consistent.
     */
    private String countryCode;
    private String countryName;
    /**
     * The address is held both as parts (province, city, area, street) and as the single address
     * string, and no code joins or splits them.
     */
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    private String company;
    private String zipCode;
    /**
     * iso2 of the registration country.
     */
    private String registerCountry;
    private String mvnoCode;
    private String orgCode;
    /**
     * 是否开启套餐自动续费
     */
    private boolean basePayFlag;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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

    /**
     * Stores any string; nothing rejects a value other than PASSPORT, IDENTITY or OTHER.
     */
    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Stores any string; nothing rejects a value other than MAN or WOMAN, and null is kept as
     * null.
     */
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

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getRegisterCountry() {
        return registerCountry;
    }

    /**
     * Expects an iso2 code but stores any string unchanged.
     */
    public void setRegisterCountry(String registerCountry) {
        this.registerCountry = registerCountry;
    }

    public String getMvnoCode() {
        return mvnoCode;
    }

    /**
     * mvnoCode and orgCode are plain strings with no format check.
     */
    public void setMvnoCode(String mvnoCode) {
        this.mvnoCode = mvnoCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Uses the is prefix, so bean-style tools see a boolean property named basePayFlag.
     */
    public boolean isBasePayFlag() {
        return basePayFlag;
    }

    /**
     * A new object starts with false, so a profile that never sets this reads as auto-renewal off.
     */
    public void setBasePayFlag(boolean basePayFlag) {
        this.basePayFlag = basePayFlag;
    }
}
