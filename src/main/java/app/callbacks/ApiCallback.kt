/*
 * Routes the result of a Retrofit call back to the screen that made it. The integer kind, fixed at
 * construction, picks a branch, and owner is cast to the screen class that branch expects, so a
 * kind paired with the wrong owner type fails with a ClassCastException. Three overrides of
 * ApiResponseCallback share this dispatch: onSuccessResponse handles a returned Response,
 * onErrorResponse handles an error Response that may be null, and onFailure handles a Throwable.
 * Branches write parsed bodies into the owner's fields, lists and views, and several copy balance,
 * token, profile and email values into AIOApplication, where other branches read them back.
 */
package app.callbacks

import android.content.Context
import android.util.Log
import android.view.View
import app.betby.GameWebFragment
import app.betby.MyMatchesFragment2
import app.betby.ReferEarnFragment
import app.betby.SpecialContestsFragment
import app.deposit.ImageLoader
import app.log.AppLogger
import app.network.ApiResponseCallback
import app.storage.prefs.OtpDialog
import app.storage.prefs.SharedPrefsManager
import app.ui2.GameListAdapter
import app.ui2.ItemFragmentStateAdapter
import app.ui2.MatchesAdapter
import app.ui2.TransactionListAdapter
import logging.ErrorLogger
import com.google.android.gms.internal.firebase_auth_api.AppHelpers
import com.wd.games.AIOActivity
import com.wd.games.AddCashActivity
import com.wd.games.AddCashActivity2
import com.wd.games.AllGamesActivity
import com.wd.games.ContestJoinedUserHistoryActivity
import com.wd.games.EditProfileActivity
import com.wd.games.FantasyMatchesActivity
import com.wd.games.GLPokerGameWebviewActivity
import com.wd.games.HowtoPlayActivity
import com.wd.games.LoyaltyProgramActivity
import com.wd.games.MyTeamsForContestActivity
import com.wd.games.ProfileActivity
import com.wd.games.QuizContestDetailActivity
import com.wd.games.WithdrawalTransactionsActivity
import com.wd.games.fragment.MyMatchesGameHistoryFragment
import com.wd.games.fragment.WalletFragment1
import com.wd.games.model.AIORefreshTokenResponseData
import com.wd.games.model.AioReferAFriendResponseData
import com.wd.games.model.FantasyAllMatchesResponseData
import com.wd.games.model.LoyaltyPrivilegesData
import com.wd.games.model.JoshFetchBalanceResponseData
import com.wd.games.model.JoshProfileDetailsResponseData
import com.wd.games.model.JoshWithdrawalTransactionsResponseData
import com.wd.games.model.QuizLeaderboard
import com.wd.games.model.LobbyGamesResponse
import com.wd.games.model.PokerGameUrlResponse
import com.wd.games.model.SpecialContestData
import com.wd.games.model.GameHistoryResponse
import com.wd.games.transaction.TransactionHistory
import com.wd.games.util.AIOApplication
import listeners.LeaderboardClickListener
import java.util.Collections
import retrofit2.Call
import retrofit2.Response
import text.font.ErrorResponseParser
import app.analytics.AnalyticsLogger
import com.wd.games.R

/**
 * owner is kept untyped and is cast only inside a branch, so one class can serve many screens.
 * kind decides both the cast and the body type expected, and the same kind number means the same
 * screen in all three handlers. context is passed to the base class with a second argument of 0.
 */
