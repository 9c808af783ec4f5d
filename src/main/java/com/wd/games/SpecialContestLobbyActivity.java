/*
 * Lobby for special contests: a banner carousel for page tag "ldb", a two-column grid of game
 * items, and back and wallet buttons. onCreate binds the views and sets up the pager so the pages
 * beside the current one show at its edges. If online it queues the banner request, whose reply
 * goes to MultiResponseHandler; if offline it shows an error message and label. The grid adapter
 * shows the gameItems list.
 */
package com.wd.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wd.games.util.AIOApplication;
import com.wd.games.util.WrapContentViewPager;

import java.util.ArrayList;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.callbacks.MultiResponseHandler;

import app.ui2.GameListAdapter;

public class SpecialContestLobbyActivity extends AIOActivity implements View.OnClickListener {

    public SpecialContestLobbyActivity lobbyActivity;
    public ShimmerFrameLayout bannerSpinner;

    public TextView bannerErrorLabel;

    public WrapContentViewPager imagePager;

    public RecyclerView howToPlayRecycler;
    public ImageView backButton;
    public FrameLayout walletCard;

    public static final int INITIAL_INDEX = 0;


    /**
     * Given to GameListAdapter by reference in onCreate, so the grid shows whatever this list
     * holds when the adapter is notified.
     */
    public final ArrayList gameItems = new ArrayList<>();
    public final ArrayList extraItems = new ArrayList<>();

    /**
     * Replaces the banner spinner with the error label and its text; called when there is no
     * connection.
     */
    public final void showBannerError(){
        bannerSpinner.setVisibility(View.GONE);
        bannerErrorLabel.setVisibility(View.VISIBLE);
        bannerErrorLabel.setText(lobbyActivity.getResources().getString(StringResources.error_loading_banners));
    }

    @Override
    public void onClick( View v ) {
        if( v == backButton ) {
            // Calls the superclass back handling directly.
            super.onBackPressed();
        }
        else if( v == walletCard ) {
            Intent intent = new Intent(lobbyActivity, WalletActivity.class);
            AIOApplication.launchActivity(lobbyActivity, intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_special_contest_lobby);

        howToPlayRecycler = findViewById(ViewIds.recyclerview_howToPlay);

        lobbyActivity = this;
        backButton = findViewById(ViewIds.btn_back_bg);
        bannerErrorLabel = findViewById(ViewIds.lbl_loadingbanner);
        bannerSpinner = findViewById(ViewIds.spinner_banner);
        imagePager = findViewById(ViewIds.image_pager);
        // With clipping to padding turned off, the 40-pixel side padding lets part of the next and
        // previous pages show. The 20-pixel margin separates the pages.
        imagePager.setClipToPadding(false);
        imagePager.setPadding(40, 0, 40, 0);
        imagePager.setPageMargin(20);
        backButton.setOnClickListener( this );
        walletCard = findViewById( ViewIds.card_wallet );
        walletCard.setOnClickListener( this );

        if( AIOApplication.isInternetAvailable(lobbyActivity) ) {
            bannerSpinner.setVisibility( View.VISIBLE );
            String apiKey = lobbyActivity.getResources().getString(StringResources.aoi_server_api_key);
            String token = AIOApplication.getAuthToken( lobbyActivity );
            String pageTag = "ldb";
            // Tag 2 tells MultiResponseHandler which reply this is; the spinner stays visible
            // until that handler acts.
            AIOApplication.getPageBanners(apiKey, token, pageTag).enqueue(new MultiResponseHandler(this, 2));
        }
        else {
            AIOApplication.showMessage( lobbyActivity, lobbyActivity.getResources().getString( StringResources.no_internet_err ) );
            showBannerError();
        }

        GameListAdapter gameListAdapter = new GameListAdapter(lobbyActivity, gameItems, 5);
        int noOfColumns = 2;
        // Two columns, so items fill the grid row by row: items 0 and 1 share the first row.
        GridLayoutManager gameListLayoutManager = new GridLayoutManager(this, noOfColumns);
        howToPlayRecycler.setLayoutManager(gameListLayoutManager);
        howToPlayRecycler.setAdapter(gameListAdapter);

    }
}
