/*
 * One bonus entry with an id, name, status code, release amount and current amount. The fields are
 * public and also have getters and setters, so either route changes the same state.
 */
package com.wd.games.model;

public class BonusTransactionResponseData {

	public int bonusId;
	public String bonusName;
	public int bonusStatus;
	public double releaseAmount;
	public double currentAmount;

	public int getBonusId() {
		return bonusId;
	}

	public void setBonusId(int bonusId) {
		this.bonusId = bonusId;
	}

	public String getBonusName() {
		return bonusName;
	}

	public void setBonusName(String bonusName) {
		this.bonusName = bonusName;
	}

	public int getBonusStatus() {
		return bonusStatus;
	}

	public void setBonusStatus(int bonusStatus) {
		this.bonusStatus = bonusStatus;
	}

	public double getReleaseAmount() {
		return releaseAmount;
	}

	public void setReleaseAmount(double releaseAmount) {
		this.releaseAmount = releaseAmount;
	}

	public double getCurrentAmount() {
		return currentAmount;
	}

	public void setCurrentAmount(double currentAmount) {
		this.currentAmount = currentAmount;
	}
}
