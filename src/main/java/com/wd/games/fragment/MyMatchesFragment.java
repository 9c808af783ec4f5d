/*
 * Shows the user's matches in a paged list, switching between upcoming and live fantasy matches
 * and, in live mode only, per-game tabs that list open game tables. Tab and status clicks set
 * matchStatus, gameKey and tableType. refreshList or loadGameMatches then clears the matching
 * backing list and requests its first page, and MyMatchesCallback receives the response. The
 * shared loading flag blocks new my-matches requests and tab switches while a request is in
 * flight. Each scroll listener keeps its own itemCount and loading, which the fragment resets
 * whenever a list is cleared or the fragment pauses.
 */
package com.wd.games.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.BingoActivity;
import com.wd.games.CallbreakActivity;
import com.wd.games.GamesLobbyActivity;
import com.wd.games.LudoActivity;
import com.wd.games.PokerGameWebviewActivity;
import com.wd.games.RummyLobbyActivity;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.callbacks.ColorIds;
import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import app.ui2.MatchesAdapter;
import app.ui2.GameListAdapter;

import app.betby.MyMatchesScrollListener;
import app.betby.MyMatchesCallback;

import tasks.BackgroundInitTask;

public class MyMatchesFragment extends Fragment implements View.OnClickListener {
    public Button playGameButton;
    public Context context;
    public static final int DEFAULT_INDEX = 0;
    public MatchesAdapter openMatchesAdapter;

    public GameListAdapter gamesAdapter;
    public LinearLayoutManager myMatchesLayoutManager;
    public LinearLayoutManager gamesLayoutManager;
    public MyMatchesScrollListener myMatchesScrollListener;
    public MyMatchesScrollListener gamesScrollListener;
    public RecyclerView myMatchesRecycler;
    public RecyclerView gamesRecycler;
    public ImageView backButton;
    public ShimmerFrameLayout shimmerLayout;
    public ShimmerFrameLayout rummyShimmerLayout;
    public View rootView;
    public ConstraintLayout emptyMyMatchesLayout;
    public TextView fantasyTab;
    public TextView rummyTab;
    public TextView callbreakTab;
    public TextView bingoTab;
    public TextView snakesLaddersTab;
    public TextView ludoNinjaTab;
    public ConstraintLayout upcomingLayout;
    public ConstraintLayout liveLayout;
    /**
     * Only "not_started" or "started" are assigned here; it is sent as the status filter to
     * getMyMatchesList and decides whether the game tabs are shown.
     */
    public String matchStatus;
    public ImageView liveIcon;
    public TextView liveText;
    public View liveDivider;
    public ImageView upcomingIcon;
    public TextView upcomingText;
    public View upcomingDivider;
    /**
     * Final so MatchesAdapter and the scroll listener keep seeing the same instance; reloads clear
     * it in place rather than replacing it.
     */
    public final ArrayList openMatches;
    public final ArrayList gameMatches;
    /**
     * Set to true just before a request is enqueued; while it is true, loadMyMatches and the tab
     * and status clicks in onClick do nothing.
     */
    public boolean loading;
    /**
     * Selects which games getOpenGames returns and which activity the play button opens.
     */
    public String gameKey;
    /**
     * Stays null except for the two Ludo tabs ("classic" or "ninja"); it is sent to getOpenGames
     * and shown through gamesAdapter.label.
     */
    public String tableType;

