/*
 * One object serves as swipe-refresh listener, country-picker listener, Retrofit callback and Play
 * Services task listener for several screens. It dispatches on mode to a target held as a plain
 * Object, which is cast at each use. Retrofit replies for modes 2 and 3 load page banners into a
 * pager. The default mode runs an app-version check on VerifyPhoneActivity that ends in the update
 * screen, sign-up or the lobby. onComplete treats the target as a JsBridge and sends its fragment
 * to the lobby, and the int-only constructor turns the object into a regex cache for
 * getCompiledPattern.
 */
package app.callbacks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.wd.games.QuizContestLobbyActivity;
import com.wd.games.SignUpActivity;
import com.wd.games.SpecialContestLobbyActivity;
import com.wd.games.TeamRegistrationSuccessActivity;
import com.wd.games.UpdateAppActivity;
import com.wd.games.VerifyPhoneActivity;
import com.wd.games.model.AIOErrorResponse;
import com.wd.games.model.AIOUpdateDetailsResponse;
import com.wd.games.transaction.TransactionHistory;
import com.wd.games.util.AIOApplication;

import com.hbb20.CountryCodePicker;
import app.ui2.ContestPagerAdapter;
import androidx.collection.LruCache;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import text.font.ErrorResponseParser;
import app.betby.GameWebFragment;
import app.betby.JsBridge;

import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A handler shared by several screens, selected by mode. In onResponse and onFailure, mode 2
 * expects SpecialContestLobbyActivity, mode 3 TeamRegistrationSuccessActivity, and any other mode
 * VerifyPhoneActivity. In onRefresh(), mode 0 expects QuizContestLobbyActivity and any other mode
 * TransactionHistory. In onCountrySelected, mode 1 expects SignUpActivity. A target of the wrong type throws ClassCastException.
 */
public final class MultiResponseHandler implements SwipeRefreshLayout.OnRefreshListener, CountryCodePicker.OnCountryChangeListener, Callback, OnCompleteListener {

    /**
     * Only onRefresh, onFailure and onResponse read this; onComplete, onCountrySelected and
     * getCompiledPattern ignore it.
     */
    public final int mode;
    /**
     * The screen, bridge or LruCache the handler works on. Its real type must match the callback
     * and mode used, since each method casts it without checking.
     */
    public final Object target;

    public MultiResponseHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The argument goes to the pattern cache's size, not to mode; mode is always 7, which every switch sends to its
     * default branch.
     */
    public MultiResponseHandler(int mode) {
        this.mode = 7;
        // With LruCache's default entry size of 1, the argument is the number of compiled patterns
        // kept. Once that limit is reached, a new regex evicts the least recently used one.
        this.target = new LruCache<String, Pattern>(mode);
    }

    @Override
    public void onComplete(Task task) {
        // The task result only decides whether a debug line is logged; both outcomes then go to
        // the lobby.
        if (!task.isSuccessful()) {
            int none = GameWebFragment.NONE;
            Log.d("te.c", "Review Task Failed!");
        }
        // Runs on success and on failure alike, so the user reaches the lobby either way.
        GameWebFragment.goToLobby(((JsBridge) target).fragment);
    }

    /**
     * Returns a compiled Pattern, cached by regex string in the LruCache target. Only the lookup holds
     * the lock, so two threads that miss at once may each compile and store the same regex.
     */
    public final Pattern getCompiledPattern(String regex) {
        LruCache lru = (LruCache) target;
        Object cached;
        synchronized (lru) {
            cached = lru.get(regex);
        }
        Pattern regexPattern = (Pattern) cached;
        // On a miss the regex is compiled and stored. For example, the first call with "\\d+"
        // compiles it, and later calls return that same Pattern object while it stays in the
        // cache. An invalid regex makes compile throw PatternSyntaxException, and nothing is
        // stored.
        if (regexPattern == null) {
            regexPattern = Pattern.compile(regex);
            ((LruCache) target).put(regex, regexPattern);
        }
        return regexPattern;
    }

    @Override
    public void onRefresh() {
        switch (mode) {
            case 0:
                // Clearing and notifying the adapter first empties the visible list before any
                // reload starts.
                if (((QuizContestLobbyActivity) target).liveContests.size() > 0)
                    ((QuizContestLobbyActivity) target).liveContests.clear();
                ((QuizContestLobbyActivity) target).quizContestAdapter.notifyDataSetChanged();

                // Tab 0 reloads live contests and tab 1 reloads my contests; for any other tab the
                // list stays empty. The argument to loadMyContests is liveContests.size(), which
                // is 0 here because the list was just cleared.
                if (((QuizContestLobbyActivity) target).selectedTab == 0)
                    ((QuizContestLobbyActivity) target).loadLiveContests();
                else if (((QuizContestLobbyActivity) target).selectedTab == 1)
                    ((QuizContestLobbyActivity) target).loadMyContests((((QuizContestLobbyActivity) target).liveContests.size()));
                break;
            default:
                ((TransactionHistory) target).transactions.clear();
                ((TransactionHistory) target).loadPage(((TransactionHistory) target).transactions.size());
                Toast.makeText((TransactionHistory) target, "Refreshing Transaction History", Toast.LENGTH_SHORT).show();
                ((TransactionHistory) target).refreshLayout.setRefreshing(false);
                break;
        }
    }

