/*
 * Represents a scratch-card promotion with a redeemable flag, code, expiry and a list of rewards
 * parsed from "rewards". Only the first reward is used: getCouponResponse selects it, and
 * winMessage turns its cash and bonus amounts into a sentence.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScratchCardResponseData {

    @SerializedName("promoId")
    private int promoId;

    @SerializedName("isRedeemable")
    private boolean isRedeemable;

    @SerializedName("code")
    private String code;


    @SerializedName("name")
    private String name;


    @SerializedName("desc")
    private String desc;


    @SerializedName("promoType")
    private String promoType;

    @SerializedName("expireAt")
    private long expireAt;


    /**
     * Public and not set by the constructor, so it stays null for instances built with new until
     * it is assigned or filled by parsing.
     */
    @SerializedName("rewards")
    public List<AIOApplyCouponResponse> couponResponse;


    public ScratchCardResponseData(String name, String desc, String promoType, int promoId, boolean isRedeemable, String code, long expireAt) {
        this.name = name;
        this.desc = desc;
        this.promoType = promoType;
        this.promoId = promoId;
        this.isRedeemable = isRedeemable;
        this.code = code;
        this.expireAt = expireAt;
    }

    public AIOApplyCouponResponse getCouponResponse() {
        // Returns null for a null or empty list and otherwise the first element; any later rewards
        // are ignored.
        if (couponResponse != null && couponResponse.size() > 0)
            return couponResponse.get(0);

        else
            return null;
    }

    /**
     * Zero amounts are skipped. With both amounts non-zero the text is "You have received cash of
     * Rs.<cash> and bonus cash of Rs.<bonus>"; with only a bonus it is "You have received bonus
     * cash of Rs.<bonus>"; with neither, or no reward, the prefix "You have received " is returned
     * unchanged, trailing space included.
     */
    public String winMessage() {
        AIOApplyCouponResponse response = getCouponResponse();
        String message = "You have received ";
        boolean successMessage = false;
        if (response != null && response.getmCash() != 0) {
            message = "You have received cash of Rs." + response.getmCash();
            successMessage = true;
        }
        // successMessage records whether cash text was already written, which decides between
        // joining with " and " and appending straight after the prefix.
        if (response != null && response.getmBonus() != 0) {
            String bonusMessage = "bonus cash of Rs." + response.getmBonus();
            if (successMessage)
                message = message + " " + "and" + " " + bonusMessage;
            else
                message = message + bonusMessage;
        }

        return message;
    }


    public String getCode() {

        return code;
    }

    public String getDesc() {
        return desc;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public String getName() {

        return name;
    }

    public int getPromoId() {
        return promoId;
    }

    public String getPromoType() {
        return promoType;
    }

    public boolean isRedeemable() {
        return isRedeemable;
    }
}
