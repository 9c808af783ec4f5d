/*
 * Routes answers of single Retrofit calls and pull-to-refresh gestures to the screen chosen by
 * kind, casting target to that screen's class. onRefresh acts only for kinds 24 and 26: it clears
 * the list, notifies the adapter, resets the pagination listener and loads page 0 again.
 * onResponse and onFailure act only for kinds 23, 25, 27, 28 and 29. In those cases they fill
 * offer lists, write lobby tables into the app-wide cache, or start the game page after a quiz
 * entry is accepted. Any other kind is ignored by the method receiving it.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wd.games.AddCashActivity2;
import com.wd.games.BonusTransactionHistory;
import com.wd.games.CouponsActivity;
import com.wd.games.GamesLobbyActivity;
import com.wd.games.LudoActivity;
import com.wd.games.PotraitGameWebviewActivity;
import com.wd.games.QuizContestDetailActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.JoshBuyInCallResponseData;
import com.wd.games.model.OffersResponseData;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.DepositHistoryFragment;
import app.callbacks.StringResources;
import app.ui2.MultiTypeAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import text.font.ErrorResponseParser;

/**
 * App Retrofit callbacks and pull-to-refresh listeners that the build merged into this library
 * package; kind picks the screen (the type target is cast to).
 * Callbacks: 23 AddCashActivity2 and 25 CouponsActivity offers, 27 GamesLobbyActivity and
 * 28 LudoActivity tables, 29 QuizContestDetailActivity quiz joined.
 * Refresh: 24 BonusTransactionHistory, 26 DepositHistoryFragment reload their first page.
 */
