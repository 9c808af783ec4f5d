package com.wd.games;

import android.content.Intent;
import android.view.View;

import com.wd.games.util.AIOApplication;

/**
 * "Back to wallet" in DepositActivity's payment status popup: the popup closes and the wallet
 * opens in place of the deposit screen.
 */
public final class BackToWalletClickListener implements View.OnClickListener {
    public final DepositActivity activity;

    public BackToWalletClickListener(DepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.statusDialog.dismiss();
        AIOApplication.startActivityWithoutAnimation(activity.context, new Intent(activity.context, WalletActivity.class));
        activity.finish();
    }
}
