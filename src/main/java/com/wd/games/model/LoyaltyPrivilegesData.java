package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped description of one loyalty level: its name and image, integer min and max values,
 * bonus and percentage figures, counts of free withdrawals and usage, and an exclusive-access
 * flag, each with a getter and a setter. Several field names differ from their JSON keys, for
 * example "level_name" maps to viplevel and "max_bonus" maps to bonus. Renaming a Java field does
 * not change the mapping, but editing an annotation string does.
 */
public class LoyaltyPrivilegesData {
    @SerializedName("level_name")
    private String viplevel;
    @SerializedName("max")
    private int maximum;
    @SerializedName("min")
    private int minimum;
    @SerializedName("level_image")
    private String levelImage;
    /**
     * Stored as a float even though it is read from a key named "max_bonus".
     */
    @SerializedName("max_bonus")
    private float bonus;
    @SerializedName("cashback_pct")
    private float cashback;
    /**
     * Missing keys leave this and the other numeric fields at 0.
     */
    @SerializedName("num_of_free_withdrawals")
    private int freewithdrawals;
    @SerializedName("deposit_bonus_pct")
    private float depositbonus;
    @SerializedName("num_of_usage")
    private int usage;

    /**
     * Capitalized field name; its accessors are isExclusiveAccess and setExclusiveAccess, and it
     * stays false when the key is absent.
     */
    @SerializedName("exclusive_access")
    private boolean ExclusiveAccess;

    public float getBonus() {return bonus;}

    public float getCashback() {return cashback;}

    public float getDepositbonus() {return depositbonus;}

    public int getFreewithdrawals() {return freewithdrawals;}

    public String getLevelImage() {return levelImage;}

    public int getMaximum() {return maximum;}

    public int getMinimum() {return minimum;}

    public int getUsage() {return usage;}

    public String getViplevel() {return viplevel;}

    public boolean isExclusiveAccess() {return ExclusiveAccess;}

    public void setBonus(float bonus) {this.bonus = bonus;}

    public void setCashback(float cashback) {this.cashback = cashback;}

    public void setDepositbonus(float depositbonus) {this.depositbonus = depositbonus;}

    public void setExclusiveAccess(boolean exclusiveAccess) {ExclusiveAccess = exclusiveAccess;}

    public void setFreewithdrawals(int freewithdrawals) {this.freewithdrawals = freewithdrawals;}

    public void setLevelImage(String levelImage) {this.levelImage = levelImage;}

    public void setMaximum(int maximum) {this.maximum = maximum;}

    public void setMinimum(int minimum) {this.minimum = minimum;}

    public void setUsage(int usage) {this.usage = usage;}

    public void setViplevel(String viplevel) {this.viplevel = viplevel;}
}
