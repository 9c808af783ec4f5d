/*
 * Shows a three-column grid of games for the how-to-play screen, with a shimmer shown while the
 * list loads. onCreate requests the lobby game list and hands the result to ApiCallback, and only
 * then creates the adapter over the shared gamesList. populateGames adds six fixed entries and
 * notifies the adapter, and showGrid swaps the shimmer for the grid.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.model.LobbyGamesResponse;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import app.callbacks.ApiCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.ui2.MultiTypeAdapter;

public class HowtoPlayActivity extends AIOActivity implements View.OnClickListener {
    public static final int ZERO = 0;
    public HowtoPlayActivity activity;
    public MultiTypeAdapter gamesAdapter;
    public ShimmerFrameLayout loadingShimmer;
    public RecyclerView gamesRecycler;
    /**
     * Each new activity instance starts this list empty. The adapter shares the list, so changes
     * appear after a notify call.
     */
    public final ArrayList gamesList = new ArrayList();

    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_howto_play);
        activity = this;


        gamesRecycler = findViewById(ViewIds.recyclerview_howToPlay);
        loadingShimmer = findViewById(ViewIds.games_grid_spinner);
        backButton = (ImageView) findViewById(ViewIds.btn_back_bg);
        backButton.setOnClickListener(this);
        // On a fresh instance the list is empty, so the loading branch is the one that runs from
        // onCreate.
        if (gamesList.size() == ZERO || gamesList.size() == 6) {
            if (gamesList.size() > ZERO) {
                gamesList.clear();
                gamesAdapter.notifyDataSetChanged();
            }
            loadingShimmer.setVisibility(View.VISIBLE);
            gamesRecycler.setVisibility(View.GONE);
            String mApiKey = getResources().getString(StringResources.aoi_server_api_key);
            String mAuth = AIOApplication.getLoginAuthToken(activity);

            Retrofit mRetrofit = ApiClient.getApiClient();
            AIOServicesInterface apiInterface = mRetrofit.create(AIOServicesInterface.class);
            Call call = apiInterface.getLobbyAllGames(mApiKey, mAuth);

            // The call returns asynchronously, so its callback runs after the adapter below has
            // been created.
            call.enqueue(new ApiCallback(this,activity,7));
        } else {
            showGrid();
            gamesAdapter.notifyDataSetChanged();
        }
        // The adapter is built over gamesList with the view-type argument 5.
        gamesAdapter = new MultiTypeAdapter(activity, gamesList,5,ZERO);
        gamesRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        gamesRecycler.setAdapter(gamesAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            super.onBackPressed();
        }
    }

    public final void showGrid() {
        loadingShimmer.setVisibility(View.GONE);
        gamesRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Adds six entries ranked 0 to 5, in display order. It needs gamesAdapter to be set already.
     * Each call appends all six again, so a second call leaves twelve entries.
     */
    public static void populateGames(HowtoPlayActivity activity) {
        LobbyGamesResponse rummy = new LobbyGamesResponse();
        rummy.setGameName("Rummy");
        rummy.setGameRank(0);
        activity.gamesList.add(rummy);

        LobbyGamesResponse callbreak = new LobbyGamesResponse();
        callbreak.setGameName("Callbreak");
        callbreak.setGameRank(1);
        activity.gamesList.add(callbreak);

        LobbyGamesResponse brainyLudo = new LobbyGamesResponse();
        brainyLudo.setGameName("Brainy Ludo");
        brainyLudo.setGameRank(2);
        activity.gamesList.add(brainyLudo);

        LobbyGamesResponse poker = new LobbyGamesResponse();
        poker.setGameName("Poker");
        poker.setGameRank(3);
        activity.gamesList.add(poker);

        LobbyGamesResponse rwitc = new LobbyGamesResponse();
        rwitc.setGameName("RWITC");
        rwitc.setGameRank(4);
        activity.gamesList.add(rwitc);

        LobbyGamesResponse fantasy_cricket = new LobbyGamesResponse();
        fantasy_cricket.setGameName("Fantasy Cricket");
        fantasy_cricket.setGameRank(5);
        activity.gamesList.add(fantasy_cricket);

        activity.gamesAdapter.notifyDataSetChanged();


    }


}
