package com.wd.games;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

/**
 * Follows the scratching of the open card on ScratchCardsActivity: once it is revealed (40
 * percent scratched), closing the card redeems its code.
 */
public final class ScratchRevealListener implements ScratchListener {
    public final ScratchCardsActivity activity;

    public ScratchRevealListener(ScratchCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScratchStarted() {
    }

    @Override
    public void onScratchProgress(ScratchCardLayout scratchCardLayout, int atLeastScratchedPercent) {
    }

    @Override
    public void onScratchComplete() {
        activity.isRevealed = true;
    }
}
