/*
 * Each instance answers one Retrofit call, and kind, fixed at construction, decides both how
 * target is cast and which of that screen's views and lists the answer changes. Success, an error
 * status and a network failure are handled separately for each kind. The lobby kinds cache the
 * returned cards and show the list, an empty label or the tech-issue layout, while the coupon kind
 * filters and counts offers. onFailure repeats each kind's error path without a response to read,
 * and both methods ignore any kind not listed.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Intent;
import android.view.View;

import com.wd.games.BingoActivity;
import com.wd.games.CallbreakActivity;
import com.wd.games.DepositActivityNew;
import com.wd.games.GamezopLobbyActivity;
import com.wd.games.MyTeamsForContestActivity;
import com.wd.games.TeamRegistrationSuccessActivity;
import com.wd.games.model.ContestDetailsParcelable;
import com.wd.games.model.FantasyContestsForMatchResponseData;
import com.wd.games.model.FantasyJoinContestResponseData;
import com.wd.games.model.PgOffersResponseData;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.StringResources;
import app.ui2.ContestPagerAdapter;
import app.ui2.LobbyAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import text.font.ErrorResponseParser;

/**
 * App Retrofit callbacks that the build merged into this library package; kind picks the screen
 * (the type target is cast to) and what the answer updates.
 * 24 BingoActivity, 28 GamezopLobbyActivity: tables. 25 CallbreakActivity: lobby banners.
 * 29 MyTeamsForContestActivity: team registered into the contest. 26 DepositActivityNew: the
 * coupons of the chosen gateway (PG offers) in the coupon sheet.
 */
public final class k8_2<T> implements Callback<T> {
    /**
     * Held as Object and cast in each branch, so it must be the screen type its kind expects; a
     * mismatched pair fails with ClassCastException only when the answer arrives.
     */
    public final Object target;
    public final int kind;

