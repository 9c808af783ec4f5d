package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.wd.games.AddCashActivity2;

/**
 * App animation listeners that the build merged into this library package; kind picks the owner.
 * 12: the "offer applied" banner of AddCashActivity2 has faded out (its close button); it is hidden
 * and made opaque again for the next time it is shown.
 */
public final class d_2 extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 12: {
                AddCashActivity2 activity = (AddCashActivity2) owner;
                activity.specialAppliedLayout.setVisibility(View.GONE);
                activity.specialAppliedLayout.setAlpha(1.0f);
                return;
            }
            default:
                return;
        }
    }
}