public final class r8_2 implements Callback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The screen to update. It must be the class the kind's case casts to, or the callback throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in every method. The refresh kinds and the callback kinds don't overlap.
     */
    public final int kind;

    public r8_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 24: {
                BonusTransactionHistory history = (BonusTransactionHistory) target;
                // The spinner is stopped right away. The reload below shows its own progress
                // through the list.
                history.swipeRefreshLayout.setRefreshing(false);
                history.transactions.clear();
                history.historyAdapter.notifyDataSetChanged();
                // Resetting the count and loading flag puts the pagination listener back in step
                // with the now-empty list before page 0 is requested.
                history.paginationListener.itemCount = 0;
                history.paginationListener.loading = false;
                // Page 0 is the first page, so the history is rebuilt from the start.
                history.loadTransactions2(0);
                return;
            }
            case 26: {
                DepositHistoryFragment history = (DepositHistoryFragment) target;
                history.swipeRefresh.setRefreshing(false);
                history.transactions.clear();
                history.adapter.notifyDataSetChanged();
                // Same reset as case 24, done for the deposit list and its scroll listener.
                history.scrollListener.itemCount = 0;
                history.scrollListener.loading = false;
                history.loadDeposits(0);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 23: {
                AddCashActivity2 addCash = (AddCashActivity2) target;
                addCash.shimmerLayout.setVisibility(View.GONE);
                // The list is cleared before the success check. The adapter update and visibility
                // code below run on every answer, so an error also shows the empty label.
                addCash.offersList.clear();
                if (response.isSuccessful() && response.body() != null) {
                    List<OffersResponseData> offers = (List<OffersResponseData>) response.body();
                    // Offers are cached before the lookup, because getDiwaliOffer reads from that
                    // cache.
                    AIOApplication.cacheOffers(offers);
                    // Assigned on every successful answer, so a special offer from an earlier load
                    // is replaced, or set to null, here.
                    addCash.specialOffer = AIOApplication.getDiwaliOffer();
                    if (addCash.specialOffer != null) {
                        addCash.specialOfferLayout.setVisibility(View.VISIBLE);
                        // The cashback is placed between "Get ₹" and " Extra". For example, 100
                        // gives "Get ₹100 Extra".
                        addCash.specialCouponCashbackText.setText("Get ₹" + addCash.specialOffer.getCouponCashback() + " Extra");
                    } else {
                        addCash.specialOfferLayout.setVisibility(View.GONE);
                    }
                    for (OffersResponseData offer : offers) {
                        // The comparison is by reference, so the special offer shows only in its
                        // own layout and not again in the list. If it is one of 5 offers received,
                        // 4 rows remain.
                        if (offer != addCash.specialOffer) {
                            addCash.offersList.add(offer);
                        }
                    }
                }
                addCash.couponsAdapter.notifyDataSetChanged();
                // The recycler shows when one or more offers remain after filtering, and the empty
                // label shows otherwise.
                if (addCash.offersList.size() > 0) {
                    addCash.couponsRecyclerView.setVisibility(View.VISIBLE);
                    addCash.emptyCouponsLabel.setVisibility(View.GONE);
                } else {
                    addCash.couponsRecyclerView.setVisibility(View.GONE);
                    addCash.emptyCouponsLabel.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 25: {
                CouponsActivity coupons = (CouponsActivity) target;
                coupons.shimmerLayout.setVisibility(View.GONE);
                // A null or empty body and an HTTP error all lead to the same no_coupons_available
                // message.
                if (response.isSuccessful() && response.body() != null && ((List) response.body()).size() > 0) {
                    List<OffersResponseData> offers = (List<OffersResponseData>) response.body();
                    AIOApplication.cacheOffers(offers);
                    // Offer rows (type 2) report taps to the screen as OfferSelectionListener.
                    AppHelpers.setLinearLayout(1, coupons.couponRecyclerView);
                    // A new adapter is built for each answer, over the offers that were just
                    // cached.
                    coupons.couponRecyclerView.setAdapter(new MultiTypeAdapter(coupons.self, offers, 2, 0));
                    coupons.couponRecyclerView.setVisibility(View.VISIBLE);
                    coupons.emptyMessageView.setVisibility(View.GONE);
                } else {
                    coupons.couponRecyclerView.setVisibility(View.GONE);
                    coupons.emptyMessageView.setVisibility(View.VISIBLE);
                    coupons.emptyMessageView.setText(coupons.getResources().getString(StringResources.no_coupons_available));
                }
                return;
            }
            case 27: {
                GamesLobbyActivity lobby = (GamesLobbyActivity) target;
                // The shimmer is hidden on every answer before branching.
                lobby.rummyShimmerLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A null body is treated like an empty list.
                    if (response.body() != null && ((List) response.body()).size() > 0) {
                        AIOApplication.cacheLobbyCards((List) response.body());
                        lobby.techIssueLayout.setVisibility(View.GONE);
                        lobby.emptyTablesText.setVisibility(View.GONE);
                        lobby.hotDealsRecyclerView.setVisibility(View.VISIBLE);
                        // The lobby cards are refreshed only after the cache has been filled
                        // above.
                        lobby.refreshLobbyCards();
                        return;
                    }
                    // An empty or null body stores an empty cache and shows the empty-tables text.
                    AIOApplication.cacheLobbyCards(new ArrayList<>());
                    lobby.emptyTablesText.setVisibility(View.VISIBLE);
                } else {
                    AIOApplication.cacheLobbyCards(new ArrayList<>());
                    lobby.techIssueLayout.setVisibility(View.VISIBLE);
                }
                // Reached on the empty and HTTP-error paths.
                lobby.isLoadingLobby = false;
                return;
            }
            case 28: {
                LudoActivity ludo = (LudoActivity) target;
                // Same table flow as case 27, without a loading flag.
                ludo.rummyShimmer.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body() != null && ((List) response.body()).size() > 0) {
                        AIOApplication.cacheLobbyCards((List) response.body());
                        ludo.techIssueLayout.setVisibility(View.GONE);
                        ludo.emptyTablesLabel.setVisibility(View.GONE);
                        ludo.hotDealsList.setVisibility(View.VISIBLE);
                        ludo.showTableList();
                    } else {
                        AIOApplication.cacheLobbyCards(new ArrayList<>());
                        ludo.emptyTablesLabel.setVisibility(View.VISIBLE);
                    }
                } else {
                    AIOApplication.cacheLobbyCards(new ArrayList<>());
                    ludo.techIssueLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 29: {
                QuizContestDetailActivity quiz = (QuizContestDetailActivity) target;
                // The progress dialog closes first, whatever the answer.
                AIOApplication.dismissProgressDialog();
                if (response.isSuccessful()) {
                    // The body's wager and table ids go into the launch extras below.
                    JoshBuyInCallResponseData msg = (JoshBuyInCallResponseData) response.body();
                    quiz.confirmEntryLayout.setVisibility(View.GONE);
                    // The quiz is played on the portrait game page, which builds its launch URL
                    // from the wager and the two contest ids.
                    Intent intent = new Intent(quiz.activity, PotraitGameWebviewActivity.class);
                    Bundle intentValues = new Bundle();
                    intentValues.putString("aio_launch_in_game_type", "quiz");
                    intentValues.putString("aio_buy_in_table_wagerid", msg.getmWagerId());
                    intentValues.putString("aio_buy_in_tableid", msg.getmTableId());
                    // Both ids come from the contest details already held by the screen. One is
                    // the contest id and the other is the details record's own id.
                    intentValues.putInt("aio_launch_in_quiz_contest_id", quiz.contestDetails.getContestInfo().getmDetails().getContestId());
                    intentValues.putInt("aio_launch_in_quiz_contest_details_id", quiz.contestDetails.getContestInfo().getmDetails().getId());
                    intent.putExtras(intentValues);
                    // The flag and overridePendingTransition(0, 0) together suppress the opening
                    // animation.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    quiz.startActivity(intent);
                    quiz.overridePendingTransition(0, 0);
                } else if (response.code() == 403) {
                    quiz.confirmEntryLayout.setVisibility(View.GONE);
                    if (quiz.alert403Popup != null) {
                        quiz.alert403Popup.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For other error codes, the toast shows the parsed message when present,
                    // otherwise server_not_responding.
                    AIOErrorResponse errorResponse = ErrorResponseParser.parse(response);
                    AIOApplication.showShortToast(quiz.activity, errorResponse != null && errorResponse.getmMessage() != null
                            ? errorResponse.getmMessage() : quiz.getResources().getString(StringResources.server_not_responding));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Runs when no HTTP answer arrived. Each case shows the same state as that kind's
        // failed-response path.
        switch (kind) {
            case 23: {
                AddCashActivity2 addCash = (AddCashActivity2) target;
                addCash.shimmerLayout.setVisibility(View.GONE);
                // offersList is not cleared here. The recycler is hidden and the empty label shown
                // instead.
                addCash.couponsRecyclerView.setVisibility(View.GONE);
                addCash.emptyCouponsLabel.setVisibility(View.VISIBLE);
                return;
            }
            case 25: {
                CouponsActivity coupons = (CouponsActivity) target;
                coupons.shimmerLayout.setVisibility(View.GONE);
                coupons.couponRecyclerView.setVisibility(View.GONE);
                coupons.emptyMessageView.setVisibility(View.VISIBLE);
                // Shows server_not_responding, where the onResponse error path shows
                // no_coupons_available.
                coupons.emptyMessageView.setText(coupons.getResources().getString(StringResources.server_not_responding));
                return;
            }
            case 27: {
                GamesLobbyActivity lobby = (GamesLobbyActivity) target;
                lobby.rummyShimmerLayout.setVisibility(View.GONE);
                // The cache is emptied and the loading flag reset, as in the HTTP-error branch.
                AIOApplication.cacheLobbyCards(new ArrayList<>());
                lobby.techIssueLayout.setVisibility(View.VISIBLE);
                lobby.isLoadingLobby = false;
                return;
            }
            case 28: {
                LudoActivity ludo = (LudoActivity) target;
                ludo.rummyShimmer.setVisibility(View.GONE);
                // Same as case 27, without a loading flag.
                AIOApplication.cacheLobbyCards(new ArrayList<>());
                ludo.techIssueLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 29: {
                QuizContestDetailActivity quiz = (QuizContestDetailActivity) target;
                AIOApplication.dismissProgressDialog();
                // Dismisses the dialog and shows server_not_responding, since there is no error
                // body to read.
                AIOApplication.showShortToast(quiz.activity, quiz.getResources().getString(StringResources.server_not_responding));
                return;
            }
            default:
                return;
        }
    }
}
