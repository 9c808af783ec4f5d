/*
 * Declares two callbacks on an offer, one of which also receives its list position.
 */
package app.ui2;

import com.wd.games.model.OffersResponseData;

public interface OfferSelectionListener {
    void onOfferSelected(OffersResponseData offer, int position);
    void onOfferInfoRequested(OffersResponseData offer);
}
