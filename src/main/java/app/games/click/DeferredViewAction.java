/*
 * Runnable that refreshes scroll indicators for an owner's content by calling
 * ViewHolderState.updateScrollIndicators with two stored views.
 */
package app.games.click;

import android.view.View;

public final class DeferredViewAction implements Runnable {

    public final View view;

    public final View visibilityTarget;

    public final ViewHolderState owner;
    public final int actionType;

    public DeferredViewAction(ViewHolderState parent, View action, View parameter, int actionType) {
        this.actionType = actionType;
        owner = parent;
        view = action;
        visibilityTarget = parameter;
    }

    @Override
    public void run() {
        // Code 0 uses the owner's scrollView; every other code uses its listView.
        if (actionType == 0) {
            ViewHolderState.updateScrollIndicators(owner.scrollView, view, visibilityTarget);
        } else {
            ViewHolderState.updateScrollIndicators(owner.listView, view, visibilityTarget);
        }
    }

}
