/*
 * Shows the user's matches in a paged vertical list with three tabs, each choosing the status sent
 * with the request. loadMatches sends at most one request at a time, guarded by loading, and asks
 * for ten items after a skip count. The reply goes to ApiCallback mode 14 with this fragment. An
 * OnScrollLoadMoreListener built from this fragment and the layout manager is attached to the
 * list. Switching tabs empties matches, attaches a new MatchesAdapter and loads again from zero.
 */
package app.betby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.callbacks.ApiCallback;
import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.OnScrollLoadMoreListener;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.network.ApiClient;
import app.ui2.MatchesAdapter;

public class MyMatchesFragment2 extends Fragment implements View.OnClickListener {
    public View rootView;
    public OnScrollLoadMoreListener scrollListener;
    /**
     * After any tab click, exactly one of the three filters is true. notStartedFilter starts true,
     * so the first load asks for not_started matches.
     */
    public boolean notStartedFilter = true;
    public boolean startedFilter,  completedFilter = false;

    public TextView upcomingTab, liveTab, resultTab;
    public Context context;
    public RecyclerView matchesList;
    public MatchesAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Its size is the skip value passed to loadMatches, so the next request starts after the
     * matches already held.
     */
    public final ArrayList matches = new ArrayList<>();
    public ConstraintLayout emptyLayout;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Set to true when a request is sent. While true, loadMatches does nothing and tab clicks are
     * ignored.
     */
    public boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        if (getArguments() != null)
            getArguments().getInt("page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_fantasycricketmymatches, container, false);
        emptyLayout = rootView.findViewById(ViewIds.empty_mymatches_layout);
        matchesList = rootView.findViewById(ViewIds.mymatches_recyclerview);
        shimmerLayout = rootView.findViewById(ViewIds.shimmerLayout);
        upcomingTab = rootView.findViewById(ViewIds.txt_upcoming);
        liveTab = rootView.findViewById(ViewIds.txt_live);
        resultTab = rootView.findViewById(ViewIds.txt_result);
        upcomingTab.setOnClickListener(this);
        liveTab.setOnClickListener(this);
        resultTab.setOnClickListener(this);
        matchesList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        matchesList.setLayoutManager(layoutManager);

        scrollListener = new OnScrollLoadMoreListener(this, layoutManager, 10);

        matchesList.addOnScrollListener(scrollListener);

        // While matches is still empty, this asks for the first page with skip 0, which shows the
        // shimmer.
        loadMatches(matches.size());

        return rootView;
    }

    @Override
    public void onPause() {
        // Brings the scroll listener's item count in line with the matches held and clears its
        // loading state.
        super.onPause();
        if (scrollListener != null) {
            scrollListener.itemCount = matches.size();
            scrollListener.loading = false;
        }
    }

    public final void loadMatches(int skip) {
        AIOApplication app = AIOApplication.instance;
        String mPage;
        // The first true filter wins. If all three are false, the status falls back to
        // not_started.
        if (notStartedFilter) {
            mPage = "not_started";
        } else if (startedFilter) {
            mPage = "started";
        } else if (completedFilter) {
            mPage = "completed";
        } else {
            mPage = "not_started";
        }
        // A call made while a request is pending is dropped, not queued.
        if (!loading){
            // Only the first page swaps the list and the empty view for the shimmer, and only when
            // the shimmer is hidden; later pages leave the list visible.
            if (skip == 0) {
                if (shimmerLayout.getVisibility() == View.GONE) {
                    emptyLayout.setVisibility(View.GONE);
                    shimmerLayout.setVisibility(View.VISIBLE);
                    matchesList.setVisibility(View.GONE);
                }
            }
            loading = true;
            String api_key = getResources().getString(StringResources.aoi_server_api_key);
            // Sends 10 and the skip count as strings together with the status. For example, with
            // 20 matches held, the next request carries 10 and 20.
            ApiClient.getApiClient().create(AIOServicesInterface.class).getMyMatchesList(api_key, AIOApplication.getLoginAuthToken(context), "10", String.valueOf(skip), mPage)
                    .enqueue(new ApiCallback(this, context, 14));
        }
    }

    public final void resetList() {
        if (matches.size() > 0) {
            matches.clear();
        }
        // Each reset builds a new adapter over matches and sets the scroll listener back to zero
        // items before loading again from skip 0.
        adapter = new MatchesAdapter(context, matches);
        matchesList.setAdapter(adapter);
        if (scrollListener != null) {
            scrollListener.itemCount = matches.size();
            scrollListener.loading = false;
        }
        loadMatches(matches.size());
    }

    /**
     * type 0, 1 and 2 select the upcoming, live and result tabs; any other value shows all three
     * as unselected.
     */
    public final void updateTabs(int type) {
        TextView[] tabs = {upcomingTab, liveTab, resultTab};
        for (int i = 0; i < tabs.length; i++) {
            if (i == type) {
                tabs[i].setBackground(context.getResources().getDrawable(DrawableRes.tab_selected_bg));
                tabs[i].setTextColor(context.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabs[i].setBackground(context.getResources().getDrawable(DrawableRes.tab_unselected_bg));
                tabs[i].setTextColor(context.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The flags are set before resetList, so its load uses the new status. A click while
        // loading changes nothing.
        if (view == upcomingTab && !loading) {
            notStartedFilter = true;
            startedFilter = false;
            completedFilter = false;
            updateTabs(0);
            resetList();
        } else if (view == liveTab && !loading) {
            notStartedFilter = false;
            startedFilter = true;
            completedFilter = false;
            updateTabs(1);
            resetList();
        } else if (view == resultTab && !loading){
            notStartedFilter = false;
            startedFilter = false;
            completedFilter = true;
            updateTabs(2);
            resetList();
        }
    }
}