class ApiCallback<T>(
    private val owner: Any,
    context: Context,
    private val kind: Int
) : ApiResponseCallback<T>(context, 0) {

    /**
     * Each branch casts owner and, for most kinds, checks isSuccessful itself, so a non-2xx
     * response reaching here usually changes nothing. Kinds 7 and 10 read the body without that
     * check. Kinds not listed, such as 20, fall to the else branch, which treats owner as an
     * OtpDialog.
     */
    override fun onSuccessResponse(apiResponse: Response<*>) {
        when (kind) {
            // Auto sign-in token refresh
            0 -> {
                // The status is read before branching so that a 401 can be told apart from other
                // failures and send the user to sign-up.
                val status = apiResponse.code()
                if (apiResponse.isSuccessful) {
                    val mContext = owner as AIOActivity
                    // The body is cast to AIORefreshTokenResponseData twice, once for the log text
                    // and once to keep. Both casts assume the same body type.
                    Log.d("com.wd.games.AIOActivity", "getRegisterLoginApiCall Success - " + (apiResponse.body() as AIORefreshTokenResponseData).toString())
                    val registerLoginResponseData = apiResponse.body() as AIORefreshTokenResponseData
                    // Token, username and user id are stored in AIOApplication against the
                    // activity's currentActivity, and logLogin then records the login with the
                    // label "Auto SignIn".
                    AIOApplication.setAccessToken(mContext.currentActivity, registerLoginResponseData.getmServerAccessToken())
                    AIOApplication.setUsername(mContext.currentActivity, registerLoginResponseData.getmUsername())
                    AIOApplication.setUserId(mContext.currentActivity, registerLoginResponseData.getmUserId())
                    AIOApplication.logLogin(mContext.currentActivity, "Auto SignIn")
                } else if (status == 401) {
                    (owner as AIOActivity).openSignUp()
                } else {
                    // Any status other than a success or a 401 is only logged, and the user stays
                    // on the current screen.
                    Log.d("com.wd.games.AIOActivity", "getRegisterLoginApiCall UnSuccessfull - ")
                }
            }

            // Balance for Add Cash
            1 -> {
                // The fetched balance is kept on the activity as balanceData, and three of its
                // totals are mirrored into AIOApplication, so other screens can read the latest
                // balance.
                if (apiResponse.isSuccessful) {
                    val addCashActivity = owner as AddCashActivity
                    addCashActivity.balanceData = apiResponse.body() as JoshFetchBalanceResponseData
                    // The value stored as the current balance is the combined balance and bonus
                    // sum, not the cash total alone. Bonus and cash are stored separately on the
                    // next two lines.
                    AIOApplication.setCurrentBalance(addCashActivity.balanceData.getmCurrentBalanceBonusSum(), addCashActivity.activity)
                    AIOApplication.setCurrentBonusMoney(addCashActivity.balanceData.getmTotalBonus(), addCashActivity.activity)
                    AIOApplication.setCurrentCashMoney(addCashActivity.balanceData.getmTotalCash(), addCashActivity.activity)
                    (addCashActivity.balanceData.getNumDeposits())
                }
            }

            // Balance for Add Cash 2
            2 -> {
                // Same handling as kind 1, but for AddCashActivity2. Its balanceData field
                // receives the body and feeds the same three AIOApplication setters.
                if (apiResponse.isSuccessful) {
                    val addCashActivity = owner as AddCashActivity2
                    addCashActivity.balanceData = apiResponse.body() as JoshFetchBalanceResponseData
                    AIOApplication.setCurrentBalance(addCashActivity.balanceData.getmCurrentBalanceBonusSum(), addCashActivity.activity)
                    AIOApplication.setCurrentBonusMoney(addCashActivity.balanceData.getmTotalBonus(), addCashActivity.activity)
                    AIOApplication.setCurrentCashMoney(addCashActivity.balanceData.getmTotalCash(), addCashActivity.activity)
                    (addCashActivity.balanceData.getNumDeposits())
                }
            }

            // All Games
            3 -> {
                if (apiResponse.isSuccessful) {
                    val allGamesActivity = owner as AllGamesActivity
                    // The games are appended to the list, not swapped in, so a second successful
                    // response adds its games after the first set.
                    allGamesActivity.games.addAll(apiResponse.body() as Collection<LobbyGamesResponse>)
                    // notifyDataSetChanged redraws the whole grid, because the number of items
                    // added is not tracked.
                    allGamesActivity.gamesAdapter.notifyDataSetChanged()
                }
            }

            // Contest Joined User History
            4 -> {
                // Both success and a non-null body are needed here, because every line below casts
                // the body to SpecialContestData and reads it directly.
                if (apiResponse.isSuccessful && apiResponse.body() != null) {
                    val history = owner as ContestJoinedUserHistoryActivity
                    history.txtContestName.text = (apiResponse.body() as SpecialContestData).name
                    history.txtTitle.text = (apiResponse.body() as SpecialContestData).title
                    history.txtSubTitle.text = (apiResponse.body() as SpecialContestData).description
                    // The contest period is shown as two dates from AnalyticsLogger.formatDate
                    // joined by " - ", start first and end second.
                    history.txtTime.text = AnalyticsLogger.formatDate((apiResponse.body() as SpecialContestData).startAt) +
                            " - " +
                            AnalyticsLogger.formatDate((apiResponse.body() as SpecialContestData).endAt)
                    // The winner count is worked out from the contest's own prize list and shown
                    // with a suffix. A count of 12 shows as "12 Winners".
                    history.txtWinningCashDisplay.text = (apiResponse.body() as SpecialContestData).getContestTotalWinners((apiResponse.body() as SpecialContestData).getmPrizesList()).toString() +
                            " Winners"
                }
            }

            // Fantasy Matches
            5 -> {
                // The loading shimmer is swapped for the list only while it is still visible.
                // isLoading and the pull-to-refresh spinner are reset before the status check, so
                // a non-2xx response still ends the loading state.
                val fragment = owner as FantasyMatchesActivity
                if (fragment.matchesShimmer.visibility == View.VISIBLE) {
                    fragment.matchesShimmer.visibility = View.GONE
                    fragment.upcomingMatchesRecycler.visibility = View.VISIBLE
                }
                fragment.isLoading = false
                fragment.refreshLayout.isRefreshing = false

                if (apiResponse.isSuccessful) {
                    // loadedMatches receives every match in the body, including ones already
                    // started. upcomingMatches, filled below, gets only the future ones.
                    fragment.loadedMatches.addAll(apiResponse.body() as Collection<FantasyAllMatchesResponseData>)
                    val newMatches = apiResponse.body() as List<FantasyAllMatchesResponseData>?
                    val futureMatches = ArrayList<FantasyAllMatchesResponseData>()
                    if (newMatches != null && newMatches.size > 0) {
                        // Keep only matches that have not started yet
                        for (match in newMatches) {
                            // The clock is read again for each match, so a long list is compared
                            // against a slightly later time toward its end.
                            val currentTimeMillis = System.currentTimeMillis()
                            // The start time is in seconds and is scaled to milliseconds before
                            // being compared with now. A start of 1,000 s becomes 1,000,000 ms,
                            // and with a clock of 999,000 ms the difference is 1,000, so the match
                            // is kept. A start equal to now gives 0 and is dropped.
                            if (match.getmStartDateTimestampInSeconds() * 1000L - currentTimeMillis > 0L) {
                                futureMatches.add(match)
                            }
                        }
                    }
                    // Future matches are appended, so paging adds to what earlier responses
                    // loaded.
                    fragment.upcomingMatches.addAll(futureMatches)
                    fragment.matchAdapter.notifyDataSetChanged()
                    // The empty check looks at the whole upcomingMatches list, so the message
                    // shows only when no response so far has produced an upcoming match.
                    if (fragment.upcomingMatches.size == 0) {
                        fragment.emptyMessageLabel.visibility = View.VISIBLE
                        fragment.emptyMessageLabel.text = fragment.activity.resources.getString(R.string.no_matches_found)
                    } else {
                        fragment.emptyMessageLabel.visibility = View.GONE
                        // When a deep link has set deeplinkTableId, the loaded matches are
                        // searched for one whose id, as a string, equals it ignoring case. Started
                        // matches are searched too, because the search runs over loadedMatches.
                        if (fragment.deeplinkTableId != null) {
                            for (i in fragment.loadedMatches.indices) {
                                if ((fragment.loadedMatches.get(i) as FantasyAllMatchesResponseData).getmId().toString().equals(fragment.deeplinkTableId, ignoreCase = true)) {
                                    if (fragment.matchAdapter != null) {
                                        fragment.matchAdapter.openMatchContests(fragment.loadedMatches.get(i) as FantasyAllMatchesResponseData)
                                        // The id is cleared once its contests open, so later pages
                                        // do not open the same match again. The return stops both
                                        // the search and the handler.
                                        fragment.deeplinkTableId = null
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Get GL Poker Game URL
            6 -> {
                val match = owner as GLPokerGameWebviewActivity
                val mActivity = match.activity
                // The progress indicator is dismissed before the status check, so it closes
                // whatever the outcome.
                match.dismissProgress()
                if (apiResponse.isSuccessful) {
                    val pokerGameUrlResponse = apiResponse.body() as PokerGameUrlResponse?
                    if (pokerGameUrlResponse != null) {
                        // A URL counts as usable only if it is both non-null and non-empty.
                        // Otherwise a toast says so and no web view is set up.
                        if (pokerGameUrlResponse.url != null && !pokerGameUrlResponse.url.isEmpty()) {
                            // The whole response is stored app-wide in AIOApplication.pokerGameUrl
                            // before setupWebView is called on the activity.
                            AIOApplication.pokerGameUrl = pokerGameUrlResponse
                            match.setupWebView()
                        } else {
                            AIOApplication.showShortToast(mActivity, "URL is Null or Empty")
                        }
                    } else {
                        // A successful status with a null body gets the generic
                        // something_went_wromg message instead of the URL toast.
                        AIOApplication.showShortToast(match.activity, match.activity.resources.getString(R.string.something_went_wromg))
                    }
                }
            }

            // How To Play
            7 -> {
                val fragment = owner as HowtoPlayActivity
                // The body is appended without a status check.
                fragment.gamesList.addAll(apiResponse.body() as Collection<LobbyGamesResponse>)
                // While FeatureFlags.enabledFlag is set, an entry holding only the name "How To
                // Play" is put at index 0, so it shows ahead of the fetched games.
                if (FeatureFlags.enabledFlag) {
                    val game = LobbyGamesResponse()
                    game.gameName = "How To Play"
                    fragment.gamesList.add(0, game)
                }
                // The adapter is told about the new items before showGrid switches the screen to
                // the grid.
                fragment.gamesAdapter.notifyDataSetChanged()
                fragment.showGrid()
            }

            // Loyalty Program
            8 -> {
                // The shimmer is stopped and hidden before the status check, so it goes away for
                // any response.
                val fragment = owner as LoyaltyProgramActivity
                fragment.shimmerContainer.stopShimmer()
                fragment.shimmerContainer.visibility = View.GONE
                if (apiResponse.isSuccessful) {
                    fragment.viewPager.visibility = View.VISIBLE
                    fragment.errorText.visibility = View.GONE
                    // The privileges list replaces imgList rather than adding to it, and a new
                    // ItemFragmentStateAdapter is built from it on each successful response.
                    fragment.imgList = apiResponse.body() as List<LoyaltyPrivilegesData>
                    if (fragment.imgList.size > 0) {
                        val adapter = ItemFragmentStateAdapter(fragment.supportFragmentManager, fragment.activity, fragment.imgList)
                        fragment.viewPager.adapter = adapter
                        val profileData = AIOApplication.loyaltyProfile
                        if (profileData != null && profileData.loyaltylevel != 0) {
                            // Loyalty levels start at 1 and pager pages at 0, so level 3 opens
                            // page 2. A missing profile or a level of 0 leaves the pager on its
                            // default page. The profile is the one stored by the kind 10 branch.
                            fragment.viewPager.currentItem = profileData.loyaltylevel - 1
                        }
                    } else {
                        fragment.viewPager.visibility = View.GONE
                        fragment.errorText.visibility = View.VISIBLE
                    }
                }
            }

            // Balance Check
            9 -> {
                // Besides mirroring the balance into AIOApplication like kinds 1 and 2, this
                // branch keeps the bonus and cash totals on the activity to price the contest
                // entry.
                if (apiResponse.isSuccessful) {
                    val balanceResponse = apiResponse.body() as JoshFetchBalanceResponseData
                    val data = balanceResponse.getmCurrentBalanceBonusSum()
                    val match = owner as MyTeamsForContestActivity
                    AIOApplication.setCurrentBalance(data, match.activity)
                    AIOApplication.setCurrentBonusMoney(balanceResponse.getmTotalBonus(), match.activity)
                    AIOApplication.setCurrentCashMoney(balanceResponse.getmTotalCash(), match.activity)
                    match.bonusAmount = balanceResponse.getmTotalBonus()
                    match.walletBalance = balanceResponse.getmTotalCash()
                    // The bonus applied is capped at whichever is lower, maxBonus or the available
                    // bonus. For example, with entryFee 50, maxBonus 10 and a bonus of
                    // 6, the bonus used is 6 and entryCharge is 44. With a bonus of 25, the bonus
                    // used is 10 and entryCharge is 40.
                    val bonusUsage = Math.min(match.maxBonus, match.bonusAmount)
                    // entryCharge is what the user pays from deposit and winnings once the capped
                    // bonus is taken off entryFee.
                    match.entryCharge = match.entryFee - bonusUsage
                    match.bonusText.text = bonusUsage.toString()
                    match.depositAndWinningsText.text = match.entryCharge.toString()
                    // The paying text and the pay button show the full entryFee. Only
                    // depositAndWinningsText shows the amount left after the bonus.
                    match.youArePayingText.text = "Rs. " + match.entryFee
                    match.payAndConfirmButton.text = String.format(match.activity.resources.getString(R.string.pay), match.entryFee)
                }
            }

            // Profile Details
            10 -> {
                // This branch reads the body without checking isSuccessful, and the progress
                // indicator is dismissed before anything else.
                val activity = owner as ProfileActivity
                val mActivity = activity.activity
                activity.dismissProgress()
                // profileDetails on the activity receives the body, and every later line reads
                // from it.
                activity.profileDetails = apiResponse.body() as JoshProfileDetailsResponseData
                // The avatar is loaded by URL into userIcon. The same URL is also saved below
                // under aoi_userprofileurl.
                ImageLoader.loadImage(activity.activity, activity.userIcon, activity.profileDetails.getmProfilePicUrl())
                activity.userNameText.text = "Player Name - " + activity.profileDetails.getmUserName()
                if (activity.userNameText.text.toString().trim { it <= ' ' }.isEmpty()) {
                    activity.userNameText.text = "Player Name - " + activity.profileDetails.getmUserName()
                }
                // The phone number is shown in userIdText.
                activity.userIdText.text = activity.profileDetails.getmPhoneNumber()
                val firstname = activity.profileDetails.getmFirstName()
                // getInstance is called before each preference write, and the order is kept
                // around every put call.
                SharedPrefsManager.getInstance(activity.activity)
                // The first name goes only into shared preferences. Username, phone and email go
                // through AIOApplication setters on the lines that follow.
                SharedPrefsManager.putStringPref("aoi_firstname", firstname)
                AIOApplication.setUsername(activity.activity, activity.profileDetails.getmUserName())
                AIOApplication.setUserPhoneNumber(activity.activity, activity.profileDetails.getmPhoneNumber())
                AIOApplication.setEmail(activity.activity, activity.profileDetails.getmEmail())
                SharedPrefsManager.getInstance(activity.activity)
                SharedPrefsManager.putStringPref("aoi_userprofileurl", activity.profileDetails.getmProfilePicUrl())
                SharedPrefsManager.getInstance(activity.activity)
                SharedPrefsManager.putBooleanPref("aoi_isbankaccount_verified", activity.profileDetails.ismIsBankAcctVerified())
                SharedPrefsManager.getInstance(activity.activity)
                SharedPrefsManager.putBooleanPref("aoi_iskyc_verified", activity.profileDetails.ismIsKycVerified())
                // loyaltyLevelEnabled and loyaltyProfile are copied to AIOApplication only when
                // present, so a response without them leaves the earlier app-wide values in place.
                if (activity.profileDetails.loyaltyLevelEnabled != null) {
                    AIOApplication.pendingValue = activity.profileDetails.loyaltyLevelEnabled
                }
                if (activity.profileDetails.loyaltyProfile != null) {
                    AIOApplication.loyaltyProfile = activity.profileDetails.loyaltyProfile
                }
            }

            // Leaderboard
            11 -> {
                // The shimmer is hidden and the list shown only on success. The error and failure
                // branches for kind 11 handle the other outcomes.
                if (apiResponse.isSuccessful) {
                    val detailActivity = owner as QuizContestDetailActivity
                    detailActivity.leaderboardShimmer.visibility = View.GONE
                    detailActivity.allTeamsRecycler.visibility = View.VISIBLE
                    detailActivity.leaderboardList.addAll(apiResponse.body() as Collection<QuizLeaderboard>)
                    // New entries are appended and the whole list is then re-sorted with the
                    // LeaderboardClickListener(15) comparator, so older and newer entries end up
                    // in one order.
                    Collections.sort(detailActivity.leaderboardList, LeaderboardClickListener(15))
                    // A new GameListAdapter over the sorted list is created and installed on every
                    // successful response, together with a fixed size and a layout from
                    // AppHelpers.setLinearLayout(1, …).
                    detailActivity.leaderboardAdapter = GameListAdapter(detailActivity.activity, detailActivity.leaderboardList, detailActivity.contestTitle, 4)
                    detailActivity.allTeamsRecycler.setHasFixedSize(true)
                    AppHelpers.setLinearLayout(1, detailActivity.allTeamsRecycler)
                    detailActivity.allTeamsRecycler.adapter = detailActivity!!.leaderboardAdapter
                }
            }

            // Withdrawal Transactions
            12 -> {
                // The shimmer is hidden and the adapter installed whatever the status. A non-2xx
                // response therefore still leaves an attached, possibly empty list.
                val token = owner as WithdrawalTransactionsActivity
                token.shimmerLayout.visibility = View.GONE
                if (apiResponse.isSuccessful) {
                    val withdrawalData = apiResponse.body() as JoshWithdrawalTransactionsResponseData
                    // Withdrawal entries are appended to the activity's transactions list, which
                    // the new TransactionListAdapter then wraps.
                    token.transactions.addAll(withdrawalData.getmWithdrawalTxns())
                }
                token.transactionsAdapter = TransactionListAdapter(token.activity, token.transactions, false, 1)
                token.transactionsRecyclerView.setHasFixedSize(true)
                AppHelpers.setLinearLayout(1, token.transactionsRecyclerView)
                token.transactionsRecyclerView.adapter = token!!.transactionsAdapter
            }

            // Get Poker Game URL
            13 -> {
                val game = owner as GameWebFragment
                // goBackToActivity runs first, before any status check, for every response of this
                // kind.
                GameWebFragment.goBackToActivity(game)
                if (apiResponse.isSuccessful) {
                    val responseUrl = apiResponse.body() as PokerGameUrlResponse?
                    if (responseUrl != null) {
                        if (responseUrl.url != null && !responseUrl.url.isEmpty()) {
                            // Each non-null body leads to setupWebView. It runs with the returned
                            // URL when one is usable, and otherwise with url reset to an empty
                            // string, followed by a toast.
                            game.url = responseUrl.url
                            GameWebFragment.setupWebView(game)
                        } else {
                            game.url = ""
                            GameWebFragment.setupWebView(game)
                            AIOApplication.showShortToast(game.context, "URL is Null or Empty")
                        }
                    } else {
                        // A null body also resets url and sets up the web view, but the toast
                        // shows the generic something_went_wromg text.
                        game.url = ""
                        GameWebFragment.setupWebView(game)
                        AIOApplication.showShortToast(game.context, game.context!!.resources.getString(R.string.something_went_wromg))
                    }
                }
            }

            // My Matches
            14 -> {
                // The shimmer is swapped for the list only while it is visible. loading is cleared
                // before the status check, so the next page can be requested even after a non-2xx
                // response.
                val matches = owner as MyMatchesFragment2
                if (matches.shimmerLayout.visibility == View.VISIBLE) {
                    matches.shimmerLayout.visibility = View.GONE
                    matches.matchesList.visibility = View.VISIBLE
                }
                matches.loading = false
                if (apiResponse.isSuccessful) {
                    // Matches are appended to the fragment's list.
                    matches.matches.addAll(apiResponse.body() as Collection<FantasyAllMatchesResponseData>)
                    // The adapter is created on the first successful response and reused after
                    // that, so later pages only need notifyDataSetChanged.
                    if (matches.adapter != null) {
                        matches.adapter!!.notifyDataSetChanged()
                    } else {
                        matches.adapter = MatchesAdapter(matches.context, matches.matches)
                        matches.matchesList.adapter = matches!!.adapter
                    }
                    // The empty layout and the list swap places only when their visibility has to
                    // change. An empty result hides a visible list, and a non-empty one restores a
                    // hidden list.
                    if (matches!!.matches.size == 0) {
                        if (matches!!.matchesList.visibility == View.VISIBLE) {
                            matches!!.emptyLayout.visibility = View.VISIBLE
                            matches!!.matchesList.visibility = View.GONE
                        }
                    } else {
                        if (matches!!.matchesList.visibility == View.GONE) {
                            matches!!.emptyLayout.visibility = View.GONE
                            matches!!.matchesList.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // My Matches Game History
            15 -> {
                // Game history follows the same steps as kind 14, but the items are appended
                // without any adapter call here.
                val game = owner as MyMatchesGameHistoryFragment?
                if (game!!.shimmerLayout.visibility == View.VISIBLE) {
                    game!!.shimmerLayout.visibility = View.GONE
                    game!!.historyRecycler.visibility = View.VISIBLE
                }
                game!!.loading = false
                if (apiResponse.isSuccessful) {
                    game!!.items.addAll(apiResponse.body() as Collection<GameHistoryResponse>)
                    // The emptiness check covers all items loaded so far, not just this page.
                    if (game!!.items.size == 0) {
                        if (game!!.historyRecycler.visibility == View.VISIBLE) {
                            game!!.emptyLayout.visibility = View.VISIBLE
                            game!!.historyRecycler.visibility = View.GONE
                        }
                    } else {
                        if (game!!.historyRecycler.visibility == View.GONE) {
                            game!!.emptyLayout.visibility = View.GONE
                            game!!.historyRecycler.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Refer & Earn
            16 -> {
                // showContent runs before the body is read, so the content area appears even when
                // the response carries no data.
                val fragment = owner as ReferEarnFragment
                ReferEarnFragment.showContent(fragment)
                fragment.referData = apiResponse.body() as AioReferAFriendResponseData?
                if (fragment.referData != null) {
                    fragment.couponCodeText.text = fragment.referData!!.getReferralCode()
                    // The bonus text is filled from the refer_earn_bonus_txt format with two
                    // values, the buddy bonus first and the user's own bonus second.
                    fragment.bonusDescText.text = String.format(fragment.context.resources.getString(R.string.refer_earn_bonus_txt), fragment.referData!!.getBuddyBonus(), fragment.referData!!.getBonus())
                }
            }

            // Special Contests
            17 -> {
                // Shimmer off, list on and loading cleared happen before the status check.
                val contests = owner as SpecialContestsFragment
                contests.shimmerLayout.visibility = View.GONE
                contests.contestsRecycler.visibility = View.VISIBLE
                contests.loading = false
                if (apiResponse.isSuccessful) {
                    contests.contests.addAll(apiResponse.body() as Collection<SpecialContestData>)
                    contests.contestsAdapter.notifyDataSetChanged()
                    // When no contests are loaded, the message depends on the selected tab: tab 0
                    // gets no_special_contests_found, and any other tab gets the generic no_data
                    // text.
                    if (contests.contests.size == 0) {
                        contests.emptyMsg.visibility = View.VISIBLE
                        if (contests.selectedTab == 0) {
                            contests.emptyMsg.text = contests.context.resources.getString(R.string.no_special_contests_found)
                        } else {
                            contests.emptyMsg.text = contests.context.resources.getString(R.string.no_data)
                        }
                    }
                }
            }

            // Balance Check
            18 -> {
                val match = owner as WalletFragment1?
                WalletFragment1.showBalanceViews(match)
                // showBalanceViews runs before the status check, for every response of this kind.
                if (apiResponse.isSuccessful) {
                    val balanceResponse = apiResponse.body() as JoshFetchBalanceResponseData
                    // Each amount is shown as the rupee_sign string, a space, then the number. For
                    // a combined sum of 150, the label reads the sign followed by " 150".
                    match!!.totalCashBalValue.text = match!!.context.resources.getString(R.string.rupee_sign) + " " + balanceResponse.getmCurrentBalanceBonusSum()
                    match!!.bonusEarnedValue.text = match!!.context.resources.getString(R.string.rupee_sign) + " " + balanceResponse.getmTotalBonus()
                    match!!.instantCashValue.text = match!!.context.resources.getString(R.string.rupee_sign) + " " + balanceResponse.getInstantBonus()
                    match!!.depositCashValue.text = match!!.context.resources.getString(R.string.rupee_sign) + " " + balanceResponse.getmCurrrentBalance()
                    match!!.winningCashValue.text = match!!.context.resources.getString(R.string.rupee_sign) + " " + balanceResponse.getmWinningCash()
                    // As in kinds 1, 2 and 9, the combined sum, bonus and cash totals are also
                    // stored app-wide.
                    AIOApplication.setCurrentBalance(balanceResponse.getmCurrentBalanceBonusSum(), match!!.context)
                    AIOApplication.setCurrentBonusMoney(balanceResponse.getmTotalBonus(), match!!.context)
                    AIOApplication.setCurrentCashMoney(balanceResponse.getmTotalCash(), match!!.context)
                }
            }

            // Transaction History
            19 -> {
                // Same token refresh as kind 0, with TransactionHistory as the owner and its
                // activity used for storage and for the log tag.
                val status = apiResponse.code()
                if (apiResponse.isSuccessful) {
                    val history = owner as TransactionHistory
                    Log.d("com.wd.games.transaction.TransactionHistory", "getRegisterLoginApiCall Success - " + (apiResponse.body() as AIORefreshTokenResponseData).toString())
                    val registerLoginResponseData = apiResponse.body() as AIORefreshTokenResponseData
                    AIOApplication.setAccessToken(history.activity, registerLoginResponseData.getmServerAccessToken())
                    AIOApplication.setUsername(history.activity, registerLoginResponseData.getmUsername())
                    AIOApplication.setUserId(history.activity, registerLoginResponseData.getmUserId())
                    AIOApplication.logLogin(history.activity, "Auto SignIn")
                } else if (status == 401) {
                    (owner as TransactionHistory).openSignUp()
                } else {
                    Log.d("com.wd.games.transaction.TransactionHistory", "getRegisterLoginApiCall UnSuccessfull - ")
                }
            }
            else -> {
                // Only a successful response does anything here. The global progress dialog is
                // closed first, then the OTP dialog, then the profile screen is updated, and last
                // the email is stored.
                if (apiResponse.isSuccessful) {
                    val editprof = owner as OtpDialog
                    val mContext = editprof.context
                    AIOApplication.dismissProgressDialog()
                    if (editprof.dialog != null) {
                        editprof.dialog!!.dismiss()
                    }
                    if (editprof.holder != null) {
                        // The screen behind the dialog is reached through holder's b and treated
                        // as an EditProfileActivity.
                        val holder = editprof.holder!!.b as EditProfileActivity
                        holder.updateVerifyButton(true)
                        // The email is marked verified, the email in profileDetails is taken from
                        // what is typed in emailEditText, and loadProfileDetails then refreshes
                        // the screen from that state.
                        holder.profileDetails.setEmailVerified(true)
                        holder.profileDetails.setmEmail(holder.emailEditText.getText().toString())
                        holder.loadProfileDetails()
                    }
                    AIOApplication.showShortToast(editprof.context, "Email Verified Successfully")
                    // The email stored app-wide is the dialog's own email value, not the text read
                    // from the profile screen.
                    AIOApplication.setEmail(editprof.context, (editprof.email))
                }
            }
        }
    }

    /**
     * apiResponse may be null here. Kinds with no branch, such as 1 to 4 and 9, do nothing on an
     * error response.
     */
    override fun onErrorResponse(apiResponse: Response<*>?) {
        when (kind) {
            // Auto sign-in token refresh
            0 -> {
                // Only a 401 changes anything. It opens sign-up, just as the same status does in
                // onSuccessResponse.
                if (apiResponse!!.code() == 401) {
                    (owner as AIOActivity).openSignUp()
                }
            }

            // Fantasy Matches
            5 -> {
                // On error the shimmer and any empty message are hidden, but the list is not made
                // visible. The loading flags are reset so a retry or refresh can run.
                val fragment = owner as FantasyMatchesActivity
                if (fragment.matchesShimmer.visibility == View.VISIBLE) {
                    fragment.matchesShimmer.visibility = View.GONE
                }
                if (fragment.emptyMessageLabel.visibility == View.VISIBLE) {
                    fragment.emptyMessageLabel.visibility = View.GONE
                }
                fragment.isLoading = false
                fragment.refreshLayout.isRefreshing = false
            }

            // Get GL Poker Game URL
            6 -> {
                val match = owner as GLPokerGameWebviewActivity
                val mActivity = match.activity
                match.dismissProgress()
                // A 403 gets a fixed message about a blocked state. Any other error has its body
                // parsed by ErrorResponseParser, and the server's message is shown, or
                // server_not_responding when parsing gives null.
                if (apiResponse != null && apiResponse.code() == 403) {
                    AIOApplication.showShortToast(mActivity, "Sorry, Since you are trying to play from a blocked state, cash transactions are blocked.")
                } else {
                    val errorResponse = ErrorResponseParser.parse(apiResponse)
                    AIOApplication.showShortToast(mActivity, if ((errorResponse != null)) errorResponse!!.getmMessage() else match.resources.getString(R.string.server_not_responding))
                }
            }

            // How To Play
            7 -> {
                // When games cannot be fetched, the screen is filled by
                // HowtoPlayActivity.populateGames and then switched to the grid, just as after a
                // success.
                val fragment = owner as HowtoPlayActivity
                HowtoPlayActivity.populateGames(fragment)
                fragment.showGrid()
            }

            // Loyalty Program
            8 -> {
                // On error the pager is hidden and errorText shown, the same end state as a
                // successful but empty privileges list.
                val fragment = owner as LoyaltyProgramActivity
                fragment.shimmerContainer.stopShimmer()
                fragment.shimmerContainer.visibility = View.GONE
                fragment.viewPager.visibility = View.GONE
                fragment.errorText.visibility = View.VISIBLE
            }

            // Profile Details
            10 -> {
                // Only the progress indicator is dismissed. The profile fields keep whatever they
                // showed before.
                val apiResponse_ = owner as ProfileActivity
                val mActivity = apiResponse_.activity
                apiResponse_.dismissProgress()
            }

            // Leaderboard
            11 -> {
                // The shimmer is replaced by the list, which keeps whatever entries it already
                // held.
                val detailActivity = owner as QuizContestDetailActivity
                detailActivity.leaderboardShimmer.visibility = View.GONE
                detailActivity.allTeamsRecycler.visibility = View.VISIBLE
            }

            // Withdrawal Transactions
            12 -> {
                val activity = owner as WithdrawalTransactionsActivity
                activity.shimmerLayout.visibility = View.GONE
            }

            // Get Poker Game URL
            13 -> {
                // Like kind 6, a 403 is shown with its own short message, and other errors show
                // the parsed server message or server_not_responding. goBackToActivity runs first
                // either way.
                val apiResponse_ = owner as GameWebFragment
                GameWebFragment.goBackToActivity(apiResponse_)
                if (apiResponse != null && apiResponse.code() == 403) {
                    AIOApplication.showShortToast(apiResponse_.context, "State Restriction")
                } else {
                    val errorResponse = ErrorResponseParser.parse(apiResponse)
                    AIOApplication.showShortToast(apiResponse_.context, if ((errorResponse != null)) errorResponse!!.getmMessage() else apiResponse_.resources.getString(R.string.server_not_responding))
                }
            }

            // My Matches
            14 -> {
                // Only the shimmer and the loading flag are reset, and the list's visibility is
                // left unchanged.
                val matches = owner as MyMatchesFragment2
                if (matches.shimmerLayout.visibility == View.VISIBLE) {
                    matches.shimmerLayout.visibility = View.GONE
                }
                matches.loading = false
            }

            // My Matches Game History
            15 -> {
                // Unlike kind 14, the history list is made visible while the shimmer is hidden,
                // even though no items were added.
                val game = owner as MyMatchesGameHistoryFragment?
                if (game!!.shimmerLayout.visibility == View.VISIBLE) {
                    game!!.shimmerLayout.visibility = View.GONE
                    game!!.historyRecycler.visibility = View.VISIBLE
                }
                game!!.loading = false
            }

            // Refer & Earn
            16 -> {
                val fragment = owner as ReferEarnFragment
                ReferEarnFragment.showContent(fragment)
            }

            // Special Contests
            17 -> {
                // Both the list and the empty message are hidden and techIssueLayout is shown in
                // their place. loading is cleared so another fetch can start.
                val contests = owner as SpecialContestsFragment
                if (contests.shimmerLayout.visibility == View.VISIBLE) {
                    contests.shimmerLayout.visibility = View.GONE
                }
                contests.loading = false
                contests.emptyMsg.visibility = View.GONE
                contests.contestsRecycler.visibility = View.GONE
                contests.techIssueLayout.visibility = View.VISIBLE
            }

            // Balance Check
            18 -> {
                // showBalanceViews runs on error as well, so the balance views come back with
                // their earlier values.
                val match = owner as WalletFragment1?
                WalletFragment1.showBalanceViews(match)
            }

            // Transaction History
            19 -> {
                // Only a 401 is handled, by opening sign-up from TransactionHistory.
                if (apiResponse!!.code() == 401) {
                    (owner as TransactionHistory).openSignUp()
                }
            }
            // For the email OTP kind, an error response closes the global progress dialog and the
            // OTP dialog, without showing any message.
            20 -> {
                val otpDialog = owner as OtpDialog
                val mContext = otpDialog.context

                AIOApplication.dismissProgressDialog()
                if (otpDialog.dialog != null) {
                    otpDialog.dialog!!.dismiss()
                }
            }
            else -> {}
        }
    }

    /**
     * Kinds listed below handle a thrown failure themselves. Any other kind goes to
     * super.onFailure. Kinds 0 and 19 only log the Throwable through ErrorLogger with their
     * screen's tag.
     */
    override fun onFailure(call: Call<*>, t: Throwable) {
        when (kind) {
            // Auto sign-in token refresh
            0 -> ErrorLogger.logFailure(t, StringBuilder("getRegisterLoginApiCall UnSuccessfull - "), "com.wd.games.AIOActivity")

            // Fantasy Matches
            5 -> {
                // Same clean-up as the kind 5 error response: shimmer and empty message hidden,
                // loading flags reset.
                val fragment = owner as FantasyMatchesActivity
                if (fragment.matchesShimmer.visibility == View.VISIBLE) {
                    fragment.matchesShimmer.visibility = View.GONE
                }
                if (fragment.emptyMessageLabel.visibility == View.VISIBLE) {
                    fragment.emptyMessageLabel.visibility = View.GONE
                }
                fragment.isLoading = false
                fragment.refreshLayout.isRefreshing = false
            }

            // Get GL Poker Game URL
            6 -> {
                val match = owner as GLPokerGameWebviewActivity
                val mActivity = match.activity
                match.dismissProgress()
                // A thrown failure shows server_not_responding_title, a different string from the
                // server_not_responding used on error responses.
                AIOApplication.showShortToast(mActivity, mActivity.resources.getString(R.string.server_not_responding_title))
            }

            // How To Play
            7 -> {
                // As on error responses, the screen falls back to populateGames and the grid.
                val fragment = owner as HowtoPlayActivity
                HowtoPlayActivity.populateGames(fragment)
                fragment.showGrid()
            }

            // Loyalty Program
            8 -> {
                // Same end state as the kind 8 error response.
                val fragment = owner as LoyaltyProgramActivity
                fragment.shimmerContainer.stopShimmer()
                fragment.shimmerContainer.visibility = View.GONE
                fragment.viewPager.visibility = View.GONE
                fragment.errorText.visibility = View.VISIBLE
            }
            // Kind 3 is listed with an empty branch, so a failed games fetch neither touches the
            // screen nor reaches super.onFailure.
            3 -> {}

            // Leaderboard
            11 -> {
                // The shimmer is hidden and the list shown, as in the error branch for this kind.
                val detailActivity = owner as QuizContestDetailActivity
                detailActivity.leaderboardShimmer.visibility = View.GONE
                detailActivity.allTeamsRecycler.visibility = View.VISIBLE
            }

            // Withdrawal Transactions
            12 -> {
                // Only the shimmer is hidden. No adapter is installed on this path.
                val activity = owner as WithdrawalTransactionsActivity
                activity.shimmerLayout.visibility = View.GONE
            }

            // Get Poker Game URL
            13 -> {
                // The fragment goes back to its activity and a toast shows
                // server_not_responding_title. The local named apiResponse here holds the
                // fragment.
                val apiResponse = owner as GameWebFragment
                GameWebFragment.goBackToActivity(apiResponse)
                AIOApplication.showShortToast(apiResponse.context, apiResponse.context.resources.getString(R.string.server_not_responding_title))
            }

            // My Matches
            14 -> {
                // Same reset as the kind 14 error response.
                val matches = owner as MyMatchesFragment2
                if (matches.shimmerLayout.visibility == View.VISIBLE) {
                    matches.shimmerLayout.visibility = View.GONE
                }
                matches.loading = false
            }

            // My Matches Game History
            15 -> {
                // Unlike the error branch for kind 15, the history list is not made visible here.
                val game = owner as MyMatchesGameHistoryFragment?
                if (game!!.shimmerLayout.visibility == View.VISIBLE) {
                    game!!.shimmerLayout.visibility = View.GONE
                }
                game!!.loading = false
            }

            // Refer & Earn
            16 -> {
                // showContent is called so the screen leaves its loading state even without
                // referral data.
                val fragment = owner as ReferEarnFragment
                ReferEarnFragment.showContent(fragment)
            }

            // Special Contests
            17 -> {
                // Same end state as the kind 17 error response, with the technical-issue layout in
                // place of the list.
                val contests = owner as SpecialContestsFragment
                if (contests.shimmerLayout.visibility == View.VISIBLE) {
                    contests.shimmerLayout.visibility = View.GONE
                }
                contests.loading = false
                contests.emptyMsg.visibility = View.GONE
                contests.contestsRecycler.visibility = View.GONE
                contests.techIssueLayout.visibility = View.VISIBLE
            }

            // Balance Check
            18 -> {
                // showBalanceViews is called, and stored balances are left untouched.
                val match = owner as WalletFragment1?
                WalletFragment1.showBalanceViews(match)
            }

            // Transaction History
            19 -> {
                // The failure is only logged, under the TransactionHistory tag. No sign-up is
                // opened, because there is no status code to test.
                ErrorLogger.logFailure(t, StringBuilder("getRegisterLoginApiCall UnSuccessfull - "), "com.wd.games.transaction.TransactionHistory")
            }
            // For the OTP kind a thrown failure closes only the global progress dialog, and the
            // OTP dialog stays open.
            20 -> {
                val mContext = (owner as OtpDialog).context

                AIOApplication.dismissProgressDialog()
            }
            else -> {
                // Every kind not listed in this when, such as 1, 2, 4, 9 and 10, is handled by the
                // base class's onFailure.
                super.onFailure(call, t)
            }
        }
    }
}
