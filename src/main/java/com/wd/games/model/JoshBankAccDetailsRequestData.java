/*
 * Immutable holder for the bank account details a request sends: five strings set once in the
 * constructor and exposed both as public final fields and through getters.
 */
package com.wd.games.model;

public class JoshBankAccDetailsRequestData {

    public final String accountHolderName;
    public final String bankCode;
    public final String accountNumber;
    public final String ifsc;
    public final String branch;

    /**
     * Values are stored as given, with no null or format checks; bankCode comes second, before
     * accountNumber, so a caller can swap two adjacent strings without a compile error.
     */
    public JoshBankAccDetailsRequestData(String accountHolderName, String bankCode, String accountNumber, String ifsc, String branch) {
        this.accountHolderName = accountHolderName;
        this.bankCode = bankCode;
        this.accountNumber = accountNumber;
        this.ifsc = ifsc;
        this.branch = branch;
    }

    public String getAccountHolderName() { return accountHolderName; }

    public String getAccountNumber() { return accountNumber; }

    public String getBankCode() { return bankCode; }

    public String getBranch() { return branch; }

    public String getIfsc() { return ifsc; }

}
