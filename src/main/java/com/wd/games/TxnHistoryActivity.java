/*
 * Shows the user's transaction history in four tabs: all, winnings, deposits and bonuses. Each tab
 * has its own list, RecyclerView, adapter and scroll listener, all built in onCreate. A load
 * method per tab enqueues a request with a page size of "10" and appends the rows that arrive to
 * that tab's list. It then toggles the tab's RecyclerView against a shared empty-state message and
 * calls the adapter's loader.finishLoading(). The four loaders share one loading flag, a shimmer
 * placeholder shown for first pages, and a tech-issue layout shown when a first page fails;
 * onClick switches tabs and fetches only a tab whose list is still empty.
 */
package com.wd.games;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.AIOWinningsTransactionsResponseData;
import com.wd.games.model.JoshAllTransactionsResponseData;
import com.wd.games.model.JoshBonusesTransactionsResponseData;
import com.wd.games.model.JoshDepositsTransactionsResponseData;
import com.wd.games.util.AIOApplication;

import app.games.core.analytics.AnalyticsTracker;
import app.games.core.AllTxnPaginationListener;
import app.games.core.BonusPaginationListener;
import app.games.core.DepositPaginationListener;
import app.games.core.WinningsPaginationListener;
import app.games.core.adapters.AllTxnAdapter;
import app.games.core.adapters.BonusAdapter;
import app.games.core.adapters.DepositAdapter;
import app.games.core.adapters.WinningsAdapter;
import app.games.core.network.ApiCallback;
import app.network.ApiClient;
import app.games.core.pagination.PaginationState;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;


/**
 * Acts as its own click listener for the back button and the four tab buttons; see onClick.
 */
public class TxnHistoryActivity extends AIOActivity implements View.OnClickListener {

    public View backButton;
    public Context context;

    /**
     * Rows for the All tab. Each successful load appends to this list and nothing in this class
     * clears it, so its size tells onClick whether the tab has already been filled.
     */
    public List<JoshAllTransactionsResponseData> allTransactions = new ArrayList<>();
    public RecyclerView allTxnRecycler;
    public AllTxnAdapter allTxnAdapter;
    public LinearLayoutManager allLayoutManager;
    public TextView allTxnButton;

    public List<JoshDepositsTransactionsResponseData> deposits = new ArrayList<>();
    public RecyclerView depositRecycler;
    public DepositAdapter depositAdapter;
    public LinearLayoutManager depositLayoutManager;
    public TextView depositButton;

    public List<JoshBonusesTransactionsResponseData> bonuses = new ArrayList<>();
    public RecyclerView bonusRecycler;
    public BonusAdapter bonusAdapter;
    public LinearLayoutManager bonusLayoutManager;
    public TextView bonusButton;

    public List<AIOWinningsTransactionsResponseData> winnings = new ArrayList<>();
    public RecyclerView winningsRecycler;
    public WinningsAdapter winningsAdapter;
    public LinearLayoutManager winningsLayoutManager;
    public TextView winningsButton;

    public ShimmerFrameLayout shimmerLayout;

    public ConstraintLayout techIssueLayout;

    /**
     * One scroll listener per tab, each created in onCreate from this activity and the matching
     * layout manager; onPause writes their itemCount and loading fields.
     */
    public PaginationState allPagination;
    public PaginationState bonusPagination;
    public PaginationState depositPagination;
    public PaginationState winningsPagination;

    /**
     * This order is only the iteration order for selectTab, which styles the one matching button
     * as selected and the rest as unselected.
     */
    public TextView[] tabButtons;
    public TextView messageView;

