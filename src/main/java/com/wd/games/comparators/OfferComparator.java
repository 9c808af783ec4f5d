package com.wd.games.comparators;

import com.wd.games.model.OffersResponseData;

import java.util.Comparator;

/**
 * Orders offers by creation, the order of their promotion ids (older first).
 */
public final class OfferComparator implements Comparator<OffersResponseData> {
    @Override
    public int compare(OffersResponseData a, OffersResponseData b) {
        return Integer.compare(a.getmPromoId(), b.getmPromoId());
    }
}
