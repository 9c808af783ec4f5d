/*
 * Holds the views and state of an add-cash screen and switches which of its panels are shown.
 * setProcessingState either hides the main content and shows the processing panel, or brings the
 * main content back. The back key first restores the main content when the popup panel is visible,
 * then closes as usual. onCreate only records the instance in activity, so every view field must
 * be assigned elsewhere before setProcessingState or showInvalidCoupon run, because both use those
 * fields directly.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wd.games.model.AIOApplyCouponResponse;
import com.wd.games.model.JoshFetchBalanceResponseData;

import app.callbacks.ColorIds;
import app.callbacks.StringResources;

public class AddCashActivity extends AIOActivity 
{
    public final static int UNUSED_FLAG = 0;
    public EditText amountInput;
    public double amount;
    public AddCashActivity activity;
    public ConstraintLayout mainContentLayout, popupLayout, processingLayout, failedLayout;
    public Button submitButton;
    public View overlayView;
    public AIOApplyCouponResponse appliedCoupon;
    public JoshFetchBalanceResponseData balanceData;
    public TextView couponErrorText,balanceText;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    // Switches between the add-cash content and the processing screen.
    public void setProcessingState(boolean isProcessing)
    {
        // Both branches hide the popup, the submit button and the failed panel, and set the coupon
        // error to invisible rather than gone so its space is kept. Only mainContentLayout and
        // processingLayout trade visibility.
        if(isProcessing)
        {
            mainContentLayout.setVisibility(View.GONE);
            couponErrorText.setVisibility(View.INVISIBLE);
            popupLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            processingLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
        }
        else
        {
            mainContentLayout.setVisibility(View.VISIBLE);
            popupLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            couponErrorText.setVisibility(View.INVISIBLE);
            processingLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The test reads popupLayout, not processingLayout, and allows for a null popup so that
        // back still works before the views are bound.
        boolean isShowingProcessingLayout = popupLayout != null && (popupLayout.getVisibility() == View.VISIBLE);
        if (isShowingProcessingLayout)
        {
            setProcessingState(false);
        }
        // Runs in both cases, so back always ends with the default handling after any reset.
        super.onBackPressed();
    }

    /**
     * Static and takes the screen as an argument, so any holder of a reference can flag a rejected
     * coupon. It shows the error text in the accent colour with the invalid-coupon string.
     */
    public static void showInvalidCoupon(AddCashActivity activity) {
        activity.couponErrorText.setVisibility(View.VISIBLE);
        activity.couponErrorText.setTextColor(activity.getResources().getColor(ColorIds.accentcolor));
        activity.couponErrorText.setText(activity.getResources().getString(StringResources.invalid_coupon));
    }
}
