/*
 * Referral details from the server: the user's code, a share link and message, bonus amounts and
 * the referral count.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class AioReferAFriendResponseData {

	@SerializedName("referralCode")
	private String referralCode;

	@SerializedName("link")
	private String link;

	@SerializedName("message")
	private String message;

	/**
	 * Numeric fields keep Java's default of 0 when the JSON omits their key.
	 */
	@SerializedName("buddyBonus")
	private int buddyBonus;

	@SerializedName("bonus")
	private int bonus;

	@SerializedName("numReferred")
	private int numReferred;

	@SerializedName("referralReward")
	private int referralReward;

	public int getBonus() {
		return bonus;
	}

	public int getBuddyBonus() {
		return buddyBonus;
	}

	public String getLink() {
		return link;
	}

	public String getMessage() {
		return message;
	}

	public int getNumReferred() {
		return numReferred;
	}

	public String getReferralCode() {
		return referralCode;
	}

	public int getReferralReward() {
		return referralReward;
	}

	/**
	 * Only bonus, link, message and referralCode can be changed after parsing. buddyBonus,
	 * numReferred and referralReward come only from the JSON.
	 */
	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setReferralCode(String referralCode) {
		this.referralCode = referralCode;
	}
}
