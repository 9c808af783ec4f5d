/*
 * Carries a loyalty-tier profile that Gson fills from JSON by the key in each @SerializedName, so
 * a field can be renamed freely but changing a key string stops that value from loading. Keys
 * missing from the JSON leave the ints at 0, the float at 0.0, the boolean false and the strings
 * null. Every accessor passes its value straight through except the level-name getter, which swaps
 * a stored null for an empty string.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltyProfileData {

    @SerializedName("level")
    private int loyaltylevel;

    @SerializedName("levelPoints")
    private float loyaltylevelpoints;

    @SerializedName("levelMax")
    private int loyaltylevelMaximum;

    @SerializedName("levelMin")
    private int loyaltylevelMinimum;

    @SerializedName("levelImage")
    private String loyaltylevelimage;

    @SerializedName("expiryDate")
    private String loyaltylevelexpirydate;

    @SerializedName("levelName")
    private String loyaltylevelname;

    @SerializedName("totalLevels")
    private int llTotalLevel;

    @SerializedName("isRegularDepositor")
    private boolean isRegularDepositor;

    /**
     * Filled from the "contactUrl" key; Gson matches the key, not this field's name.
     */
    @SerializedName("contactUrl")
    private String llwhatsappurl;

    public int getLlTotalLevel() {
        return llTotalLevel;
    }

    public String getLlwhatsappurl() {
        return llwhatsappurl;
    }

    public int getLoyaltylevel() {
        return loyaltylevel;
    }

    public int getLoyaltylevelMaximum() {
        return loyaltylevelMaximum;
    }

    public int getLoyaltylevelMinimum() {
        return loyaltylevelMinimum;
    }

    public String getLoyaltylevelexpirydate() {
        return loyaltylevelexpirydate;
    }

    public String getLoyaltylevelimage() {
        return loyaltylevelimage;
    }

    /**
     * On a null this writes "" back into the field, so the field stays non-null from then on until
     * setLoyaltylevelname(null) is called again.
     */
    public String getLoyaltylevelname() {
        if (loyaltylevelname == null) this.loyaltylevelname = "";
        return loyaltylevelname;
    }

    public float getLoyaltylevelpoints() {
        return loyaltylevelpoints;
    }

    public boolean isRegularDepositor() {
        return isRegularDepositor;
    }

    public void setLlTotalLevel(int llTotalLevel) {
        this.llTotalLevel = llTotalLevel;
    }

    public void setLlwhatsappurl(String llwhatsappurl) {
        this.llwhatsappurl = llwhatsappurl;
    }

    public void setLoyaltylevel(int loyaltylevel) {
        this.loyaltylevel = loyaltylevel;
    }

    public void setLoyaltylevelMaximum(int loyaltylevelMaximum) {
        this.loyaltylevelMaximum = loyaltylevelMaximum;
    }

    public void setLoyaltylevelMinimum(int loyaltylevelMinimum) {
        this.loyaltylevelMinimum = loyaltylevelMinimum;
    }

    public void setLoyaltylevelexpirydate(String loyaltylevelexpirydate) {
        this.loyaltylevelexpirydate = loyaltylevelexpirydate;
    }

    public void setLoyaltylevelimage(String loyaltylevelimage) {
        this.loyaltylevelimage = loyaltylevelimage;
    }

    public void setLoyaltylevelname(String loyaltylevelname) {
        this.loyaltylevelname = loyaltylevelname;
    }

    public void setLoyaltylevelpoints(float loyaltylevelpoints) {
        this.loyaltylevelpoints = loyaltylevelpoints;
    }

    /**
     * Sets the same field that isRegularDepositor() reads; the setter name drops the is prefix.
     */
    public void setRegularDepositor(boolean regularDepositor) {
        isRegularDepositor = regularDepositor;
    }
}