    /**
     * These defaults are the same ones resetState restores, so a fresh fragment and a resumed one
     * start in the same mode.
     */
    public MyMatchesFragment() {
        matchStatus = "not_started";
        gameKey = "fantasy";
        openMatches = new ArrayList<>();
        gameMatches = new ArrayList<>();
        loading = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        Bundle args = getArguments();
        if (args != null) {
            // The page argument is read but not used.
            args.getInt("page");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(LayoutIds.fragment_my_matches, container, false);

        backButton = rootView.findViewById(ViewIds.btn_back_bg);
        backButton.setOnClickListener(this);

        fantasyTab = rootView.findViewById(ViewIds.txt_fantasymatches);
        rummyTab = rootView.findViewById(ViewIds.txt_rummy);
        callbreakTab = rootView.findViewById(ViewIds.txt_callbreak);
        bingoTab = rootView.findViewById(ViewIds.txt_bingo);
        snakesLaddersTab = rootView.findViewById(ViewIds.txt_snl);
        ludoNinjaTab = rootView.findViewById(ViewIds.txt_ludo);
        upcomingLayout = rootView.findViewById(ViewIds.upcoming_layout);
        liveLayout = rootView.findViewById(ViewIds.live_layout);
        playGameButton = rootView.findViewById(ViewIds.btn_play_game);

        liveIcon = rootView.findViewById(ViewIds.live_icon);
        liveText = rootView.findViewById(ViewIds.txt_live);
        liveDivider = rootView.findViewById(ViewIds.live_divider);

        upcomingIcon = rootView.findViewById(ViewIds.upcoming_icon);
        upcomingText = rootView.findViewById(ViewIds.upcoming_txt);
        upcomingDivider = rootView.findViewById(ViewIds.upcoming_divider);

        fantasyTab.setOnClickListener(this);
        rummyTab.setOnClickListener(this);
        callbreakTab.setOnClickListener(this);
        bingoTab.setOnClickListener(this);
        snakesLaddersTab.setOnClickListener(this);
        ludoNinjaTab.setOnClickListener(this);

        upcomingLayout.setOnClickListener(this);
        liveLayout.setOnClickListener(this);
        playGameButton.setOnClickListener(this);

        // matchStatus starts as "not_started", so the game tabs begin hidden and appear only after
        // the live layout is tapped.
        if (matchStatus.equalsIgnoreCase("not_started")) {
            hideGameTabs();
        }

        shimmerLayout = rootView.findViewById(ViewIds.shimmerLayout);
        rummyShimmerLayout = rootView.findViewById(ViewIds.rummyShimmerLayout);
        emptyMyMatchesLayout = rootView.findViewById(ViewIds.empty_mymatches_layout);

        myMatchesRecycler = rootView.findViewById(ViewIds.mymatches_recyclerview);
        myMatchesRecycler.setHasFixedSize(true);

        // Orientation 1 is the library's vertical constant, and false keeps the normal
        // top-to-bottom order.
        myMatchesLayoutManager = new LinearLayoutManager(context, 1, false);
        myMatchesRecycler.setLayoutManager(myMatchesLayoutManager);


        gamesRecycler = rootView.findViewById(ViewIds.games_recyclerview);
        gamesRecycler.setHasFixedSize(true);

        gamesLayoutManager = new LinearLayoutManager(context, 1, false);
        gamesRecycler.setLayoutManager(gamesLayoutManager);

        // Built once over gameMatches; later loads change that list in place and call
        // notifyDataSetChanged instead of creating a new adapter.
        gamesAdapter = new GameListAdapter(context, gameMatches, 3);
        gamesRecycler.setAdapter(gamesAdapter);

        // Both listeners hold this fragment and their own layout manager; their last argument, 0
        // or 1, matches the int that loadMyMatches and loadOpenGames pass to MyMatchesCallback.
        myMatchesScrollListener = new MyMatchesScrollListener(this, myMatchesLayoutManager, 0);
        myMatchesRecycler.addOnScrollListener(myMatchesScrollListener);

        gamesScrollListener = new MyMatchesScrollListener(this, gamesLayoutManager, 1);
        gamesRecycler.addOnScrollListener(gamesScrollListener);


        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a launched game activity, so the screen
        // always reloads upcoming fantasy matches from offset 0.
        resetState();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Reset the paging state of both scroll listeners.
        if (myMatchesScrollListener != null) {
            // Sets the listener's stored count to the list's current size and clears its in-flight
            // flag, so a request that never finished cannot leave it stuck after the pause.
            myMatchesScrollListener.itemCount = openMatches.size();
            myMatchesScrollListener.loading = false;
        }
        if (gamesScrollListener != null) {
            gamesScrollListener.itemCount = gameMatches.size();
            gamesScrollListener.loading = false;
        }
    }









    @Override
    public final void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            // A Handler made on the calling thread's looper queues the task, so it runs after
            // setMenuVisibility returns rather than inside it.
            new Handler().post(new BackgroundInitTask(this, 18));
        }
    }


    /**
     * Dereferences views found in onCreateView, so it must only run once the view exists; onResume
     * satisfies this in the normal lifecycle.
     */
    public final void resetState() {
        matchStatus = "not_started";
        gameKey = "fantasy";
        tableType = null;
        upcomingIcon.setImageDrawable(context.getResources().getDrawable(DrawableRes.check_circle_red));
        upcomingText.setTextColor(context.getResources().getColor(ColorIds.white));
        upcomingDivider.setBackground(context.getResources().getDrawable(ColorIds.white));
        liveIcon.setImageDrawable(context.getResources().getDrawable(DrawableRes.play_circle_outline));
        liveText.setTextColor(context.getResources().getColor(ColorIds.DrawerTransaprentWhiteBG_50));
        liveDivider.setBackground(context.getResources().getDrawable(ColorIds.DrawerTransaprentWhiteBG_50));
        hideGameTabs();
        refreshList();
    }

    /**
     * Recreates the matches adapter over the emptied list and restarts paging. For example, with
     * 25 matches loaded, the list is cleared to 0, the listener count becomes 0, and
     * loadMyMatches(0) shows the shimmer. If loading is still true, the list is cleared but no
     * request is sent.
     */
    public final void refreshList() {
        ArrayList list = openMatches;
        if (list.size() > 0) {
            list.clear();
        }
        selectTab(DEFAULT_INDEX);
        openMatchesAdapter = new MatchesAdapter(context, openMatches);
        myMatchesRecycler.setAdapter(openMatchesAdapter);
        if (myMatchesScrollListener != null) {
            myMatchesScrollListener.itemCount = openMatches.size();
            myMatchesScrollListener.loading = false;
        }
        // list is openMatches, which was just cleared, so the offset passed here is always 0.
        loadMyMatches(list.size());
        gamesRecycler.setVisibility(View.GONE);
        myMatchesRecycler.setVisibility(View.VISIBLE);
        emptyMyMatchesLayout.setVisibility(View.GONE);
    }

    /**
     * Does not check loading itself; the onClick branches that call it are already guarded. An
     * offset of 0 hides every list and shows the games shimmer. When offline, it only acts if that
     * shimmer is showing: it hides the shimmer, shows the games list and clears loading. When
     * offline with the shimmer already hidden, nothing happens.
     */
    public final void loadOpenGames(int offset) {
        if (AIOApplication.isNetworkAvailable(context)) {
            if (offset == 0) {
                emptyMyMatchesLayout.setVisibility(View.GONE);
                gamesRecycler.setVisibility(View.GONE);
                myMatchesRecycler.setVisibility(View.GONE);
                rummyShimmerLayout.setVisibility(View.VISIBLE);
            }
            loading = true;
            // In this call the offset comes before the page size "10", the reverse of
            // getMyMatchesList, so the argument order must follow each interface method.
            ApiClient.getGamesClient().create(AIOServicesInterface.class).getOpenGames(
                    context.getResources().getString(StringResources.aoi_server_api_key),
                    AIOApplication.getLoginAuthToken(context),
                    String.valueOf(offset),
                    "10",
                    gameKey,
                    tableType
            ).enqueue(new MyMatchesCallback(this, context, 1));
        } else if (rummyShimmerLayout.getVisibility() == View.VISIBLE) {
            loading = false;
            rummyShimmerLayout.setVisibility(View.GONE);
            gamesRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clearing and notifying before the request empties the visible list at once, and the new
     * tableType label is applied before any rows arrive.
     */
    public final void loadGameMatches() {
        ArrayList list = gameMatches;
        if (list.size() > 0) {
            list.clear();
        }
        gamesAdapter.label = tableType;
        gamesAdapter.notifyDataSetChanged();
        if (gamesScrollListener != null) {
            gamesScrollListener.itemCount = gameMatches.size();
            gamesScrollListener.loading = false;
        }
        // The list was just cleared, so this always requests offset 0.
        loadOpenGames(list.size());
    }

    /**
     * Unlike loadOpenGames, there is no network check here; the request is enqueued whenever
     * loading is false.
     */
    public final void loadMyMatches(int offset) {
        if (!loading) {
            if (offset == 0) {
                emptyMyMatchesLayout.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.VISIBLE);
                myMatchesRecycler.setVisibility(View.GONE);
            }
            loading = true;
            // Uses getApiClient, while open games use getGamesClient.
            ApiClient.getApiClient().create(AIOServicesInterface.class).getMyMatchesList(
                    getResources().getString(StringResources.aoi_server_api_key),
                    AIOApplication.getLoginAuthToken(context),
                    "10",
                    String.valueOf(offset),
                    matchStatus
            ).enqueue(new MyMatchesCallback(this, context, 0));
        }
    }

    /**
     * Every branch except the play and back buttons requires loading to be false, so tab and
     * status taps are ignored while a request is in flight.
     */
    @Override
    public final void onClick(View view) {
        if (view == fantasyTab && !loading) {
            selectTab(0);
            gameKey = "fantasy";
            tableType = null;
            refreshList();
        } else if (view == rummyTab && !loading) {
            selectTab(1);
            gameKey = "rummy";
            tableType = null;
            loadGameMatches();
        } else if (view == callbreakTab && !loading) {
            selectTab(2);
            gameKey = "callbreak";
            tableType = null;
            loadGameMatches();
        }else if (view == bingoTab && !loading) {
            // Highlights index 4, the bingo tab, and requests Ludo tables of type "classic".
            selectTab(4);
            gameKey = "ludo";
            tableType = "classic";
            loadGameMatches();
        }
        else if (view == ludoNinjaTab && !loading) {
            selectTab(3);
            gameKey = "ludo";
            tableType = "ninja";
            loadGameMatches();
        } else if (view == snakesLaddersTab && !loading) {
            selectTab(5);
            gameKey = "snakesladders";
            tableType = null;
            loadGameMatches();
        } else if (view == upcomingLayout && !loading) {
            gameKey = "fantasy";
            tableType = null;
            matchStatus = "not_started";
            hideGameTabs();
            refreshList();
            upcomingIcon.setImageDrawable(context.getResources().getDrawable(DrawableRes.check_circle_red));
            upcomingText.setTextColor(context.getResources().getColor(ColorIds.white));
            upcomingDivider.setBackground(context.getResources().getDrawable(ColorIds.white));
            liveIcon.setImageDrawable(context.getResources().getDrawable(DrawableRes.play_circle_outline));
            liveText.setTextColor(context.getResources().getColor(ColorIds.DrawerTransaprentWhiteBG_50));
            liveDivider.setBackground(context.getResources().getDrawable(ColorIds.DrawerTransaprentWhiteBG_50));
        } else if (view == liveLayout && !loading) {
            gameKey = "fantasy";
            tableType = null;
            matchStatus = "started";
            callbreakTab.setVisibility(View.VISIBLE);
            ludoNinjaTab.setVisibility(View.VISIBLE);
            bingoTab.setVisibility(View.VISIBLE);
            snakesLaddersTab.setVisibility(View.VISIBLE);
            rummyTab.setVisibility(View.VISIBLE);
            refreshList();
            liveIcon.setImageDrawable(context.getResources().getDrawable(DrawableRes.red_play_circle_outline));
            liveText.setTextColor(context.getResources().getColor(ColorIds.white));
            liveDivider.setBackground(context.getResources().getDrawable(ColorIds.white));
            upcomingIcon.setImageDrawable(context.getResources().getDrawable(DrawableRes.check_circle_c6));
            upcomingText.setTextColor(context.getResources().getColor(ColorIds.DrawerTransaprentWhiteBG_50));
            upcomingDivider.setBackground(context.getResources().getDrawable(ColorIds.DrawerTransaprentWhiteBG_50));
        } else if (view == playGameButton) {
            if (gameKey.equalsIgnoreCase("fantasy")) {
                Intent intent = new Intent(context, PokerGameWebviewActivity.class);
                Bundle bundle = new Bundle();
                // The web URL carries the server API key and the login token as query parameters.
                bundle.putString("aio_pokergameurl", "https://fantasy-games.example/?appKey=" + context.getResources().getString(StringResources.aoi_server_api_key) + "&token=" + AIOApplication.getLoginAuthToken(context));
                bundle.putString("poker_game_name", "Fantasy");
                intent.putExtras(bundle);
                AIOApplication.startActivityWithoutAnimation(context, intent);
            } else if (gameKey.equalsIgnoreCase("rummy")) {
                Intent intent = new Intent(context, RummyLobbyActivity.class);
                AIOApplication.startActivityWithoutAnimation(context, intent);
            } else if (gameKey.equalsIgnoreCase("callbreak")) {
                Intent intent = new Intent(context, CallbreakActivity.class);
                AIOApplication.startActivityWithoutAnimation(context, intent);
            } else if (gameKey.equalsIgnoreCase("bingo")) {
                Intent intent = new Intent(context, BingoActivity.class);
                AIOApplication.startActivityWithoutAnimation(context, intent);
            }else if (gameKey.equalsIgnoreCase("ludo")) {
                Intent intent = new Intent(context, LudoActivity.class);
                // The null check comes first because tableType is null for every tab except the
                // Ludo ones.
                if ((tableType != null && tableType.equalsIgnoreCase("classic")) ){
                    intent.putExtra("aio_gamelaunchname", "Classic Ludo");
                } else {
                    // Without a table type, Ludo launches as the ninja table.
                    if (tableType == null)
                        tableType = "ninja";
                    intent.putExtra("aio_gamelaunchname", "Brainy Ludo");
                }
                intent.putExtra("tableType", tableType);
                AIOApplication.startActivityWithoutAnimation(context, intent);
            } else if (gameKey.equalsIgnoreCase("snakesladders")) {
                Intent intent = new Intent(context, GamesLobbyActivity.class);
                intent.putExtra("aio_gamelaunchname", "Snakes and Ladders");
                intent.putExtra("aio_launch_in_game_type", "snakesladders");
                AIOApplication.startActivityWithoutAnimation(context, intent);
            }
        } else if (view == backButton) {
            // Passing 0 and 0 right after finish suppresses the exit animation.
            getActivity().finish();
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * The fantasy tab is not hidden, so upcoming mode always keeps one tab visible.
     */
    public final void hideGameTabs(){
        rummyTab.setVisibility(View.GONE);
        callbreakTab.setVisibility(View.GONE);
        bingoTab.setVisibility(View.GONE);
        snakesLaddersTab.setVisibility(View.GONE);
        ludoNinjaTab.setVisibility(View.GONE);
    }

    /**
     * Array order fixes the indexes: fantasy 0, rummy 1, callbreak 2, ludoNinja 3, bingo 4, snakes
     * and ladders 5. For example, selectTab(3) highlights ludoNinjaTab and resets the other five;
     * a key outside 0 to 5 leaves every tab unselected.
     */
    public final void selectTab(int key) {
        TextView[] tabs = {fantasyTab, rummyTab, callbreakTab,ludoNinjaTab,bingoTab, snakesLaddersTab};
        for (int i = 0; i < tabs.length; i++) {
            if (i == key) {
                tabs[i].setBackground(context.getResources().getDrawable(DrawableRes.tab_selected_blue_bg));
                tabs[i].setTextColor(context.getResources().getColor(ColorIds.txt_tab_selected_color));
            } else {
                tabs[i].setBackground(null);
                tabs[i].setTextColor(context.getResources().getColor(ColorIds.txt_tab_unselected_color));
            }
        }
    }
}
