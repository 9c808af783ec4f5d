/*
 * Shows the user's deposit history as a paged list. onCreateView wires a RecyclerView and adapter
 * to the fragment's transactions list, attaches an OnScrollLoadMoreListener, and requests the
 * first page. Each request is answered by a HistoryCallback that receives the fragment and the
 * requested offset. A swipe-refresh listener built with this fragment is also attached.
 */
package app.callbacks;

import android.content.Context;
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

import com.google.android.gms.internal.firebase_auth_api.r8_2;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;

import app.network.ApiClient;
import app.scroll.EndlessScrollListener;
import app.ui2.MultiTypeAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class DepositHistoryFragment extends Fragment {
    public MultiTypeAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView historyList;
    public LinearLayoutManager layoutManager;
    public OnScrollLoadMoreListener scrollListener;
    public TextView emptyMessage;
    /**
     * Owned by the fragment rather than its view and shared with the adapter; its size is used as
     * the offset for the next page.
     */
    public final ArrayList transactions = new ArrayList();
    public TextView issuesText;
    public ConstraintLayout shimmerLayout;
    public View rootView;
    public TextView titleView;

    // Loads one page of ten deposits starting at the given offset
    public final void loadDeposits(int i) {
        // A new service proxy is created from the legacy client on every call.
        AIOServicesInterface instance = (AIOServicesInterface) ApiClient.getLegacyApiClient().create(AIOServicesInterface.class);
        String apiKey = getResources().getString(StringResources.aoi_server_api_key);
        String accessToken = AIOApplication.getAccessToken(getContext());
        String offset = String.valueOf(i);
        // The offset and the limit are sent as strings, so loading after 20 rows sends "20" and
        // "10".
        Call call2 = instance.getDepositHistory(apiKey, accessToken, offset, "10");
        // The shimmer shows only for the first page; later pages load without it.
        if (i == 0) {
            shimmerLayout.setVisibility(View.VISIBLE);
        }
        // The callback receives this fragment, the offset and 2.
        HistoryCallback historyCallback = new HistoryCallback(this, getContext(), i, 2);
        call2.enqueue(historyCallback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = inflater.inflate(LayoutIds.fragment_depoit, viewGroup, false);
        historyList = rootView.findViewById(ViewIds.historyTransactionRv);
        ImageView backButton = rootView.findViewById(ViewIds.navigateBack);
        emptyMessage = rootView.findViewById(ViewIds.text_view_message);
        ProgressBar progressBar = rootView.findViewById(ViewIds.loadDataPb);
        shimmerLayout = rootView.findViewById(ViewIds.shimmer_animation);
        issuesText = rootView.findViewById(ViewIds.txtIssues);
        titleView = rootView.findViewById(ViewIds.tvTitle);
        swipeRefresh = rootView.findViewById(ViewIds.transactionHistoryRvLayout);
        
        titleView.setText("Transaction History");
        Context context = getContext();
        adapter = new MultiTypeAdapter(context, transactions, 6);
        historyList.setHasFixedSize(true);
        getContext();
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(1);
        historyList.setLayoutManager(layoutManager);
        historyList.setAdapter(adapter);
        scrollListener = new OnScrollLoadMoreListener(this, layoutManager, 3);
        historyList.addOnScrollListener(scrollListener);
        // Starts at the list's current size, which is 0 on first show; if the fragment instance
        // keeps its list across a view rebuild, loading continues after the rows it already holds.
        loadDeposits(transactions.size());
        swipeRefresh.setOnRefreshListener(new r8_2(this, 26));
        getActivity();
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // On pause, the scroll listener's count is synced to the list and its loading flag is
        // cleared, so scrolling after resume can start a new request.
        EndlessScrollListener scrollLoadMoreListener = scrollListener;
        if (scrollLoadMoreListener != null) {
            scrollLoadMoreListener.itemCount = transactions.size();
            scrollLoadMoreListener.loading = false;
        }
    }
}
