/*
 * Shows a user's transaction history in four tabs (all, winnings, deposits, bonuses), each a
 * RecyclerView backed by its own list and adapter. On creation it wires the views, starts a
 * balance request and loads the first page of all transactions. Each load method fetches ten items
 * at a given offset, appends them to its list, sets date headers and swaps between the list, an
 * empty-state message and an error layout. A single shared loading flag blocks tab switching while
 * any request is in flight. onPause syncs each scroll listener's item count with the size of its
 * list.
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

import shared.games.app.AllTxnScrollListener;
import shared.games.app.BalanceCallback;
import shared.games.app.BonusScrollListener;
import shared.games.app.DepositScrollListener;
import shared.games.app.WinningsScrollListener;
import app.games.core.adapters.AllTxnAdapter;
import app.games.core.adapters.BonusAdapter;
import app.games.core.adapters.DepositAdapter;
import app.games.core.adapters.WinningsAdapter;
import app.games.core.analytics.AnalyticsTracker;
import app.core.common.format.DateTimeUtils;
import shared.games.app.network.ApiCallback;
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
 * Activity that owns all four transaction lists and serves as the click listener for the back
 * button and the four tab buttons; the scroll listeners and BalanceCallback receive this instance,
 * so its public fields are reachable from those classes.
 */
