package com.google.firebase.messaging;

import androidx.core.widget.NestedScrollView;

/**
 * App helper that the build merged into this library package; kind picks what target b is.
 * Kind 24: the e-mail OTP callback of EditProfileActivity (b is the screen; OtpDialog keeps it as
 * holder, and ApiCallback reads the screen back from it once the new e-mail is saved).
 * Kind 25: the scroll listener of FantasyContestDetailActivity's NestedScrollView.
 */
public final class d0_2 implements NestedScrollView.OnScrollChangeListener {
    public final int kind;
    public final Object b;

    public d0_2(Object target, int kind) {
        this.kind = kind;
        this.b = target;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            default:
                throw new IllegalArgumentException("d0_2 kind " + kind);
        }
    }
}
