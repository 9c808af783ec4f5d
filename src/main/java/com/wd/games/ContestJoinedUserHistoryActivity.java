/*
 * Shows the history for one contest, whose id arrives as the "selected_contest_id" intent extra.
 * onCreate binds the header text views and a vertical RecyclerView whose MultiTypeAdapter is built
 * over rankList. It then asks the server for the special contest details using the API key
 * resource, the stored login token and the contest id. The call runs asynchronously, and its
 * response goes to an ApiCallback that receives this activity twice and tag 4. The back view
 * simply calls onBackPressed.
 */
package com.wd.games;

import app.log.AppLogger;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.MultiTypeAdapter;
import app.callbacks.ApiCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.network.ApiClient;

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.util.AIOApplication;

import java.util.ArrayList;

import retrofit2.Call;

public class ContestJoinedUserHistoryActivity extends AIOActivity implements View.OnClickListener {

    public View btnBack;
    public RecyclerView recyclerView;
    public TextView txtContestName, txtTime, txtTitle, txtSubTitle, txtWinningCashDisplay;

    /**
     * Stays 0 when the intent has no contest id extra, and 0 is then still sent in the request.
     */
    public int selectedContestId = 0;

    public ContestJoinedUserHistoryActivity self;

    /**
     * The same final list instance is handed to the adapter at creation, so the list must be
     * changed in place rather than replaced.
     */
    public final ArrayList<Object> rankList = new ArrayList<Object>();

    public MultiTypeAdapter rankAdapter;

    @Override
    public final void onCreate(Bundle savedInstanseState) {
        super.onCreate(savedInstanseState);
        setContentView(LayoutIds.activity_contest_joined_user_history);
        self = ContestJoinedUserHistoryActivity.this;

        if (getIntent().hasExtra("selected_contest_id")) {
            selectedContestId = getIntent().getExtras().getInt("selected_contest_id");
        }

        btnBack = findViewById(ViewIds.btn_back_bg);
        recyclerView = findViewById(ViewIds.rank_recyclerview);
        btnBack.setOnClickListener(this);

        txtContestName = findViewById(ViewIds.txt_contest_name);
        txtTime = findViewById(ViewIds.txt_contest_time);
        txtTitle = findViewById(ViewIds.txt_title);
        txtSubTitle = findViewById(ViewIds.txt_sub_title);
        txtWinningCashDisplay = findViewById(ViewIds.txt_winners_value);

        rankAdapter = new MultiTypeAdapter(self, rankList, 1);
        // Tells RecyclerView that item changes never resize the view itself, so it can skip a full
        // relayout on each update.
        recyclerView.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(rankAdapter);

        String OurAIOServerAPIKeyValue = getResources().getString(StringResources.aoi_server_api_key);
        String TokenRespAuth = AIOApplication.getLoginAuthToken(self);
        Call getContestDetailsCall =
                ApiClient.getRetrofit().create(
                        AIOServicesInterface.class
                ).getSpecialContestDetails(
                        OurAIOServerAPIKeyValue,
                        TokenRespAuth,
                        selectedContestId
                );
        // Logs the full request URL, including the contest id, before the call is queued.
        AppLogger.log("com.wd.games.ContestJoinedUserHistoryActivity", getContestDetailsCall.request().url().toString());
        // enqueue returns at once; the response is handled later on the callback, not inside
        // onCreate.
        getContestDetailsCall.enqueue(new ApiCallback(self, self, 4));
    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            onBackPressed();
        }
    }
}
