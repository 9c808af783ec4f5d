/*
 * Holds the cash and bonus amounts a payment coupon grants.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class ApplyPgCouponResponse {

	@SerializedName(value = "cash")
	private double mCash;

	@SerializedName(value = "bonus")
	private double mBonus;

	public double getmBonus() {
		return mBonus;
	}

	public double getmCash() {
		return mCash;
	}

	/**
	 * Returns true when either amount is nonzero. For example, cash 0 and bonus 50 gives true, and
	 * both 0 gives false.
	 */
	public boolean isCoupinValid() {
		return getmCash() != 0 || getmBonus() != 0;
	}


	public void setmBonus(double mBonus) {
		this.mBonus = mBonus;
	}

	public void setmCash(double mCash) {
		this.mCash = mCash;
	}
}
