package com.google.firebase.messaging;

import androidx.core.widget.NestedScrollView;

import com.wd.games.ApiCalls.AIOServicesInterface;
import com.wd.games.FantasyContestDetailActivity;
import com.wd.games.util.AIOApplication;

import app.callbacks.FantasyContestCallback;
import app.callbacks.StringResources;
import app.network.ApiClient;

/**
 * App helper that the build merged into this library package; kind picks what target b is.
 * Kind 24: the e-mail OTP callback of EditProfileActivity (b is the screen; OtpDialog keeps it as
 * holder, and ApiCallback reads the screen back from it once the new e-mail is saved).
 * Kind 25: the scroll listener of FantasyContestDetailActivity's NestedScrollView.
 */
public final class d0_2 implements NestedScrollView.OnScrollChangeListener {
    public final int kind;
    public final Object b;

    public d0_2(Object target, int kind) {
        this.kind = kind;
        this.b = target;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            case 25: {
                // At the bottom of the contest screen the next page of all teams is asked for, from
                // the number of rows held; FantasyContestCallback's paging branch appends it. The
                // all-teams list exists once the contest details have been shown.
                FantasyContestDetailActivity activity = (FantasyContestDetailActivity) b;
                if (activity.allTeamsAdapter != null && scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                    String apiKey = activity.getResources().getString(StringResources.aoi_server_api_key);
                    ApiClient.getClient().create(AIOServicesInterface.class)
                            .getContestDetailsIncludingMatchAndPlayerDetails(apiKey, AIOApplication.getUserToken(activity),
                                    activity.runningContestId, "10", String.valueOf(activity.allTeamsList.size()))
                            .enqueue(new FantasyContestCallback(activity, activity, 3));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("d0_2 kind " + kind);
        }
    }
}
