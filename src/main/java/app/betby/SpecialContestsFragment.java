/*
 * Lists special contests from the legacy API in two tabs, upcoming and completed. onCreate maps
 * the page type argument to a game type and an optional variant. onCreateView builds the list
 * around the shared contests list and starts the first load, and each tab tap reloads with a new
 * status. loadContests clears the list, shows the shimmer placeholder, sets loading and hands the
 * reply to an ApiCallback that holds this fragment.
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
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import app.ui2.LobbyAdapter;

public class SpecialContestsFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "page_type";
    public ConstraintLayout upcomingLayout;
    public ConstraintLayout completedLayout;
    public Context context;
    public ConstraintLayout techIssueLayout;
    public View rootView;
    public View upcomingDivider;
    public View completedDivider;
    public RecyclerView contestsRecycler;
    public LobbyAdapter contestsAdapter;
    public String gameType = "fantasy";
    public String variant = null;
    /**
     * Shared by reference with LobbyAdapter, so clearing or refilling it changes what the adapter
     * shows. Being final, the reference itself never changes.
     */
    public final ArrayList contests = new ArrayList<>();
    public ShimmerFrameLayout shimmerLayout;
    public TextView emptyMsg;

    public boolean loading;

    public int selectedTab = 0;

    public static SpecialContestsFragment newInstance(String pageType) {
        SpecialContestsFragment fragment = new SpecialContestsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        if (getArguments() != null) {
            // If arguments exist but hold no page_type, gameType becomes null instead of keeping
            // "fantasy".
            this.gameType = getArguments().getString(ARG_PARAM1);

            // "classic" and "ninja", in any case, both map to game type "ludo" with that variant.
            // Any other value is sent as the game type itself with a null variant, so "cricket"
            // stays "cricket".
            if (this.gameType != null && this.gameType.equalsIgnoreCase("classic")) {

                this.gameType = "ludo";
                this.variant = "classic";

            } else if (this.gameType != null && this.gameType.equalsIgnoreCase("ninja")) {

                this.gameType = "ludo";
                this.variant = "ninja";
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_special_contests, container, false);

        ConstraintLayout specialContestsLayout = rootView.findViewById(ViewIds.special_contests_layout);
        upcomingLayout = rootView.findViewById(ViewIds.upcoming_contests_layout);
        completedLayout = rootView.findViewById(ViewIds.completed_layout);
        techIssueLayout = rootView.findViewById(ViewIds.tech_issue_layout);
        upcomingLayout.setOnClickListener(this);
        completedLayout.setOnClickListener(this);
        contestsRecycler = rootView.findViewById(ViewIds.special_contests_recyclerview);
        emptyMsg = rootView.findViewById(ViewIds.label_empty_msg);
        upcomingDivider = rootView.findViewById(ViewIds.upcoming_contests_divider);
        completedDivider = rootView.findViewById(ViewIds.completed_contests_divider);

        shimmerLayout = rootView.findViewById(ViewIds.special_contests_shimmerLayout);
        // The adapter is built with the game type and variant as resolved in onCreate.
        contestsAdapter = new LobbyAdapter(context, contests, this.gameType, this.variant);
        contestsRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        contestsRecycler.setLayoutManager(layoutManager);
        contestsRecycler.setAdapter(contestsAdapter);
        // The first load runs with selectedTab 0, so upcoming contests are shown first.
        loadContests();

        return rootView;
    }

    public void loadContests() {
        // Clearing first keeps results from the previous tab out of the new one.
        if (contests.size() > 0) {
            contests.clear();
        }

        // Tab 0 requests "not_started" contests; any other value requests "completed".
        String status = selectedTab == 0 ? "not_started" : "completed";

        // Until the callback updates the views, only the shimmer is visible. The list, the empty
        // message and the error layout are hidden.
        shimmerLayout.setVisibility(View.VISIBLE);
        contestsRecycler.setVisibility(View.GONE);
        emptyMsg.setVisibility(View.GONE);
        techIssueLayout.setVisibility(View.GONE);

        // Set before the request so that onClick ignores tab taps until the flag is cleared.
        loading = true;

        String aoi_key = context.getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getLoginAuthToken(context);

        ApiClient.getLegacyApiClient().create(AIOServicesInterface.class)
                .getAllSpecialContestsList(aoi_key, authToken, this.gameType, this.variant, status)
                .enqueue(new ApiCallback(this, context, 17));
    }

    @Override
    public void onClick(View clickedView) {
        // Taps made while loading are dropped, not queued. Tapping the tab that is already
        // selected reloads it.
        if (clickedView == upcomingLayout && !loading) {

            upcomingDivider.setVisibility(View.VISIBLE);
            completedDivider.setVisibility(View.GONE);
            selectedTab = 0;
            loadContests();

        } else if (clickedView == completedLayout && !loading) {

            upcomingDivider.setVisibility(View.GONE);
            completedDivider.setVisibility(View.VISIBLE);
            selectedTab = 1;
            loadContests();
        }
    }
}
