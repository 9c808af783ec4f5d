/*
 * Holds nine bet counters parsed by Gson. There are casino, live-casino and sports counts, each
 * for a daily, monthly and yearly period, with one getter and one setter per counter. The fields
 * are plain ints, so a key absent from the JSON leaves its counter at 0, the same value as a real
 * count of zero.
 */
package com.wd.games.model;

import com.google.gson.annotations.SerializedName;

public class UserBetData {

   /**
    * Daily group: one counter per category, each read from a key with the daily prefix.
    */
   @SerializedName("dailyCasinoBetCount")
   private int dailyCasinoBetCount;

   @SerializedName("dailyLiveCasinoBetCount")
   private int dailyLiveCasinoBetCount;

   @SerializedName("dailySportsBetCount")
   private int dailySportsBetCount;

   /**
    * Monthly group, covering the same three categories as the daily one.
    */
   @SerializedName("monthlyCasinoBetCount")
   private int monthlyCasinoBetCount;

   @SerializedName("monthlyLiveCasinoBetCount")
   private int monthlyLiveCasinoBetCount;

   @SerializedName("monthlySportsBetCount")
   private int monthlySportsBetCount;

   /**
    * Yearly group; no code here checks that yearly counts are at least the monthly or daily ones,
    * so each value is taken exactly as the JSON gives it.
    */
   @SerializedName("yearlyCasinoBetCount")
   private int yearlyCasinoBetCount;

   @SerializedName("yearlyLiveCasinoBetCount")
   private int yearlyLiveCasinoBetCount;

   @SerializedName("yearlySportsBetCount")
   private int yearlySportsBetCount;

   public int getDailyCasinoBetCount() {
       return dailyCasinoBetCount;
   }

   public int getDailyLiveCasinoBetCount() {
       return dailyLiveCasinoBetCount;
   }

   public int getDailySportsBetCount() {
       return dailySportsBetCount;
   }

   public int getMonthlyCasinoBetCount() {
       return monthlyCasinoBetCount;
   }

   public int getMonthlyLiveCasinoBetCount() {
       return monthlyLiveCasinoBetCount;
   }

   public int getMonthlySportsBetCount() {
       return monthlySportsBetCount;
   }

   public int getYearlyCasinoBetCount() {
       return yearlyCasinoBetCount;
   }

   public int getYearlyLiveCasinoBetCount() {
       return yearlyLiveCasinoBetCount;
   }

   public int getYearlySportsBetCount() {
       return yearlySportsBetCount;
   }

   /**
    * Setters assign the value as given, with no range check, so a negative count is kept.
    */
   public void setDailyCasinoBetCount(int dailyCasinoBetCount) {
       this.dailyCasinoBetCount = dailyCasinoBetCount;
   }

   public void setDailyLiveCasinoBetCount(int dailyLiveCasinoBetCount) {
       this.dailyLiveCasinoBetCount = dailyLiveCasinoBetCount;
   }

   public void setDailySportsBetCount(int dailySportsBetCount) {
       this.dailySportsBetCount = dailySportsBetCount;
   }

   public void setMonthlyCasinoBetCount(int monthlyCasinoBetCount) {
       this.monthlyCasinoBetCount = monthlyCasinoBetCount;
   }

   public void setMonthlyLiveCasinoBetCount(int monthlyLiveCasinoBetCount) {
       this.monthlyLiveCasinoBetCount = monthlyLiveCasinoBetCount;
   }

   public void setMonthlySportsBetCount(int monthlySportsBetCount) {
       this.monthlySportsBetCount = monthlySportsBetCount;
   }

   public void setYearlyCasinoBetCount(int yearlyCasinoBetCount) {
       this.yearlyCasinoBetCount = yearlyCasinoBetCount;
   }

   public void setYearlyLiveCasinoBetCount(int yearlyLiveCasinoBetCount) {
       this.yearlyLiveCasinoBetCount = yearlyLiveCasinoBetCount;
   }

   public void setYearlySportsBetCount(int yearlySportsBetCount) {
       this.yearlySportsBetCount = yearlySportsBetCount;
   }
}
