/*
 * Fragment that lists withdraw transactions, with paged loading, swipe to refresh and an
 * empty-state message. onCreateView builds the list over the transactions field, runs the empty
 * check, then requests the first page through loadPayments, whose reply goes to HistoryCallback.
 * OnScrollLoadMoreListener and RefreshListener are attached with this fragment. onPause copies the
 * current list size into the scroll listener and clears its loading flag.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;
import app.ui2.TransactionListAdapter;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import retrofit2.Call;

public class WithdrawHistoryFragment extends Fragment {

    /**
     * A final field, so it outlives view recreation; its size is the offset for loadPayments and
     * the count handed to scrollListener in onPause.
     */
    public final ArrayList transactions = new ArrayList<>();

    public TransactionListAdapter adapter;

    public RecyclerView recyclerView;

    public boolean loaded = false;

    public OnScrollLoadMoreListener scrollListener;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    public TextView issuesText;
    public TextView emptyText;
    public ConstraintLayout shimmerLayout;
    public View rootView;

    /**
     * Builds the request with the API key, the login token, offsetCount and "10" as string
     * arguments. The shimmer is shown only for offset 0, the first page, and the call is enqueued
     * asynchronously with HistoryCallback told the offset.
     */
    public final void loadPayments(int offsetCount) {
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String auth = AIOApplication.getLoginAuthToken(getContext());

        Call call =
                ApiClient.getLegacyApiClient().create(AIOServicesInterface.class)
                .getPaymentWithdrawNew(apiKey, auth, String.valueOf(offsetCount), "10");

        if (offsetCount == 0) {
            shimmerLayout.setVisibility(View.VISIBLE);
        }

        call.enqueue(new HistoryCallback(this, getContext(), offsetCount, 4));
    }

    /**
     * Reads only the list size, so it has to run again after the list changes for the message and
     * list visibility to follow.
     */
    public final void updateEmptyState() {
        if (transactions.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("You do not have any Transactions yet");
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_withdraw, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.historyWithdrawRv);

        ImageView backBtn = (ImageView) rootView.findViewById(ViewIds.navigateBack);
        emptyText = (TextView) rootView.findViewById(ViewIds.text_view_message);
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(ViewIds.loadDataPb);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(ViewIds.withdrawHistoryRvLayout);
        shimmerLayout = (ConstraintLayout) rootView.findViewById(ViewIds.shimmer_animation);
        issuesText = (TextView) rootView.findViewById(ViewIds.txtIssues);
        TextView titleText = (TextView) rootView.findViewById(ViewIds.tvTitle);

        titleText.setText("Withdraw History");
        // loaded is set before the adapter is built, so the adapter receives true.
        loaded = true;

        adapter = new TransactionListAdapter(getContext(), transactions, loaded, 0);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        scrollListener = new OnScrollLoadMoreListener(this, layoutManager, 9);
        recyclerView.addOnScrollListener(scrollListener);

        // The empty check runs before any data is requested, so with no transactions yet the
        // message is shown first.
        updateEmptyState();
        // Loading starts at the current size, so when the view is recreated with transactions
        // already held, the request continues past them and the shimmer stays hidden.
        loadPayments(transactions.size());
        refreshLayout.setOnRefreshListener(new RefreshListener(this, 4));

        getActivity();
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (scrollListener != null) {
            scrollListener.itemCount = transactions.size();
            scrollListener.loading = false;
        }
    }
}
