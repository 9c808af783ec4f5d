/*
 * Holds one withdrawal record: amounts and commission as doubles, ids, a pgId string, a status
 * string, rejection details and a timestamp. The fields are public and also have getters and
 * setters, so code can read or write them either way.
 */
package com.wd.games.model;

public class WithdrawalHistoryResponseData {
    public double amount;
    /**
     * No relation between amount, adjustedAmount and commission is computed here; each holds what
     * it was given.
     */
    public double adjustedAmount;
    public int id;
    public int paymentMethodId;
    public String pgId;
    public String status;
    public double commission;
    public String rejectDescription;
    /**
     * An int, so it reads 0 when never set; a zero value alone does not show whether a reason was
     * given.
     */
    public int rejectReason;
    /**
     * Boxed, so it can be null; unboxing it to long without a check would throw a
     * NullPointerException.
     */
    public Long timestamp;

    public double getAdjustedAmount() {
        return adjustedAmount;
    }

    public double getAmount() {
        return amount;
    }

    public double getCommission() {
        return commission;
    }

    public int getId() {
        return id;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPgId() {
        return pgId;
    }

    public String getRejectDescription() {
        return rejectDescription;
    }

    public int getRejectReason() {
        return rejectReason;
    }

    public String getStatus() {
        return status;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setAdjustedAmount(double adjustedAmount) {
        this.adjustedAmount = adjustedAmount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPgId(String pgId) {
        this.pgId = pgId;
    }

    public void setRejectDescription(String rejectDescription) {
        this.rejectDescription = rejectDescription;
    }

    public void setRejectReason(int rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
