package app.resources2;

import android.content.DialogInterface;

import com.wd.games.DepositActivityNew;

/**
 * Kind 1: when DepositActivityNew's coupon sheet closes, the screen's "N Available!" coupon count
 * is brought up to date.
 */
public final class CouponDialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public CouponDialogDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 1:
                ((DepositActivityNew) target).updateCouponCount();
                return;
            default:
                throw new IllegalArgumentException("CouponDialogDismissListener kind " + kind);
        }
    }
}
