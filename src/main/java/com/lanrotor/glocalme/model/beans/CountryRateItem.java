/*
 * Holds one country row for a selectable, letter-indexed list: name, iso2 code, dial-code text,
 * index letters, selection and delete flags, and the continent as both a name and an int. Rows are
 * built empty or from a CoverCountryVo, then adjusted through setters.
 */
package com.lanrotor.glocalme.model.beans;

import com.ixvonia.glocalmesdk.business_app.appmodol.CoverCountryVo;

import java.util.HashMap;

public class CountryRateItem {
    private String countries;
    private String iso2;
    private String codeRates;
    private String letter; //首字母
    private boolean ticked;
    private String continent;
    private int icontinent;
    private String pinyinIndex;//拼音首字母
    private boolean readyToDele = false;
    private String currencyType;


    /**
     * Public, mutable, shared table from int codes to continent names, with 0 mapping to an empty
     * string. The non-empty names are the same keys ContinentItem uses, so a code such as 12 gives
     * "Asia" and from there a localized label, while 0 gives "", which ContinentItem cannot
     * resolve.
     */
    public final static HashMap<Integer, String> mLocaleMap = new HashMap<>();

    static {
        mLocaleMap.put(0, "");
        mLocaleMap.put(53, "Africa");
        mLocaleMap.put(12, "Asia");
        mLocaleMap.put(107, "Europe");
        mLocaleMap.put(47, "North America");
        mLocaleMap.put(46, "South America");
        mLocaleMap.put(63, "Australia");
    }

    public CountryRateItem() {
    }

    /**
     * Copies only five values; icontinent, pinyinIndex and currencyType stay 0 or null, and both
     * flags stay false. letter takes the pinyin first letter and codeRates the telprex value.
     */
    public CountryRateItem(CoverCountryVo coverCountryVo) {
        this.continent = coverCountryVo.getContinent();
        this.countries = coverCountryVo.getCountryName();
        this.iso2 = coverCountryVo.getIso2();
        this.letter = coverCountryVo.getPinyinFirstLetter();
        this.codeRates = coverCountryVo.getTelprex();
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getCodeRates() {
        return codeRates;
    }

    public void setCodeRates(String codeRates) {
        this.codeRates = codeRates;
    }


    public String getCountries() {
        return countries;
    }

    public String getIso2() {
        return iso2;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {

        this.continent = continent;
    }

    public int getiContinent() {
        return icontinent;
    }

    /**
     * Writes the int icontinent field, not the string continent field, despite the parameter name.
     */
    public void setiContinent(int continent) {

        this.icontinent = continent;
    }

    public String getPinyinIndex() {
        return pinyinIndex;
    }

    public void setPinyinIndex(String pinyinIndex) {
        this.pinyinIndex = pinyinIndex;
    }

    public Boolean getTicked() {
        return ticked;
    }

    /**
     * The Boolean argument is unboxed into a primitive, so passing null throws a
     * NullPointerException; getTicked therefore never returns null.
     */
    public void setTicked(Boolean ticked) {
        this.ticked = ticked;
    }

    public boolean isReadyToDele() {
        return readyToDele;
    }

    public void setReadyToDele(boolean readyToDele) {
        this.readyToDele = readyToDele;
    }


    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    @Override
    public String toString() {
        return "CountryRateItem{" +
                "ticked=" + ticked +
                ", readyToDele=" + readyToDele +
                ", countries='" + countries + '\'' +
                ", iso2='" + iso2 + '\'' +
                ", codeRates='" + codeRates + '\'' +
                ", letter='" + letter + '\'' +
                ", continent='" + continent + '\'' +
                ", icontinent=" + icontinent +
                ", pinyinIndex='" + pinyinIndex +
                ", currencyType='" + currencyType + '\'' +
                '}';
    }
}
