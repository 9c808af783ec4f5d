/*
 * Gson model of one promotion: its id, name, type, whether it can be redeemed, a next-available
 * value and a list of nested PromotionReward entries, each filled from the JSON key in its
 * SerializedName annotation. PromotionReward turns its amounts into display values for a spin
 * result. getSpinWinValue, getSpinWinValueType and getSpinWinValueSuffix all use the same order of
 * checks: bonusPercentage first, then bonus, then the amount type. Because of that shared order,
 * the value, the label and the suffix for one reward always come from the same field. winMessage
 * builds a sentence from the cash and bonus amounts only.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FantasyAllPromotionsResponseData {

    @SerializedName("promoId")
    private int mPromoId;

    @SerializedName("name")
    private String mPromoName;

    @SerializedName("promoType")
    private String mPromoType;

    @SerializedName("isRedeemable")
    private boolean isRedeemable;

    @SerializedName("nextAvailableAt")
    private long promotionNextAvailabilty;

    @SerializedName("rewards")
    private List<PromotionReward> promotionRewards;

    public FantasyAllPromotionsResponseData(String mPromoName, int mPromoId, String mPromoType, boolean isRedeemable, long promotionNextAvailabilty, List<PromotionReward> promotionRewards) {
        this.mPromoName = mPromoName;
        this.mPromoId = mPromoId;
        this.mPromoType = mPromoType;
        this.isRedeemable = isRedeemable;
        this.promotionNextAvailabilty = promotionNextAvailabilty;
        this.promotionRewards = promotionRewards;
    }

    public long getPromotionNextAvailabilty() {
        return promotionNextAvailabilty;
    }

    public List<PromotionReward> getPromotionRewards() {
        return promotionRewards;
    }

    public int getmPromoId() {
        return mPromoId;
    }

    public String getmPromoName() {
        return mPromoName;
    }

    public String getmPromoType() {
        return mPromoType;
    }

    public boolean isRedeemable() {
        return isRedeemable;
    }

    public static class PromotionReward {
        @SerializedName("id")
        private int mId;

        @SerializedName("name")
        private String mRewardName;

        @SerializedName("amount")
        private double mRewardAmount;

        @SerializedName("amountType")
        private String mRewardAmountType;

        @SerializedName("cash")
        private double mCash;

        @SerializedName("bonus")
        private double mBonus;

        @SerializedName("bonusPercentage")
        private double bonusPercentage;

        public double getBonusPercentage() {
            return bonusPercentage;
        }

        public void setBonusPercentage(double bonusPercentage) {
            this.bonusPercentage = bonusPercentage;
        }

        /**
         * The int amount is widened to double. Cash, bonus and bonusPercentage keep their default
         * 0.0, so a reward built here gets 0.0 from getSpinWinValue and its amount type as both
         * label and suffix.
         */
        public PromotionReward(int mId, String mRewardName, int mRewardAmount, String mRewardAmountType) {
            this.mId = mId;
            this.mRewardName = mRewardName;
            this.mRewardAmount = mRewardAmount;
            this.mRewardAmountType = mRewardAmountType;
        }


        public String getmRewardName() {
            return mRewardName;
        }

        public double getmRewardAmount() {
            return mRewardAmount;
        }

        public String getmRewardAmountType() {
            return mRewardAmountType;
        }

        public int getmID() {
            return mId;
        }

        public double getmCash() {
            return mCash;
        }

        public double getmBonus() {
            return mBonus;
        }

        /**
         * A non-zero bonusPercentage wins even when bonus is also set. For example,
         * bonusPercentage 0 and bonus 50 gives 50.0. When both are 0 the result is 0.0 even if an
         * amount is present.
         */
        public double getSpinWinValue() {
            double spinWinValue = 0.0;
            if (bonusPercentage != 0) {
                spinWinValue = bonusPercentage;
            } else if (mBonus != 0) {
                spinWinValue = mBonus;
            }
            return spinWinValue;
        }

        /**
         * The checks must stay in the same order as in getSpinWinValue so the label describes the
         * value shown. The fixed labels contain a line break so they can show on two lines. The
         * last branch returns mRewardAmountType, which is null if the JSON had no amountType.
         */
        public String getSpinWinValueType() {
            String spinWinValueType = "";
            if (bonusPercentage != 0) {
                spinWinValueType = " DEPOSIT \n BONUS";
            } else if (mBonus != 0) {
                spinWinValueType = "INSTANT \n BONUS";
            }
            else
            {
                spinWinValueType=mRewardAmountType;
            }
            return spinWinValueType;
        }

        /**
         * For example, bonusPercentage 10 gives value 10.0 and suffix "%". With bonus only, the
         * suffix is empty. With neither, the suffix repeats the amount type, the same string the
         * label uses.
         */
        public String getSpinWinValueSuffix() {
            String spinWinValueSuffix = "";
            if (bonusPercentage != 0) {
                spinWinValueSuffix = "%";
            } else if (mBonus != 0) {
                spinWinValueSuffix = "";
            }
            else
            {
                spinWinValueSuffix=mRewardAmountType;
            }
            return spinWinValueSuffix;
        }

        /**
         * Doubles are concatenated as they are, so cash 100 and bonus 50 give "You have received
         * cash of Rs.100.0 and bonus cash of Rs.50.0". If both are 0 the message stops at "You
         * have received " with a trailing space. bonusPercentage and amount never appear in the
         * message.
         */
        public String winMessage()
        {
            boolean isCash = false;
            String message = "You have received ";
            if (getmCash() != 0) {
                message += "cash of Rs." + getmCash();
                isCash = true;
            }

            if (getmBonus() != 0) {
                String bonusMessage="bonus cash of Rs." + getmBonus();
                if (isCash) {
                    message += " and " + bonusMessage;
                } else {
                    message += bonusMessage;
                }
            }

            return message;
        }
    }
}