public class TxnHistoryActivity1 extends AIOActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and passed to the adapters, layout managers and API
     * callbacks that need a Context.
     */
    public Context context;
    /**
     * Backing list for the all-transactions adapter; responses are appended here and the adapter
     * is constructed over this same list, so it must not be reassigned or the adapter would keep
     * showing the old one. No shown code clears any of the four lists.
     */
    public List<JoshAllTransactionsResponseData> allTxnList = new ArrayList<>();
    public List<JoshDepositsTransactionsResponseData> depositsList = new ArrayList<>();
    public List<JoshBonusesTransactionsResponseData> bonusesList = new ArrayList<>();
    public List<AIOWinningsTransactionsResponseData> winningsList = new ArrayList<>();

    /**
     * Each adapter is built over the matching list field and is refreshed with
     * notifyDataSetChanged after every response.
     */
    public AllTxnAdapter allTxnAdapter;
    public WinningsAdapter winningsAdapter;
    public BonusAdapter bonusAdapter;
    public DepositAdapter depositAdapter;
    public View backButton;
    public RecyclerView allTxnRecyclerView, winningsRecyclerView, bonusRecyclerView, depositRecyclerView;
    public TextView allTxnTabButton, winningsTabButton, depositTabButton, bonusTabButton, messageView, winningCashView, bonusCashView, depositCashView;
    /**
     * Holds the four tab buttons so highlightTab can loop over them; it is filled in onCreate, so
     * highlightTab must not run before that.
     */
    public TextView[] tabButtons;

    /**
     * Declared as PaginationState but assigned tab-specific listener subclasses in onCreate;
     * onPause writes their itemCount and loading fields directly.
     */
    public PaginationState allTxnScrollListener, bonusScrollListener, depositScrollListener, winningsScrollListener;
    public LinearLayoutManager allTxnLayoutManager, winningsLayoutManager, bonusLayoutManager, depositLayoutManager;
    /**
     * One flag shared by all four loaders: set true when a request starts and false in every
     * callback path. onClick ignores tab clicks while it is true, so only one tab's request can be
     * started from the tabs at a time.
     */
    public boolean loading = false;

    /**
     * Loading placeholder shown only for a first page (offset 0) and hidden by hideShimmer in
     * every callback.
     */
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Error layout made visible when a first-page request fails; the tab handlers and
     * resetVisibility hide it again.
     */
    public ConstraintLayout techIssueLayout;

    /**
     * Inflates the layout, looks up the views, sets up each RecyclerView with a vertical
     * LinearLayoutManager and its adapter, attaches scroll listeners, then starts the balance
     * request and the first page of all transactions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txn_history1);

        context = this;

        backButton = findViewById(R.id.btn_back);
        allTxnRecyclerView = findViewById(R.id.txn_recyclerview);
        winningsRecyclerView = findViewById(R.id.txn_winnings_recyclerview);
        bonusRecyclerView = findViewById(R.id.txn_bonus_recyclerview);
        depositRecyclerView = findViewById(R.id.txn_deposit_recyclerview);
        allTxnTabButton = findViewById(R.id.btn_all_txn);
        winningsTabButton = findViewById(R.id.btn_winning_txn);
        depositTabButton = findViewById(R.id.btn_deposit_txn);
        bonusTabButton = findViewById(R.id.btn_bonus_txn);

        shimmerLayout = findViewById(R.id.shimmerLayout);
        techIssueLayout = findViewById(R.id.tech_issue_layout);
        messageView = findViewById(R.id.text_view_message);

        winningCashView = findViewById(R.id.txt_winning_cash_value);
        bonusCashView = findViewById(R.id.txt_bonus_cash_value);
        depositCashView = findViewById(R.id.txt_deposit_cash_value);

        // The order of this array only decides the loop order in highlightTab; matching is done by
        // reference, not by index.
        tabButtons = new TextView[4];
        tabButtons[0] = allTxnTabButton;
        tabButtons[1] = winningsTabButton;
        tabButtons[2] = depositTabButton;
        tabButtons[3] = bonusTabButton;

        // All five buttons route to onClick, which tells them apart by comparing the clicked view
        // with these fields.
        backButton.setOnClickListener(this);
        allTxnTabButton.setOnClickListener(this);
        winningsTabButton.setOnClickListener(this);
        depositTabButton.setOnClickListener(this);
        bonusTabButton.setOnClickListener(this);

        //All Transactions RV
        allTxnAdapter = new AllTxnAdapter(allTxnList, context);
        // Tells RecyclerView its own size does not change with adapter content, which lets it skip
        // a relayout of itself on each data change.
        allTxnRecyclerView.setHasFixedSize(true);
        allTxnLayoutManager = new LinearLayoutManager(context);
        allTxnLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        allTxnRecyclerView.setLayoutManager(allTxnLayoutManager);
        allTxnRecyclerView.setAdapter(allTxnAdapter);

        //Winnings Transactions RV
        winningsAdapter = new WinningsAdapter(winningsList, context);
        winningsRecyclerView.setHasFixedSize(true);
        winningsLayoutManager = new LinearLayoutManager(context);
        winningsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        winningsRecyclerView.setLayoutManager(winningsLayoutManager);
        winningsRecyclerView.setAdapter(winningsAdapter);

        //Deposit Transactions RV
        depositAdapter = new DepositAdapter(depositsList, context);
        depositRecyclerView.setHasFixedSize(true);
        depositLayoutManager = new LinearLayoutManager(context);
        depositLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        depositRecyclerView.setLayoutManager(depositLayoutManager);
        depositRecyclerView.setAdapter(depositAdapter);

        //Bonus Transactions RV
        bonusAdapter = new BonusAdapter(bonusesList, context);
        bonusRecyclerView.setHasFixedSize(true);
        bonusLayoutManager = new LinearLayoutManager(context);
        bonusLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bonusRecyclerView.setLayoutManager(bonusLayoutManager);
        bonusRecyclerView.setAdapter(bonusAdapter);

        //On Scroll Listeners
        allTxnScrollListener = new AllTxnScrollListener(this, allTxnLayoutManager);
        // Each scroll listener gets this activity and its tab's layout manager, so it can read
        // scroll position and reach the activity's fields and load methods.
        allTxnRecyclerView.addOnScrollListener(allTxnScrollListener);
        bonusScrollListener = new BonusScrollListener(this, bonusLayoutManager);
        bonusRecyclerView.addOnScrollListener(bonusScrollListener);
        depositScrollListener = new DepositScrollListener(this, depositLayoutManager);
        depositRecyclerView.addOnScrollListener(depositScrollListener);
        winningsScrollListener = new WinningsScrollListener(this, winningsLayoutManager);
        winningsRecyclerView.addOnScrollListener(winningsScrollListener);

        // Balance request is asynchronous and runs in parallel with the first transaction page;
        // its result is handled by BalanceCallback, not in this class.
        AIOApplication.getUserBalance(getResources().getString(R.string.aoi_server_api_key),  AIOApplication.getUserId(context)).enqueue(new BalanceCallback(this, context));

        // Offset is allTxnList.size(), which is 0 here, so the shimmer is shown and the analytics
        // page-view event is sent.
        loadAllTransactions(allTxnList.size());
        // Runs after the request is enqueued but before its callback can arrive, so the
        // all-transactions list is VISIBLE when the response is handled; that lets the empty-list
        // check in the callback swap in the message.
        resetVisibility();
    }

    /**
     * Gives the clicked tab the selected background and every other tab the bordered one,
     * comparing each entry to the given view by reference.
     */
    public final void highlightTab(TextView view) {
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i] == view) {
                tabButtons[i].setBackground(getResources().getDrawable(R.drawable.button_orange_selected_24));
            }
            else {
                tabButtons[i].setBackground(getResources().getDrawable(R.drawable.button_orange_border_24));
            }
        }
    }

    /**
     * Requests one page of ten winnings at the given offset and appends it to winningsList; offset
     * 0 is treated as the first load, which controls the shimmer and whether a failure shows the
     * error layout.
     */
    public final void loadWinningsTransactions(final int offset) {
        // Set before enqueueing so a tab click arriving before the response is ignored.
        loading = true;
        if(offset == 0) {
            showShimmer();
        }

        // Page size and offset are sent as strings in this order, size then offset; an offset of
        // 20 becomes "20".
        Call<List<AIOWinningsTransactionsResponseData>> call = AIOApplication.getWinningsTransactions(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getUserId(context), "10", String.valueOf(offset));
        call.enqueue(new ApiCallback<List<AIOWinningsTransactionsResponseData>>(context) {
            // On success the page is appended and date headers are recomputed over the whole list;
            // whether or not the response was successful, the empty-message check and adapter
            // refresh run afterwards.
            @Override
            public void onApiResponse(Response<List<AIOWinningsTransactionsResponseData>> response) {
                // Cleared first so the tabs become clickable again regardless of what the response
                // contains.
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);

                if(response.isSuccessful()) {
                    // Appended, not replaced, so the list grows page by page and its size can
                    // serve as the next offset.
                    winningsList.addAll(response.body());

                    //Setting Date Header - Winnings History - Start *******
                    String previousPostDate = null;
                    // Walks the whole list from the start each time, giving a date title only to
                    // the first item of each run of equal formatted dates; for dates A, A, B,
                    // items 0 and 2 get titles. If a new page starts with the same date as the
                    // previous page's last item, that item gets no title because the run
                    // continues.
                    for(int i=0;i<winningsList.size();i++) {
                        String txnDate = DateTimeUtils.formatDate(winningsList.get(i).getmTxnTimestamp());
                        if (previousPostDate == null) {
                            winningsList.get(i).setDateTitle(txnDate);
                            previousPostDate = txnDate;
                        }
                        else {
                            // Comparison ignores case, so two formatted dates differing only in
                            // letter case count as the same day.
                            if (previousPostDate.equalsIgnoreCase(txnDate))
                                continue;
                            winningsList.get(i).setDateTitle(txnDate);
                            previousPostDate = txnDate;
                        }
                    }
                    //Setting Date Header - Winnings History - End *******

                }

                //Showing No Transactions Message
                if(winningsList.size() == 0) {
                    // The message only replaces the list when the winnings list is the visible
                    // one, so a late response does not change the view of a tab that is hidden.
                    if(winningsRecyclerView.getVisibility() == View.VISIBLE) {
                        messageView.setVisibility(View.VISIBLE);
                        messageView.setText("You do not have any Winnings yet");
                        winningsRecyclerView.setVisibility(View.GONE);
                    }
                }
                else {
                    // If the list had been hidden by the empty message, it is shown again once it
                    // has items.
                    if(winningsRecyclerView.getVisibility() == View.GONE) {
                        messageView.setVisibility(View.GONE);
                        winningsRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

                //Notifying the Adapter with the Updated Data
                winningsAdapter.notifyDataSetChanged();
            }

            // Error response: clears the flag and shimmer; the error layout is shown only for a
            // first page, so a failing later page leaves the items already shown in place.
            @Override
            public void onApiError(Response<List<AIOWinningsTransactionsResponseData>> response) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);
                // Later pages fail silently here; the list keeps its current items.
                if (offset == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }

            // Network or conversion failure, handled the same as an error response.
            @Override
            public void onFailure(Call<List<AIOWinningsTransactionsResponseData>> call, Throwable t) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);
                if (offset == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Same flow as loadWinningsTransactions for the all-transactions tab, with an analytics event
     * added for the first page.
     */
    public final void loadAllTransactions(final int offset) {
        loading = true;
        if(offset == 0) {
            showShimmer();
        }

        // Size "10" is sent before the offset, as for winnings.
        Call<List<JoshAllTransactionsResponseData>> call = AIOApplication.getAllTransactions(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getUserId(context), "10", String.valueOf(offset));

        // Only offset 0 counts as a page view, so loading further pages by scrolling sends no
        // event; the request URL is attached to the event.
        if(offset == 0)
            AnalyticsTracker.trackEvent(context, "Transaction History", "Transaction History Page View", call.request().url().toString());

        // Same handling as the winnings callback: append, recompute date headers, then the
        // empty-message check and adapter refresh.
        call.enqueue(new ApiCallback<List<JoshAllTransactionsResponseData>>(context) {
            @Override
            public void onApiResponse(Response<List<JoshAllTransactionsResponseData>> response) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);

                //All Transactions API Response Handling
                if(response.isSuccessful()) {
                    // Appended so the list size keeps matching the number of items already
                    // fetched.
                    allTxnList.addAll(response.body());

                    //Setting Date Header - All Transactions History - Start *******
                    String previousPostDate = null;
                    // Same header rule as for winnings: only the first item of each run of equal
                    // formatted dates gets a title, checked across the whole list.
                    for(int i=0;i<allTxnList.size();i++) {
                        String txnDate = DateTimeUtils.formatDate(allTxnList.get(i).getmTxnTimestamp());
                        if (previousPostDate == null) {
                            allTxnList.get(i).setDateTitle(txnDate);
                            previousPostDate = txnDate;
                        }
                        else {
                            if (previousPostDate.equalsIgnoreCase(txnDate))
                                continue;
                            allTxnList.get(i).setDateTitle(txnDate);
                            previousPostDate = txnDate;
                        }
                    }
                    //Setting Date Header - All Transactions History - End *******
                }

                //Showing No Transactions Message
                if(allTxnList.size() == 0) {
                    // The empty message is applied only when this tab's list is the one on screen.
                    if(allTxnRecyclerView.getVisibility() == View.VISIBLE) {
                        messageView.setVisibility(View.VISIBLE);
                        messageView.setText("You do not have any Transcations yet");
                        allTxnRecyclerView.setVisibility(View.GONE);
                    }
                }
                else {
                    if(allTxnRecyclerView.getVisibility() == View.GONE) {
                        messageView.setVisibility(View.GONE);
                        allTxnRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

                //Notifying the Adapter with the Updated Data
                allTxnAdapter.notifyDataSetChanged();
            }

            // Error handling matches the other loaders: the error layout appears only when the
            // first page fails.
            @Override
            public void onApiError(Response<List<JoshAllTransactionsResponseData>> response) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);
                if (offset == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }

            // Failure is handled the same as an error response.
            @Override
            public void onFailure(Call<List<JoshAllTransactionsResponseData>> call, Throwable t) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);
                if (offset == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches deposits as a raw body and parses it by hand rather than using a typed call;
     * otherwise follows the same flow as the other loaders.
     */
    public final void loadDepositTransactions(final int offset) {
        loading = true;
        if(offset == 0) {
            showShimmer();
        }

        // This call builds the service from ApiClient directly and passes the offset before the
        // page size "10", the reverse of the all and winnings calls.
        ApiClient
                .getClient()
                .create(AIOServicesInterface.class)
                .getDepositsTransactionsApi(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getUserId(context), String.valueOf(offset), "10")
                .enqueue(new ApiCallback<ResponseBody>(context) {
            // Parses the body, appends the deposits and sets date headers; a read or parse failure
            // sets readFailed so the first page can show the error layout instead of the empty
            // message.
            @Override
            public void onApiResponse(Response<ResponseBody> response) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);
                // Stays false when the response is not successful, so such a response only runs
                // the empty-list check.
                boolean readFailed = false;

                if(response.isSuccessful()) {
                    try {
                        // Reads the whole body into a string; an IOException here goes to the
                        // outer catch.
                        String data = response.body().string();

                        try {
                            JSONArray main = new JSONArray(data);
                            Gson gson = new Gson();
                            Type type = new TypeToken<ArrayList<JoshDepositsTransactionsResponseData>>() {}.getType();
                            // The body must be a JSON array whose element at index 1 is the
                            // deposits array; Gson converts that element to the list. A body with
                            // fewer than two elements throws JSONException, which is caught below.
                            ArrayList<JoshDepositsTransactionsResponseData> depositsHistoryList = gson.fromJson(main.get(1).toString(), type);

                            depositsList.addAll(depositsHistoryList);

                            //Setting Date Header - Deposit History - Start *******
                            String previousPostDate = null;
                            for(int i=0;i<depositsList.size();i++) {
                                // Deposits are grouped by getTimestamp, using the same
                                // first-of-run header rule as the other tabs.
                                String txnDate = DateTimeUtils.formatDate(depositsList.get(i).getTimestamp());
                                if (previousPostDate == null) {
                                    depositsList.get(i).setDateTitle(txnDate);
                                    previousPostDate = txnDate;
                                }
                                else {
                                    if (previousPostDate.equalsIgnoreCase(txnDate))
                                        continue;
                                    depositsList.get(i).setDateTitle(txnDate);
                                    previousPostDate = txnDate;
                                }
                            }
                            //Setting Date Header - Deposit History - End *******

                        } catch (JSONException e) {
                            // A malformed body leaves depositsList unchanged, since the append
                            // comes after parsing.
                            e.printStackTrace();
                            readFailed = true;
                        }
                    } catch(IOException e) {
                        // Any body-read failure is treated like a parse failure.
                        e.printStackTrace();
                        readFailed = true;
                    }
                }

                //Showing No Transactions Message
                if (readFailed && offset == 0) {
                    // A read or parse failure on the first page shows the error layout and skips
                    // the empty-message logic; on later pages it falls through and the existing
                    // list decides the view.
                    techIssueLayout.setVisibility(View.VISIBLE);
                } else if(depositsList.size() == 0) {
                    // The empty message is applied only when the deposits list is the one on
                    // screen.
                    if(depositRecyclerView.getVisibility() == View.VISIBLE) {
                        messageView.setVisibility(View.VISIBLE);
                        messageView.setText("You have not Deposited any Cash yet");
                        depositRecyclerView.setVisibility(View.GONE);
                    }
                }
                else {
                    if(depositRecyclerView.getVisibility() == View.GONE) {
                        messageView.setVisibility(View.GONE);
                        depositRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

                //Notifying the Adapter with the Updated Data
                depositAdapter.notifyDataSetChanged();
            }

            // Error response: the error layout appears only for a first page.
            @Override
            public void onApiError(Response<ResponseBody> response) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);
                if (offset == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }

            // Failure is handled the same as an error response.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);
                if (offset == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Same flow as loadDepositTransactions for bonuses, including the raw-body parse, the index-1
     * array and the offset-before-size argument order.
     */
    public final void loadBonusTransactions(final int offset) {
        loading = true;
        if(offset == 0) {
            showShimmer();
        }

        // The service comes from ApiClient rather than an AIOApplication helper, as in the
        // deposits loader.
        ApiClient.getClient()
                .create(AIOServicesInterface.class)
                .getBonusesTransactionsApi(getResources().getString(R.string.aoi_server_api_key), AIOApplication.getUserId(context), String.valueOf(offset), "10")
                .enqueue(new ApiCallback<ResponseBody>(context) {
            // Parses the bonus page and appends it; readFailed again separates a bad body from an
            // empty result.
            @Override
            public void onApiResponse(Response<ResponseBody> response) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);
                boolean readFailed = false;

                if(response.isSuccessful()) {
                    try {
                        String data = response.body().string();

                        try {
                            JSONArray main = new JSONArray(data);
                            Gson gson = new Gson();
                            Type type = new TypeToken<ArrayList<JoshBonusesTransactionsResponseData>>() {}.getType();
                            // Takes the array at index 1 of the outer JSON array; too few elements
                            // raises JSONException and sets readFailed.
                            ArrayList<JoshBonusesTransactionsResponseData> bonusHistoryList = gson.fromJson(main.get(1).toString(), type);

                            bonusesList.addAll(bonusHistoryList);

                            //Setting Date Header - Bonus History - Start *******
                            String previousPostDate = null;
                            for(int i=0;i<bonusesList.size();i++) {
                                // Bonuses are grouped by getCreatedAt rather than a transaction
                                // timestamp.
                                String txnDate = DateTimeUtils.formatDate(bonusesList.get(i).getCreatedAt());
                                if (previousPostDate == null) {
                                    bonusesList.get(i).setDateTitle(txnDate);
                                    previousPostDate = txnDate;
                                }
                                else {
                                    if (previousPostDate.equalsIgnoreCase(txnDate))
                                        continue;
                                    bonusesList.get(i).setDateTitle(txnDate);
                                    previousPostDate = txnDate;
                                }
                            }
                            //Setting Date Header - Bonus History - End *******

                        } catch (JSONException e) {
                            e.printStackTrace();
                            readFailed = true;
                        }
                    } catch(IOException e) {
                        e.printStackTrace();
                        readFailed = true;
                    }
                }

                //Showing No Transactions Message
                if (readFailed && offset == 0) {
                    // The first page with an unreadable body shows the error layout instead of the
                    // no-bonus message.
                    techIssueLayout.setVisibility(View.VISIBLE);
                } else if(bonusesList.size() == 0) {
                    // The empty message is applied only when the bonus list is the one on screen.
                    if(bonusRecyclerView.getVisibility() == View.VISIBLE) {
                        messageView.setVisibility(View.VISIBLE);
                        messageView.setText("You have not earned any Bonus Cash yet");
                        bonusRecyclerView.setVisibility(View.GONE);
                    }
                }
                else {
                    if(bonusRecyclerView.getVisibility() == View.GONE) {
                        messageView.setVisibility(View.GONE);
                        bonusRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

                //Notifying the Adapter with the Updated Data
                bonusAdapter.notifyDataSetChanged();
            }

            // Error response: the error layout appears only for a first page.
            @Override
            public void onApiError(Response<ResponseBody> response) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);
                if (offset == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }

            // Failure is handled the same as an error response.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loading = false;
                hideShimmer(TxnHistoryActivity1.this);
                if (offset == 0) {
                    techIssueLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Called only by the loaders, and only for offset 0.
     */
    public final void showShimmer() {
        shimmerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Static and taking the activity explicitly, so the anonymous callbacks pass
     * TxnHistoryActivity1.this; it only changes visibility when the shimmer is showing.
     */
    public static void hideShimmer(TxnHistoryActivity1 activity) {
        if (activity.shimmerLayout.getVisibility() == View.VISIBLE) {
            activity.shimmerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the screen to the all-transactions state: only that list visible, with the message
     * and error layout hidden; the shimmer is not touched, so a first load already in progress
     * keeps it.
     */
    public final void resetVisibility() {
        if (bonusRecyclerView.getVisibility() == View.VISIBLE) {
            bonusRecyclerView.setVisibility(View.GONE);
        }
        if (depositRecyclerView.getVisibility() == View.VISIBLE) {
            depositRecyclerView.setVisibility(View.GONE);
        }
        if (winningsRecyclerView.getVisibility() == View.VISIBLE) {
            winningsRecyclerView.setVisibility(View.GONE);
        }
        // The all-transactions list is the one this reset shows; the other three are hidden above.
        if (allTxnRecyclerView.getVisibility() == View.GONE) {
            allTxnRecyclerView.setVisibility(View.VISIBLE);
        }
        if (messageView.getVisibility() == View.VISIBLE) {
            messageView.setVisibility(View.GONE);
        }
        // Hiding the error layout lets a retry from a tab click start from a clean screen.
        if (techIssueLayout.getVisibility() == View.VISIBLE) {
            techIssueLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For each listener that exists, sets its item count to the size of its list and clears its
     * own loading flag; the activity's shared loading flag is not changed here.
     */
    @Override
    public void onPause() {
        super.onPause();

        //Resetting Scroll Listeners on Activity Pause
        if(allTxnScrollListener != null) {
            // Aligns the listener's count with the items actually held, e.g. 30 after three full
            // pages.
            allTxnScrollListener.itemCount = allTxnList.size();
            allTxnScrollListener.loading = false;
        }
        if(bonusScrollListener != null) {
            bonusScrollListener.itemCount = bonusesList.size();
            bonusScrollListener.loading = false;
        }
        if(depositScrollListener != null) {
            depositScrollListener.itemCount = depositsList.size();
            depositScrollListener.loading = false;
        }
        if(winningsScrollListener != null) {
            winningsScrollListener.itemCount = winningsList.size();
            winningsScrollListener.loading = false;
        }
    }

    /**
     * Back goes to onBackPressed; each tab click, when nothing is loading, highlights the tab,
     * shows only its list, hides the message and error layout, and loads the first page only if
     * that tab's list is still empty.
     */
    @Override
    public void onClick(View view) {
        if (view == backButton) {
            // The back button is not blocked by the loading flag.
            onBackPressed();
        }
        else if (view == allTxnTabButton) {
            // While any loader is running the click is ignored, so the tab cannot change under an
            // in-flight request's visibility updates.
            if(!loading) {
                highlightTab((TextView) view);

                // Reuses the reset routine because the all-transactions tab's target state is the
                // same one onCreate sets.
                resetVisibility();

                // Data is fetched once per tab; returning to a tab that already has items just
                // shows them again without a new request.
                if (allTxnList.size() == 0) {
                    loadAllTransactions(allTxnList.size());
                }
            }
        }
        else if (view == bonusTabButton) {
            if(!loading) {
                highlightTab((TextView) view);

                // Shows the bonus list and hides the other lists, the message and the error
                // layout, the same steps as resetVisibility with a different list made visible.
                if (bonusRecyclerView.getVisibility() == View.GONE) {
                    bonusRecyclerView.setVisibility(View.VISIBLE);
                }
                if (depositRecyclerView.getVisibility() == View.VISIBLE) {
                    depositRecyclerView.setVisibility(View.GONE);
                }
                if (allTxnRecyclerView.getVisibility() == View.VISIBLE) {
                    allTxnRecyclerView.setVisibility(View.GONE);
                }
                if (winningsRecyclerView.getVisibility() == View.VISIBLE) {
                    winningsRecyclerView.setVisibility(View.GONE);
                }
                if (messageView.getVisibility() == View.VISIBLE) {
                    messageView.setVisibility(View.GONE);
                }
                if (techIssueLayout.getVisibility() == View.VISIBLE) {
                    techIssueLayout.setVisibility(View.GONE);
                }

                // With an empty list the offset passed is 0, so this is always a first-page load
                // with the shimmer shown.
                if (bonusesList.size() == 0) {
                    loadBonusTransactions(bonusesList.size());
                }
            }
        }
        else if (view == depositTabButton) {
            if(!loading) {
                highlightTab((TextView) view);

                // Makes the deposits list the only one visible before any load, so the empty check
                // in the callback finds it VISIBLE.
                if (depositRecyclerView.getVisibility() == View.GONE) {
                    depositRecyclerView.setVisibility(View.VISIBLE);
                }
                if (bonusRecyclerView.getVisibility() == View.VISIBLE) {
                    bonusRecyclerView.setVisibility(View.GONE);
                }
                if (allTxnRecyclerView.getVisibility() == View.VISIBLE) {
                    allTxnRecyclerView.setVisibility(View.GONE);
                }
                if (winningsRecyclerView.getVisibility() == View.VISIBLE) {
                    winningsRecyclerView.setVisibility(View.GONE);
                }
                if (messageView.getVisibility() == View.VISIBLE) {
                    messageView.setVisibility(View.GONE);
                }
                if (techIssueLayout.getVisibility() == View.VISIBLE) {
                    techIssueLayout.setVisibility(View.GONE);
                }

                // Loads only when no deposits are held; the offset passed is then 0.
                if (depositsList.size() == 0) {
                    loadDepositTransactions(depositsList.size());
                }
            }
        }
        else if (view == winningsTabButton) {
            if(!loading) {
                highlightTab((TextView) view);

                // Hides the other three lists and shows the winnings list, in the same way as the
                // other tab branches.
                if (bonusRecyclerView.getVisibility() == View.VISIBLE) {
                    bonusRecyclerView.setVisibility(View.GONE);
                }
                if (depositRecyclerView.getVisibility() == View.VISIBLE) {
                    depositRecyclerView.setVisibility(View.GONE);
                }
                if (allTxnRecyclerView.getVisibility() == View.VISIBLE) {
                    allTxnRecyclerView.setVisibility(View.GONE);
                }
                if (winningsRecyclerView.getVisibility() == View.GONE) {
                    winningsRecyclerView.setVisibility(View.VISIBLE);
                }
                if (messageView.getVisibility() == View.VISIBLE) {
                    messageView.setVisibility(View.GONE);
                }
                if (techIssueLayout.getVisibility() == View.VISIBLE) {
                    techIssueLayout.setVisibility(View.GONE);
                }

                // Only the first visit to the winnings tab triggers a request, with offset 0.
                if (winningsList.size() == 0) {
                    loadWinningsTransactions(winningsList.size());
                }
            }
        }
    }
}
