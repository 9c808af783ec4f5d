/*
 * Listens to LinearIndeterminateDelegate's two animators: type 0 is attached to the looping main
 * animator, and type 1 to the one-shot end animator. A type 0 listener advances the color index on
 * each repeat and sets repeatPending. When the end animation finishes, a type 1 listener cancels
 * the main animator and reports the end to any registered callback.
 */
package app.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IndeterminateAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Each type reacts to one event only; type 0 leaves the end event and type 1 the repeat event
     * to the default handling.
     */
    public final int type;
    public final LinearIndeterminateDelegate delegate;

    public IndeterminateAnimatorListener(LinearIndeterminateDelegate linearIndeterminateDelegate, int type) {
        this.type = type;
        this.delegate = linearIndeterminateDelegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 1:
                super.onAnimationEnd(animator);
                LinearIndeterminateDelegate linearIndeterminateDelegate = this.delegate;
                linearIndeterminateDelegate.cancelAnimator();
                v2.AnimationCallback callback = linearIndeterminateDelegate.endCallback;
                // Nothing is reported when no callback is registered; otherwise the drawable is
                // cast to DrawableIndicator before it is passed.
                if (callback != null) {
                    callback.onAnimationEnd((DrawableIndicator) linearIndeterminateDelegate.drawable);
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationRepeat(animator);
                LinearIndeterminateDelegate linearIndeterminateDelegate = this.delegate;
                // The index wraps through spec.indicatorColors: with 3 colors, index 2 becomes (2
                // + 1) % 3 = 0.
                linearIndeterminateDelegate.segmentIndex = (linearIndeterminateDelegate.segmentIndex + 1) % linearIndeterminateDelegate.spec.indicatorColors.length;
                linearIndeterminateDelegate.repeatPending = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
