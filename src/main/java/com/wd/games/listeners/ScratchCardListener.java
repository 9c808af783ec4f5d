package com.wd.games.listeners;

import com.wd.games.model.ScratchCardResponseData;

/**
 * Told which card of the scratch-card grid (ScratchCardAdapter) was tapped.
 */
public interface ScratchCardListener {
    void onScratchCardClicked(ScratchCardResponseData model);
}