    public k8_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    // An expiry in epoch milliseconds that has passed; a blank or other value does not expire.
    static boolean expired(String expireAt) {
        // Example: "1000" parses below the current time and counts as expired, while "", null or
        // "soon" throw NumberFormatException and fall to false, so an unparsable expiry keeps the
        // offer valid.
        try {
            return Long.parseLong(expireAt) < System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 26: {
                DepositActivityNew deposit = (DepositActivityNew) target;
                // The loader is hidden before the success check, so an error status also clears
                // it.
                AIOApplication.hideLoader();
                if (response.isSuccessful() && response.body() != null) {
                    // Cleared before the loop, so the sheet shows only this reply's offers rather
                    // than adding them to earlier ones.
                    deposit.getPgCouponList().clear();
                    for (Object item : (List) response.body()) {
                        PgOffersResponseData offer = (PgOffersResponseData) item;
                        // The null check guards the call, and equalsIgnoreCase also gives false
                        // when deposit.pgId is null, so in that case no offer is kept.
                        if (offer.getmPgId() != null && offer.getmPgId().equalsIgnoreCase(deposit.pgId)) {
                            // Its Apply is enabled (MultiTypeAdapter 7) until the offer expires.
                            offer.setValidPgCoupon(!expired(offer.getmPgOfferExpiry()));
                            deposit.getPgCouponList().add(offer);
                        }
                    }
                    int count = deposit.getPgCouponList().size();
                    // Adds to the running total instead of replacing it: with 3 coupons already
                    // counted and 2 matching offers, the total becomes 5.
                    deposit.setAvailableCoupons(deposit.getAvailableCoupons() + count);
                    deposit.pgCouponAdapter.notifyDataSetChanged();
                    deposit.pgBonusLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    deposit.updateCouponCount();
                }
                return;
            }
            case 24: {
                BingoActivity bingo = (BingoActivity) target;
                bingo.tablesShimmerLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A null body is treated like an empty list.
                    if (response.body() != null && ((List) response.body()).size() > 0) {
                        AIOApplication.cacheLobbyCards((List) response.body());
                        bingo.techIssueLayout.setVisibility(View.GONE);
                        bingo.emptyTablesLabel.setVisibility(View.GONE);
                        bingo.hotDealsRecyclerView.setVisibility(View.VISIBLE);
                        // Unlike kind 28, no adapter is set here; setupTableList2 is left to build
                        // the visible list.
                        bingo.setupTableList2();
                    } else {
                        // An empty reply still caches an empty list and shows the empty label,
                        // leaving the tech-issue layout as it was.
                        AIOApplication.cacheLobbyCards(new ArrayList<>());
                        bingo.emptyTablesLabel.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An error status caches an empty list too, then shows the tech-issue layout
                    // instead of the empty label.
                    AIOApplication.cacheLobbyCards(new ArrayList<>());
                    bingo.techIssueLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 25: {
                CallbreakActivity callbreak = (CallbreakActivity) target;
                if (response.isSuccessful() && response.body() != null) {
                    List list = (List) response.body();
                    callbreak.bannerShimmer.setVisibility(View.GONE);
                    if (list.size() > 0) {
                        // A new pager adapter is built on every successful non-empty reply,
                        // passing the screen class name and a banner label along with the list.
                        callbreak.image_pager.setAdapter(new ContestPagerAdapter(callbreak.getSupportFragmentManager(), list,
                                "com.wd.games.CallbreakActivity", "Callbreak Lobby Banner"));
                        callbreak.bannerErrorText.setVisibility(View.GONE);
                    } else {
                        callbreak.bannerErrorText.setVisibility(View.VISIBLE);
                        callbreak.bannerErrorText.setText(callbreak.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    // The toast appears only when the error body parses; showBannerError runs
                    // either way.
                    AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
                    if (errorResponse != null) {
                        AIOApplication.showLongToast(callbreak.activity, errorResponse.getmMessage());
                    }
                    callbreak.showBannerError();
                }
                return;
            }
            case 28: {
                GamezopLobbyActivity gamezop = (GamezopLobbyActivity) target;
                gamezop.rummyShimmer.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body() != null && ((List) response.body()).size() > 0) {
                        List list = (List) response.body();
                        AIOApplication.cacheLobbyCards(list);
                        gamezop.techIssueLayout.setVisibility(View.GONE);
                        gamezop.emptyTablesMsg.setVisibility(View.GONE);
                        // A fixed size lets RecyclerView skip re-measuring itself when the
                        // adapter's contents change.
                        gamezop.hotDealsRecycles.setHasFixedSize(true);
                        AppHelpers.setLinearLayout(1, gamezop.hotDealsRecycles);
                        gamezop.hotDealsRecycles.setAdapter(new LobbyAdapter(gamezop, list));
                        gamezop.hotDealsRecycles.setVisibility(View.VISIBLE);
                    } else {
                        AIOApplication.cacheLobbyCards(new ArrayList<>());
                        gamezop.emptyTablesMsg.setVisibility(View.VISIBLE);
                    }
                } else {
                    AIOApplication.cacheLobbyCards(new ArrayList<>());
                    gamezop.techIssueLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 29: {
                MyTeamsForContestActivity myTeams = (MyTeamsForContestActivity) target;
                AIOApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    AIOApplication.showShortToast(myTeams.activity, "Team Registration Success");
                    Intent successIntent = new Intent(myTeams.activity, TeamRegistrationSuccessActivity.class);
                    successIntent.putExtra("selected_match_timecountdown_title", myTeams.countdownMillis);
                    ContestDetailsParcelable data = null;
                    // The joined contest is rebuilt as a parcelable for the success screen; if the
                    // reply carries no contest data, the extra is put as null.
                    FantasyContestsForMatchResponseData contest = ((FantasyJoinContestResponseData) response.body()).getmContestData();
                    if (contest != null) {
                        // The last argument multiplies the number of teams by the entry fee, so 10
                        // teams at 50 each passes 500.
                        data = new ContestDetailsParcelable(contest.getmContestId(), contest.getmRunningContestId(), contest.getmMatchid(),
                                contest.getmEntryFees(), contest.getmTitle(), contest.getmNumTeams(), contest.getContestTotalWinners(
                                contest.getmPrizesList()), contest.getmNumTeams() * contest.getmEntryFees());
                    }
                    successIntent.putExtra("selected_contest_details_object", data);
                    successIntent.putExtra("selected_match_title", myTeams.matchTitle);
                    successIntent.putExtra("selected_match_id", myTeams.matchId);
                    // CLEAR_TOP
                    successIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // CLEAR_TOP closes the screens above an existing success screen in this task
                    // instead of stacking another one on top of them.
                    myTeams.startActivity(successIntent);
                } else if (response.code() == 403 && myTeams.alert403Popup != null) {
                    myTeams.confirmEntryLayout.setVisibility(View.GONE);
                    myTeams.alert403Popup.setVisibility(View.VISIBLE);
                } else {
                    AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
                    // Falls back to the server_not_responding string when the body does not parse
                    // or carries no message.
                    AIOApplication.showShortToast(myTeams.activity, errorResponse != null && errorResponse.getmMessage() != null
                            ? errorResponse.getmMessage() : myTeams.getResources().getString(StringResources.server_not_responding));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Network failures skip any body parsing and go straight to each kind's error state.
        switch (kind) {
            case 26:
                // Kind 26 only hides the loader; the coupon list and count stay as they were.
                AIOApplication.hideLoader();
                return;
            case 24: {
                BingoActivity bingo = (BingoActivity) target;
                bingo.tablesShimmerLayout.setVisibility(View.GONE);
                // Same as an error status for kind 24: an empty list is cached and the tech-issue
                // layout is shown.
                AIOApplication.cacheLobbyCards(new ArrayList<>());
                bingo.techIssueLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 25:
                ((CallbreakActivity) target).showBannerError();
                return;
            case 28: {
                GamezopLobbyActivity gamezop = (GamezopLobbyActivity) target;
                gamezop.rummyShimmer.setVisibility(View.GONE);
                AIOApplication.cacheLobbyCards(new ArrayList<>());
                gamezop.techIssueLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 29: {
                MyTeamsForContestActivity myTeams = (MyTeamsForContestActivity) target;
                AIOApplication.dismissProgressDialog();
                // Always the generic message, since a failure has no error body to read.
                AIOApplication.showShortToast(myTeams.activity, myTeams.getResources().getString(StringResources.server_not_responding));
                return;
            }
            default:
                return;
        }
    }
}
