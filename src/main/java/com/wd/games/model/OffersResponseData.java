/*
 * Describes one promotional offer, either loaded from JSON by the @SerializedName keys or built
 * through the constructor, together with its list of reward tiers. getCouponCashback adds a cash
 * amount to a bonus amount. Each amount comes only from the first reward tier, by the same
 * three-way rule, so later tiers never change the result. colorCodeIndex and isCouponSelected have
 * no @SerializedName and hold state that callers set through their setters after loading.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersResponseData {

    @SerializedName("name")
    private String mOfferName;

    @SerializedName("desc")
    private String mOfferDesc;

    @SerializedName("promoType")
    private String mOfferType;

    @SerializedName("promoId")
    private int mPromoId;

    @SerializedName("isRedeemable")
    private boolean mIsRedeemable;

    @SerializedName("rewards")
    private List<OffersReward> mOffersRewardList;

    @SerializedName("code")
    private String mOfferCode;

    @SerializedName("imageUrl")
    private String couponUrl;

    @SerializedName("expireAt")
    private long mExpireOn;

    /**
     * Starts at -1 and changes only through setColorCodeIndex.
     */
    private int colorCodeIndex = -1;

    public boolean isCouponSelected = false;

    /**
     * Sets every JSON-backed field except couponUrl, which stays null; colorCodeIndex keeps -1 and
     * isCouponSelected keeps false.
     */
    public OffersResponseData(String offerName, String offerDesc, String offerType, int promoId, boolean isRedeemable, List<OffersReward> offersRewards, String offerCode, long expireOn) {
        this.mOfferName = offerName;
        this.mOfferDesc = offerDesc;
        this.mOfferType = offerType;
        this.mPromoId = promoId;
        this.mIsRedeemable = isRedeemable;
        this.mOffersRewardList = offersRewards;
        this.mOfferCode = offerCode;
        this.mExpireOn = expireOn;
    }

    /**
     * Uses the first reward's fixed bonus, rounded, when it is non-zero. Otherwise it takes
     * bonusPct percent of minDeposit, capped at maxBonus when that is non-zero. Example: bonus
     * null, bonusPct 10, minDeposit 500 and maxBonus 30 give min(50, 30) = 30; with maxBonus 0 the
     * result is round(50) = 50.
     */
    private int getBonus ()
    {
        // A null or empty list yields 0.
        if(getmOffersRewardList()!=null && !getmOffersRewardList().isEmpty())
        {
            OffersReward o = getmOffersRewardList().get(0);

            // orZero turns a missing Double into 0, so the != 0 test below never unboxes null.
            Double bonus = orZero(OffersReward.getBonusOf(o));
            int maxBonus = OffersReward.getMaxBonusOf(o);
            Double bonusPct = orZero(OffersReward.getBonusPctOf(o));
            if(bonus!=0)
            {
                return (int) Math.round(bonus);
            }
            else if(maxBonus != 0){
                // The capped branch truncates rather than rounds: bonusPct 12.5 on minDeposit 100
                // gives 12.5, which the cast makes 12, while the uncapped branch below rounds it
                // to 13.
                return (int) Math.min(0.01*bonusPct*OffersReward.getMinDepositOf(o),maxBonus);
            }
            else{
               return (int) Math.round(0.01*bonusPct*OffersReward.getMinDepositOf(o));
            }
        }
        return 0;
    }

    /**
     * Same rule as getBonus, applied to the cash fields. Example: cash 25.6 returns 26; cash null,
     * cashPct 5, minDeposit 1000 and maxCash 40 give min(50, 40) = 40.
     */
    private int getCashBonus ()
    {
        if(getmOffersRewardList()!=null && !getmOffersRewardList().isEmpty())
        {
            OffersReward o = getmOffersRewardList().get(0);

            Double cash = orZero(OffersReward.getCashOf(o));
            int maxCash = OffersReward.getMaxCashOf(o);
            Double cashPct = orZero(OffersReward.getCashPctOf(o));
            if(cash!=0)
            {
                return (int) Math.round(cash);
            }
            else if(maxCash != 0){
                return (int) Math.min(0.01*cashPct*OffersReward.getMinDepositOf(o),maxCash);
            }
            else{
                return (int) Math.round(0.01*cashPct*OffersReward.getMinDepositOf(o));
            }
        }
        return 0;
    }

    /**
     * Sum of the cash and bonus amounts: with the examples above, 40 + 30 = 70. It is 0 when the
     * reward list is null or empty.
     */
    public int getCouponCashback(){
        return getCashBonus()+getBonus();
    }

    /**
     * Unboxes without risk of a NullPointerException by mapping null to 0.
     */
    private static double orZero(Double value) {
        return value != null ? value : 0d;
    }

    public int getColorCodeIndex() {
        return colorCodeIndex;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public long getmExpireOn() {
        return mExpireOn;
    }

    public String getmOfferCode() {
        return mOfferCode;
    }

    public String getmOfferDesc() {
        return mOfferDesc;
    }

    public String getmOfferName() {
        return mOfferName;
    }

    public String getmOfferType() {
        return mOfferType;
    }

    public List<OffersReward> getmOffersRewardList() {
        return mOffersRewardList;
    }

    public int getmPromoId() {
        return mPromoId;
    }

    public boolean ismIsRedeemable() {
        return mIsRedeemable;
    }

    public void setColorCodeIndex(int colorCodeIndex) {
        this.colorCodeIndex = colorCodeIndex;
    }

    public boolean isCouponSelected() {
        return isCouponSelected;
    }

    public void setCouponSelected(boolean couponSelected) {
        isCouponSelected = couponSelected;
    }

    /**
     * One reward tier. The Double fields stay null when their key is absent, while the int fields
     * default to 0, which the cashback rules read as no cap on maxBonus and maxCash.
     */
    public static class OffersReward {

        @SerializedName("minDeposit")
        private int mMinDeposit;

        @SerializedName("maxDeposit")
        private int mMaxDeposit;

        @SerializedName("type")
        private String mRewardType;

        @SerializedName("bonusPct")
        private Double mBonusPoint;

        @SerializedName("bonus")
        private Double bonus;

        @SerializedName("maxBonus")
        private int mMaxbonus;

        @SerializedName("cashPct")
        private Double cashPct;

        @SerializedName("cash")
        private Double cash;

        @SerializedName("maxCash")
        private int maxCash;

        public OffersReward(int minDeposit, int maxDeposit, String rewardType, Double bonusPoint, Double bonus
                , int maxbonus, Double cashPct, Double cash,
                            int maxCash) {
            this.mMinDeposit = minDeposit;
            this.mMaxDeposit = maxDeposit;
            this.mRewardType = rewardType;
            this.mBonusPoint = bonusPoint;
            this.bonus = bonus;
            this.mMaxbonus = maxbonus;
            this.cashPct = cashPct;
            this.cash = cash;
            this.maxCash = maxCash;
        }

        /**
         * These static accessors read the same fields as the instance getters below; the enclosing
         * class's cashback methods use them.
         */
        public static Double getBonusOf(OffersReward o) { return o.bonus; }

        public static Double getCashOf(OffersReward o){ return o.cash; }

        public static Double getCashPctOf(OffersReward o){ return o.cashPct; }

        public static Double getBonusPctOf(OffersReward o){ return o.mBonusPoint; }

        public static int getMaxBonusOf(OffersReward o){ return o.mMaxbonus; }

        public static int getMinDepositOf(OffersReward o){ return o.mMinDeposit; }

        public static int getMaxCashOf(OffersReward o){ return o.maxCash; }

        public Double getBonus() {
            return bonus;
        }

        public Double getCash() {
            return cash;
        }

        public Double getCashPct() {
            return cashPct;
        }

        public int getMaxCash() {
            return maxCash;
        }

        public Double getmBonusPoint() {
            return mBonusPoint;
        }

        /**
         * mMaxDeposit and the reward type are exposed here but play no part in the cashback rules.
         */
        public int getmMaxDeposit() {
            return mMaxDeposit;
        }

        public int getmMaxbonus() {
            return mMaxbonus;
        }

        public int getmMinDeposit() {
            return mMinDeposit;
        }

        public String getmRewardType() {
            return mRewardType;
        }
    }
}
