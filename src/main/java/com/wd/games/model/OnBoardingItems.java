/*
 * Plain holder for one SpannableString text and two int values, set and read through matching
 * accessors; a new instance has null text and both ints at 0.
 */
package com.wd.games.model;

import android.text.SpannableString;

public class OnBoardingItems {
    private SpannableString text;
    private int imageTop;
    private int imageMiddle;

    public int getImageMiddle() {
        return imageMiddle;
    }

    public int getImageTop() {
        return imageTop;
    }

    public SpannableString getText() {
        return text;
    }

    public void setImageMiddle(int imageMiddle) {
        this.imageMiddle = imageMiddle;
    }

    public void setImageTop(int imageTop) {
        this.imageTop = imageTop;
    }

    public void setText(SpannableString text) {
        this.text = text;
    }
}
