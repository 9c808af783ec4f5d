/*
 * One deposit record: amount, coupon code, payment gateway ids and names, order ids and type,
 * status, update date and timestamp. The fields are public and also have getters and setters, so
 * both routes act on the same values.
 */
package com.wd.games.model;

import java.util.Date;

public class DepositHistoryResponseData {

	public int id;
	public double amount;
	public String couponCode;
	public int pgId;
	public int userId;
	public String orderId;
	public int status;
	public String pgCheckoutId;
	public String pgOrderId;
	/**
	 * pgStatus is typed as Object, so whatever value arrives for it is kept without a fixed type.
	 * Callers must check its runtime type before using it.
	 */
	public Object pgStatus;
	public String orderType;
	public Date updatedAt;
	public String pgName;
	public String pgCode;
	public String pspCode;
	/**
	 * timestamp is a boxed Long, so it can be null when the value is absent, unlike the primitive
	 * numeric fields, which default to 0.
	 */
	public Long timestamp;

	public double getAmount() {
		return amount;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public int getId() {
		return id;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPgCheckoutId() {
		return pgCheckoutId;
	}

	public String getPgCode() {
		return pgCode;
	}

	public int getPgId() {
		return pgId;
	}

	public String getPgName() {
		return pgName;
	}

	public String getPgOrderId() {
		return pgOrderId;
	}

	public Object getPgStatus() {
		return pgStatus;
	}

	public String getPspCode() {
		return pspCode;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Returns the Long timestamp typed as Object, so callers must cast it and handle null.
	 */
	public Object getTimestamp() {
		return timestamp;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public int getUserId() {
		return userId;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setPgCheckoutId(String pgCheckoutId) {
		this.pgCheckoutId = pgCheckoutId;
	}

	public void setPgCode(String pgCode) {
		this.pgCode = pgCode;
	}

	public void setPgId(int pgId) {
		this.pgId = pgId;
	}

	public void setPgName(String pgName) {
		this.pgName = pgName;
	}

	public void setPgOrderId(String pgOrderId) {
		this.pgOrderId = pgOrderId;
	}

	public void setPgStatus(Object pgStatus) {
		this.pgStatus = pgStatus;
	}

	public void setPspCode(String pspCode) {
		this.pspCode = pspCode;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