    /**
     * One flag shared by all four loaders. It is set when any request is enqueued and cleared in
     * every callback path. onClick ignores the tab buttons while it is true, so a tab press cannot
     * start a second request while one is pending. The back button is not gated.
     */
    public boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txn_history);

        // Kept in a field because the adapters, layout managers and API callbacks below take it,
        // and inside the anonymous callbacks "this" would not refer to the activity.
        context = this;


        backButton = findViewById(R.id.btn_back);

        allTxnRecycler = findViewById(R.id.txn_recyclerview);
        winningsRecycler = findViewById(R.id.txn_winnings_recyclerview);
        bonusRecycler = findViewById(R.id.txn_bonus_recyclerview);
        depositRecycler = findViewById(R.id.txn_deposit_recyclerview);

        allTxnButton = findViewById(R.id.btn_all_txn);
        winningsButton = findViewById(R.id.btn_winning_txn);
        depositButton = findViewById(R.id.btn_deposit_txn);
        bonusButton = findViewById(R.id.btn_bonus_txn);
        
        shimmerLayout = findViewById(R.id.shimmerLayout);
        techIssueLayout = findViewById(R.id.tech_issue_layout);
        messageView = findViewById(R.id.text_view_message);

        // Holds the same four button references assigned above, so selectTab's identity comparison
        // matches the view that onClick receives.
        tabButtons = new TextView[] {
                allTxnButton,
                winningsButton,
                depositButton,
                bonusButton,
        };
        
        backButton.setOnClickListener(this);
        
        allTxnButton.setOnClickListener(this);
        winningsButton.setOnClickListener(this);
        depositButton.setOnClickListener(this);
        bonusButton.setOnClickListener(this);
        
        // The four tab setups below follow one pattern: an adapter over the tab's list, a
        // fixed-size RecyclerView and a vertical LinearLayoutManager. The layout manager is kept
        // in a field because the tab's pagination listener is built from it.
        allTxnAdapter = new AllTxnAdapter(allTransactions, context);
        allTxnRecycler.setHasFixedSize(true);
        allLayoutManager = new LinearLayoutManager(context);
        allLayoutManager.setOrientation(RecyclerView.VERTICAL);
        allTxnRecycler.setLayoutManager(allLayoutManager);
        allTxnRecycler.setAdapter(allTxnAdapter);

        winningsAdapter = new WinningsAdapter(winnings, context);
        winningsRecycler.setHasFixedSize(true);
        winningsLayoutManager = new LinearLayoutManager(context);
        winningsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        winningsRecycler.setLayoutManager(winningsLayoutManager);
        winningsRecycler.setAdapter(winningsAdapter);

        depositAdapter = new DepositAdapter(deposits, context);
        depositRecycler.setHasFixedSize(true);
        depositLayoutManager = new LinearLayoutManager(context);
        depositLayoutManager.setOrientation(RecyclerView.VERTICAL);
        depositRecycler.setLayoutManager(depositLayoutManager);
        depositRecycler.setAdapter(depositAdapter);

        bonusAdapter = new BonusAdapter(bonuses, context);
        bonusRecycler.setHasFixedSize(true);
        bonusLayoutManager = new LinearLayoutManager(context);
        bonusLayoutManager.setOrientation(RecyclerView.VERTICAL);
        bonusRecycler.setLayoutManager(bonusLayoutManager);
        bonusRecycler.setAdapter(bonusAdapter);
        
        // Each pagination listener gets this activity and the same layout manager that its
        // RecyclerView uses, and is added as that RecyclerView's scroll listener.
        allPagination = new AllTxnPaginationListener(this, allLayoutManager);
        allTxnRecycler.addOnScrollListener(allPagination);

        bonusPagination = new BonusPaginationListener(this, bonusLayoutManager);
        bonusRecycler.addOnScrollListener(bonusPagination);

        depositPagination = new DepositPaginationListener(this, depositLayoutManager);
        depositRecycler.addOnScrollListener(depositPagination);

        winningsPagination = new WinningsPaginationListener(this, winningsLayoutManager);
        winningsRecycler.addOnScrollListener(winningsPagination);


        // The list is empty here, so this requests page 0. That shows the shimmer and logs the
        // page-view event.
        loadAllTransactions(allTransactions.size());
        // enqueue returns before any response arrives, so resetViews runs first and makes the All
        // recycler the visible one; the callback's visibility checks then act on that state.
        resetViews();
    }

    /**
     * Callers in this class pass the current list size, which is 0 each time they call. A page of
     * 0 decides three things: the shimmer, the analytics event, and whether errors show the
     * tech-issue layout.
     */
    public final void loadAllTransactions(int page) {
        loading = true;
        if (page == 0) showShimmer();
        // The page size is fixed at "10" and is passed before the page value in this call.
        Call<List<JoshAllTransactionsResponseData>> allTransactionsRequest = AIOApplication.getAllTransactionsCall(
            getResources().getString(R.string.aoi_server_api_key),
            AIOApplication.getUserId(context),
            "10", String.valueOf(page)
        );
        // Only the first page logs the analytics event, passing the request URL.
        if (page == 0) AnalyticsTracker.trackEvent(context, "Transaction History", "Transaction History Page View", allTransactionsRequest.request().url().toString());

        allTransactionsRequest.enqueue(new ApiCallback<List<JoshAllTransactionsResponseData>>(context) {
            @Override
            public void onSuccess(Response<List<JoshAllTransactionsResponseData>> response) {
                // Cleared first in every callback so that onClick accepts the tab buttons again
                // once this request ends.
                loading = false;
                hideShimmer(TxnHistoryActivity.this);
                // Only a successful response adds rows. Otherwise the list keeps what it had, and
                // the visibility checks below run on that.
                if (response.isSuccessful()) {
                    allTransactions.addAll(response.body());
                }
                // Example: a first page returning [] leaves the size at 0. With the All recycler
                // visible, it is hidden and the shared message shows the empty text. If the
                // recycler is already gone, nothing changes.
                if (allTransactions.size() == 0) {
                    if (allTxnRecycler.getVisibility() == View.VISIBLE) {
                        messageView.setVisibility(View.VISIBLE);
                        messageView.setText("You do not have any Transcations yet");
                        allTxnRecycler.setVisibility(View.GONE);
                    }
                } else {
                    // Once any rows exist, a recycler hidden by an earlier empty result is brought
                    // back and the message is hidden.
                    if (allTxnRecycler.getVisibility() == View.GONE) {
                        messageView.setVisibility(View.GONE);
                        allTxnRecycler.setVisibility(View.VISIBLE);
                    }
                }
                // Reached on every path of this callback, whether or not rows were added; the
                // error and failure callbacks below do not call it.
                allTxnAdapter.loader.finishLoading();
            }

            // The error and failure paths only clear the flag, hide the shimmer and, for page 0,
            // show the tech-issue layout. The recycler's visibility and the message are left as
            // they were.
            @Override
            public void onErrorResponse(Response<List<JoshAllTransactionsResponseData>> response) {
                loading = false;
                hideShimmer(TxnHistoryActivity.this);
                if (page == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }

            // Handled the same way as an error response, for a request that produced no response
            // at all.
            @Override
            public void onFailure(Call<List<JoshAllTransactionsResponseData>> call, Throwable t) {
                loading = false;
                hideShimmer(TxnHistoryActivity.this);
                if (page == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Unlike the All and Winnings loaders, this one receives a raw body and parses it by hand,
     * appending the list found at index 1 of the top-level JSON array.
     */
    public final void loadBonuses(int page) {
        loading = true;
        if (page == 0) showShimmer();
        // Builds the service from ApiClient's Retrofit instance on every call; here the page value
        // comes before the size "10".
        ApiClient.getRetrofit().create(AIOServicesInterface.class)
                .getBonusesTransactionsApi(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getUserId(context),  String.valueOf(page), "10")
                .enqueue(new ApiCallback<ResponseBody>(context) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        loading = false;
                        hideShimmer(TxnHistoryActivity.this);
                        // Set when reading or parsing the body fails, so that a first page shows
                        // the tech-issue layout instead of the empty message.
                        boolean readFailed = false;
                        // A non-successful response skips parsing and leaves readFailed false, so
                        // the list-size checks below decide the view.
                        if(response.isSuccessful()){
                            String resString = null;
                            try {
                                // string() reads the whole body; an IOException here is caught
                                // below and sets readFailed.
                                resString = response.body().string();
                                try {
                                    // A malformed body, or an array with fewer than two elements,
                                    // throws JSONException. Nothing is appended in that case and
                                    // a first page shows the tech-issue layout in the handling
                                    // below.
                                    JSONArray jsonArray = new JSONArray(resString);
                                    // Gson needs the full generic type to build typed bonus
                                    // records; the anonymous TypeToken subclass carries that type.
                                    Type listType = new TypeToken<ArrayList<JoshBonusesTransactionsResponseData>>() {
                                    }.getType();

                                    Gson gson = new Gson();

                                    // The transaction list is the second element of the response array
                                    ArrayList<JoshBonusesTransactionsResponseData> mainResponseData  = gson.fromJson(jsonArray.get(1).toString() , listType);

                                    // Rows are appended after any earlier pages and never replace
                                    // them.
                                    bonuses.addAll(mainResponseData);

                                } catch (JSONException e) {
                                    // The parse error is printed and flagged. loading is already
                                    // cleared and the shimmer already hidden, so a later page keeps
                                    // whatever the list held before.
                                    e.printStackTrace();
                                    readFailed = true;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                readFailed = true;
                            }
                        }
                        // A first page that fails to read or parse shows the tech-issue layout,
                        // not the "no bonus" message.
                        if (readFailed && page == 0) {
                            techIssueLayout.setVisibility(View.VISIBLE);
                        } else if (bonuses.size() == 0) {
                            if (bonusRecycler.getVisibility() == View.VISIBLE) {
                                messageView.setVisibility(View.VISIBLE);
                                messageView.setText("You have not earned any Bonus Cash yet");
                                bonusRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            if (bonusRecycler.getVisibility() == View.GONE) {
                                messageView.setVisibility(View.GONE);
                                bonusRecycler.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs on every path of this callback, including a failed read that showed
                        // the tech-issue layout.
                        bonusAdapter.loader.finishLoading();
                    }

                    @Override
                    public void onErrorResponse(Response<ResponseBody> response) {
                        loading = false;
                        hideShimmer(TxnHistoryActivity.this);
                        if (page == 0) {
                            techIssueLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        loading = false;
                        hideShimmer(TxnHistoryActivity.this);
                        if (page == 0) {
                            techIssueLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as loadBonuses, for deposit records.
     */
    public final void loadDeposits(int page) {
        loading = true;
        if (page == 0) showShimmer();
        ApiClient.getRetrofit().create(AIOServicesInterface.class)
                .getDepositsTransactionsApi(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getUserId(context),  String.valueOf(page), "10")
                .enqueue(new ApiCallback<ResponseBody>(context) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        loading = false;
                        hideShimmer(TxnHistoryActivity.this);
                        boolean readFailed = false;
                        if(response.isSuccessful()){
                        String resString = null;
                        try {
                            resString = response.body().string();
                            try {
                                // A body that is not a JSON array, or that lacks index 1, throws
                                // JSONException, sets readFailed and appends nothing.
                                JSONArray jsonArray = new JSONArray(resString);
                                Type listType = new TypeToken<ArrayList<JoshDepositsTransactionsResponseData>>() {
                                }.getType();

                                Gson gson = new Gson();

                                // The transaction list is the second element of the response array
                                ArrayList<JoshDepositsTransactionsResponseData> mainResponseData  = gson.fromJson(jsonArray.get(1).toString() , listType);

                                deposits.addAll(mainResponseData);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                readFailed = true;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            readFailed = true;
                        }
                        }
                        // A first page that fails to read or parse shows the tech-issue layout,
                        // not the "no deposits" message.
                        if (readFailed && page == 0) {
                            techIssueLayout.setVisibility(View.VISIBLE);
                        } else if (deposits.size() == 0) {
                            if (depositRecycler.getVisibility() == View.VISIBLE) {
                                messageView.setVisibility(View.VISIBLE);
                                messageView.setText("You have not Deposited any Cash yet");
                                depositRecycler.setVisibility(View.GONE);
                            }
                        } else {
                            if (depositRecycler.getVisibility() == View.GONE) {
                                messageView.setVisibility(View.GONE);
                                depositRecycler.setVisibility(View.VISIBLE);
                            }
                        }
                        // Called even when readFailed has shown the tech-issue layout.
                        depositAdapter.loader.finishLoading();
                    }

                    @Override
                    public void onErrorResponse(Response<ResponseBody> response) {
                        loading = false;
                        hideShimmer(TxnHistoryActivity.this);
                        if (page == 0) {
                            techIssueLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        loading = false;
                        hideShimmer(TxnHistoryActivity.this);
                        if (page == 0) {
                            techIssueLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as loadAllTransactions against the winnings call: a typed list
     * response, the size "10" passed before the page value, and the same empty-state and
     * first-page error handling.
     */
    public final void loadWinnings(int page) {
        loading = true;
        if (page == 0) showShimmer();
        AIOApplication.getWinningsTransactionsCall(
                getResources().getString(R.string.aoi_server_api_key),
                AIOApplication.getUserId(context),
                "10",
                String.valueOf(page)
                ).enqueue(new ApiCallback<List<AIOWinningsTransactionsResponseData>>(context) {
            @Override
            public void onSuccess(Response<List<AIOWinningsTransactionsResponseData>> response) {
                loading = false;
                hideShimmer(TxnHistoryActivity.this);
                if (response.isSuccessful()) {
                    winnings.addAll(response.body());
                }
                // Example: a first page with rows while the winnings recycler is visible changes
                // nothing here. Rows arriving after an earlier empty result bring the hidden
                // recycler back and hide the message.
                if (winnings.size() == 0) {
                    if (winningsRecycler.getVisibility() == View.VISIBLE) {
                        messageView.setVisibility(View.VISIBLE);
                        messageView.setText("You do not have any Winnings yet");
                        winningsRecycler.setVisibility(View.GONE);
                    }
                } else {
                    if (winningsRecycler.getVisibility() == View.GONE) {
                        messageView.setVisibility(View.GONE);
                        winningsRecycler.setVisibility(View.VISIBLE);
                    }
                }
                // Called on each path of this success callback, as in the other loaders.
                winningsAdapter.loader.finishLoading();
            }

            @Override
            public void onErrorResponse(Response<List<AIOWinningsTransactionsResponseData>> response) {
                loading = false;
                hideShimmer(TxnHistoryActivity.this);
                if (page == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<AIOWinningsTransactionsResponseData>> call, Throwable t) {
                loading = false;
                hideShimmer(TxnHistoryActivity.this);
                if (page == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Puts the screen in the All tab's state: the other three recyclers hidden, the All recycler
     * shown, and the message and tech-issue layout hidden. It does not touch the shimmer or the
     * tab button styling.
     */
    public final void resetViews() {
        if (bonusRecycler.getVisibility() == View.VISIBLE) {
            bonusRecycler.setVisibility(View.GONE);
        }

        if (depositRecycler.getVisibility() == View.VISIBLE) {
            depositRecycler.setVisibility(View.GONE);
        }

        if (winningsRecycler.getVisibility() == View.VISIBLE) {
            winningsRecycler.setVisibility(View.GONE);
        }

        if (allTxnRecycler.getVisibility() == View.GONE) {
            allTxnRecycler.setVisibility(View.VISIBLE);
        }

        if (messageView.getVisibility() == View.VISIBLE) {
            messageView.setVisibility(View.GONE);
        }
        
        // Hides a tech-issue layout left over from an earlier failed first page, so a tab press
        // starts from a clear screen.
        if (techIssueLayout.getVisibility() == View.VISIBLE) {
            techIssueLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Compares by reference, so tabView must be one of the four buttons in tabButtons; any other
     * view leaves every tab styled as unselected.
     */
    public final void selectTab(TextView tabView) {
        for (int i = 0; i < tabButtons.length; i ++) {
            if (tabButtons[i] == tabView) {
                tabButtons[i].setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
                tabButtons[i].setTextColor(getResources().getColor(R.color.txt_tab_selected_color));
            } else {
                tabButtons[i].setBackground(getResources().getDrawable(R.drawable.tab_unselected_bg));
                tabButtons[i].setTextColor(getResources().getColor(R.color.txt_tab_unselected_color));
            }
        }
    }

    /**
     * Shown only for first pages; every callback path hides it again through hideShimmer.
     */
    public final void showShimmer() {
        shimmerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Static and given the activity, so the anonymous callbacks can call it with
     * TxnHistoryActivity.this. It changes visibility only when the shimmer is showing.
     */
    public static void hideShimmer(TxnHistoryActivity screen) {
        if (screen.shimmerLayout.getVisibility() == View.VISIBLE) screen.shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Back is handled at once, and each tab button is ignored while loading is true. A tab press
     * styles the button, shows only that tab's recycler, and hides the message and the tech-issue
     * layout. It fetches page 0 only when that tab's list is empty, so a tab that is already
     * filled is shown again without a request.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == allTxnButton) {
            if (!loading) {
                selectTab((TextView) v);
                // resetViews already holds the All tab's visibility rules, which the other
                // branches spell out inline.
                resetViews();
                // size() is 0 inside this check, so the call always asks for page 0.
                if (allTransactions.size() == 0) {
                    loadAllTransactions(allTransactions.size());
                }
            }
        } else if (v == bonusButton) {
            if (!loading) {
                selectTab((TextView) v);

                // A bonus recycler hidden by an earlier empty result is shown again before the
                // reload, so the empty check in loadBonuses can hide it and show the message once
                // more.
                if (bonusRecycler.getVisibility() == View.GONE) {
                    bonusRecycler.setVisibility(View.VISIBLE);
                }
                
                if (depositRecycler.getVisibility() == View.VISIBLE) {
                    depositRecycler.setVisibility(View.GONE);
                }
                
                if (allTxnRecycler.getVisibility() == View.VISIBLE) {
                    allTxnRecycler.setVisibility(View.GONE);
                }
                
                if (winningsRecycler.getVisibility() == View.VISIBLE) {
                    winningsRecycler.setVisibility(View.GONE);
                }

                if (messageView.getVisibility() == View.VISIBLE) {
                    messageView.setVisibility(View.GONE);
                }

                if (techIssueLayout.getVisibility() == View.VISIBLE) {
                    techIssueLayout.setVisibility(View.GONE);
                }
                // Example: a first visit with no bonuses calls loadBonuses(0); a later visit after
                // rows arrived skips the request and shows the stored list.
                if (bonuses.size() == 0) {
                    loadBonuses(bonuses.size());
                }
            }
        } else if (v == depositButton) {
            if (!loading) {
                selectTab((TextView) v);
                if (depositRecycler.getVisibility() == View.GONE) {
                    depositRecycler.setVisibility(View.VISIBLE);
                }

                if (bonusRecycler.getVisibility() == View.VISIBLE) {
                    bonusRecycler.setVisibility(View.GONE);
                }

                if (allTxnRecycler.getVisibility() == View.VISIBLE) {
                    allTxnRecycler.setVisibility(View.GONE);
                }
                
                if (winningsRecycler.getVisibility() == View.VISIBLE) {
                    winningsRecycler.setVisibility(View.GONE);
                }

                if (messageView.getVisibility() == View.VISIBLE) {
                    messageView.setVisibility(View.GONE);
                }

                if (techIssueLayout.getVisibility() == View.VISIBLE) {
                    techIssueLayout.setVisibility(View.GONE);
                }
                // Same rule as the bonus tab: page 0 is fetched only while the deposit list is
                // empty.
                if (deposits.size() == 0) {
                    loadDeposits(deposits.size());
                }
            }
        } else if (v == winningsButton) {
            if (!loading) {
                selectTab((TextView) v);
                if (bonusRecycler.getVisibility() == View.VISIBLE) {
                    bonusRecycler.setVisibility(View.GONE);
                }

                if (depositRecycler.getVisibility() == View.VISIBLE) {
                    depositRecycler.setVisibility(View.GONE);
                }

                if (allTxnRecycler.getVisibility() == View.VISIBLE) {
                    allTxnRecycler.setVisibility(View.GONE);
                }
                
                if (winningsRecycler.getVisibility() == View.GONE) {
                    winningsRecycler.setVisibility(View.VISIBLE);
                }
                
                if (messageView.getVisibility() == View.VISIBLE) {
                    messageView.setVisibility(View.GONE);
                }

                if (techIssueLayout.getVisibility() == View.VISIBLE) {
                    techIssueLayout.setVisibility(View.GONE);
                }
                
                // An empty winnings list, including one left empty by an earlier failure, starts a
                // fresh page-0 request on every visit to this tab.
                if (winnings.size() == 0) {
                    loadWinnings(winnings.size());
                }
            }
        }
    }

    /**
     * On pause, each pagination state gets its tab's current list size as itemCount and has its
     * loading flag cleared. The activity's own loading flag is not reset here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (allPagination != null) {
            allPagination.itemCount = allTransactions.size();
            allPagination.loading = false;
        }
        if (depositPagination != null) {
            depositPagination.itemCount = deposits.size();
            depositPagination.loading = false;
        }
        if (bonusPagination != null) {
            bonusPagination.itemCount = bonuses.size();
            bonusPagination.loading = false;
        }
        if (winningsPagination != null) {
            winningsPagination.itemCount = winnings.size();
            winningsPagination.loading = false;
        }
    }
}
