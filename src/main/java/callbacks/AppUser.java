/*
 * Handles the reply to the my-teams request. Every outcome ends loading and swaps the shimmer for
 * the list. A success adds the returned teams and chooses between the list and the empty layout,
 * and a network failure shows the tech-issue layout.
 */
package callbacks;

import android.content.Context;
import android.view.View;

import com.wd.games.ContestsForMatchActivity;

import java.util.Collection;

import app.network.ApiResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The user's teams for the match (getMyTeamsForTheMatch) on the my-teams tab of
 * ContestsForMatchActivity; ContestActions does the same for the two contest tabs.
 */
public final class AppUser extends ApiResponseCallback {
    public final ContestsForMatchActivity activity;

    public AppUser(ContestsForMatchActivity contestsForMatchActivity, Context context) {
        super(context, 0);
        this.activity = contestsForMatchActivity;
    }

    // Clears loading and swaps the shimmer for the list.
    private void showList() {
        this.activity.loading = false;
        // When the shimmer is already gone, the list's visibility is left alone, so calling this
        // twice changes nothing.
        if (this.activity.teamsShimmer.getVisibility() == View.VISIBLE) {
            this.activity.teamsShimmer.setVisibility(View.GONE);
            this.activity.myTeamsRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        showList();
        this.activity.emptyContestsLayout.setVisibility(View.GONE);
        this.activity.techIssueLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccessResponse(Response response) {
        showList();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                // Appends instead of replacing, so the list needs clearing before a reload or the
                // earlier teams repeat.
                this.activity.myTeamsList.addAll((Collection) response.body());
            }
            this.activity.myTeamsAdapter.notifyDataSetChanged();
            this.activity.techIssueLayout.setVisibility(View.GONE);
            this.activity.emptyContestsLayout.setVisibility(this.activity.myTeamsList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onErrorResponse(Response response) {
        // An error status only ends loading; the tech-issue and empty layouts keep their state.
        showList();
    }
}