    /**
     * Mode 1, SignUpActivity's country picker: the phone number is set again, so its watcher
     * checks it against the newly picked country (length limit and validity).
     */
    @Override
    public void onCountrySelected() {
        SignUpActivity activity = (SignUpActivity) target;
        activity.phoneNumberField.setText(activity.phoneNumberField.getText());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 2:
                // Banner request failures put the screen into its banner error state.
                SpecialContestLobbyActivity activity = ((SpecialContestLobbyActivity) target);
                activity.showBannerError();
                break;

            case 3:
                TeamRegistrationSuccessActivity activity1 = (TeamRegistrationSuccessActivity) target;
                activity1.showBannerError();
                break;

            default:
                // For the version check, a network failure does not block the user; the screen
                // moves on to the lobby.
                VerifyPhoneActivity.proceedToLobby(((VerifyPhoneActivity) target));
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 2:
                // A successful body is a list of banners. It is logged, then either shown in the
                // pager or replaced by the empty-banners message.
                if (response.isSuccessful()) {
                    Log.d("com.wd.games.SpecialContestLobbyActivity", "getAllBannersForPageApiCall Success - " + ((List) response.body()).toString());
                    List bannerList = (List) response.body();
                    SpecialContestLobbyActivity activity = ((SpecialContestLobbyActivity) target);
                    activity.getClass();
                    if (bannerList.size() > 0) {
                        // Only this mode also keeps the banners in extraItems; mode 3 does not.
                        activity.extraItems.addAll(bannerList);
                        ContestPagerAdapter bannerAdapter = new ContestPagerAdapter(activity.getSupportFragmentManager(),
                                bannerList, "com.wd.games.SpecialContestLobbyActivity", "Leaderboard Lobby Banner");
                        activity.imagePager.setAdapter(bannerAdapter);
                        activity.bannerSpinner.setVisibility(View.GONE);
                        activity.bannerErrorLabel.setVisibility(View.GONE);
                    } else {
                        activity.bannerSpinner.setVisibility(View.GONE);
                        activity.bannerErrorLabel.setVisibility(View.VISIBLE);
                        // An empty list is not treated as an error: the spinner stops and the
                        // label shows the empty_banners string.
                        activity.bannerErrorLabel.setText(activity.lobbyActivity.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    // For an unsuccessful reply, the parsed server message is toasted when there
                    // is one, and the banner error state is shown in every case.
                    AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                    if (null != errorResponse) {
                        AIOApplication.showLongToast(((SpecialContestLobbyActivity) target).lobbyActivity, errorResponse.getmMessage());
                    }
                    SpecialContestLobbyActivity activity = ((SpecialContestLobbyActivity) target);
                    activity.showBannerError();
                }
                break;

            case 3:
                if (response.isSuccessful()) {
                    Log.d("com.wd.games.TeamRegistrationSuccessActivity", "getAllBannersForPageApiCall Success - " + ((List) response.body()).toString());
                    List bannerList = (List) response.body();
                    TeamRegistrationSuccessActivity activity = (TeamRegistrationSuccessActivity) target;
                    activity.getClass();
                    if (bannerList.size() > 0) {
                        ContestPagerAdapter bannerAdapter = new ContestPagerAdapter(activity.getSupportFragmentManager(),
                                bannerList, "com.wd.games.TeamRegistrationSuccessActivity", "Team Registration Success Page Banner");
                        activity.bannerPager.setAdapter(bannerAdapter);
                        activity.bannerShimmer.setVisibility(View.GONE);
                        activity.bannerLabel.setVisibility(View.GONE);
                    } else {
                        activity.bannerShimmer.setVisibility(View.GONE);
                        activity.bannerLabel.setVisibility(View.VISIBLE);
                        activity.bannerLabel.setText(activity.activity.getResources().getString(StringResources.empty_banners));
                    }
                } else {
                    AIOErrorResponse errorResponse = ErrorResponseParser.parseError(response);
                    if (null != errorResponse) {
                        AIOApplication.showLongToast(((TeamRegistrationSuccessActivity) target).activity, errorResponse.getmMessage());
                    }
                    TeamRegistrationSuccessActivity activity = (TeamRegistrationSuccessActivity) target;
                    activity.showBannerError();
                }
                break;

            default:
                if (response.isSuccessful()) {
                    AIOUpdateDetailsResponse updateDetailsResponseData = (AIOUpdateDetailsResponse) response.body();
                    try {
                        // The server's version id is compared with the installed versionCode. For
                        // example, 42 against an installed 40 opens the update screen, while 40 or
                        // lower proceeds to the lobby.
                        if (updateDetailsResponseData.getmVersionId() > ((VerifyPhoneActivity) target).getPackageManager().getPackageInfo((((VerifyPhoneActivity) target).getPackageName()), 0).versionCode) {
                            Intent intent = new Intent(((VerifyPhoneActivity) target).context, UpdateAppActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts the update screen in a
                            // fresh task and removes the existing activities, so the user cannot
                            // go back to them.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("app_update_url", updateDetailsResponseData.getmAPKPath());
                            intent.putExtra("app_update_version", updateDetailsResponseData.getmVersionId());
                            AIOApplication.startActivityWithoutAnimation(((VerifyPhoneActivity) target).context, intent);
                        } else {
                            VerifyPhoneActivity.proceedToLobby(((VerifyPhoneActivity) target));
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        VerifyPhoneActivity.proceedToLobby(((VerifyPhoneActivity) target));
                    }
                } else {
                    // A 401 sends the user to sign-up; any other error code still lets them into
                    // the lobby.
                    if (response.code() == 401) {
                        ((VerifyPhoneActivity) target).openSignUp();
                    } else {
                        VerifyPhoneActivity.proceedToLobby(((VerifyPhoneActivity) target));
                    }

                }
                break;
        }
    }
}
