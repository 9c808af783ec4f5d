/*
 * Retrofit response handler that updates a ContestsForMatchActivity's contest lists and its
 * shimmer, recycler, empty-state and tech-issue views when a contests request ends. Every outcome
 * first clears the activity's loading flag. The int passed in (searching) picks one of two success
 * variants, which differ in when the adapter is notified, whether contestsLayout is toggled and
 * what an unsuccessful status shows.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import com.wd.games.ContestsForMatchActivity;

import java.util.Collection;

import app.network.ApiResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class ContestActions extends ApiResponseCallback {
    public final int searching;
    public final ContestsForMatchActivity activity;

    public ContestActions(ContestsForMatchActivity contestsForMatchActivity, Context context, int i) {
        super(context, 0);
        this.searching = i;
        this.activity = contestsForMatchActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // A transport failure ends the same way in both branches: loading cleared, shimmer hidden
        // if still shown, empty state hidden and tech-issue view shown, with the recycler left as
        // it was.
        switch (this.searching) {
            case 0:
                this.activity.loading = false;
                if (this.activity.contestsShimmer.getVisibility() == View.VISIBLE) {
                    this.activity.contestsShimmer.setVisibility(View.GONE);
                }
                this.activity.emptyContestsLayout.setVisibility(View.GONE);
                this.activity.techIssueLayout.setVisibility(View.VISIBLE);
                return;
            default:
                this.activity.loading = false;
                if (this.activity.contestsShimmer.getVisibility() == View.VISIBLE) {
                    this.activity.contestsShimmer.setVisibility(View.GONE);
                }
                this.activity.emptyContestsLayout.setVisibility(View.GONE);
                this.activity.techIssueLayout.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onSuccessResponse(Response response) {
        switch (this.searching) {
            case 0:
                this.activity.loading = false;
                // The recycler is revealed only while leaving the shimmer; if the shimmer was
                // already hidden, the recycler's visibility is left unchanged.
                if (this.activity.contestsShimmer.getVisibility() == View.VISIBLE) {
                    this.activity.contestsShimmer.setVisibility(View.GONE);
                    this.activity.contestsRecycler.setVisibility(View.VISIBLE);
                }
                if (response.isSuccessful()) {
                    // The body is appended to both lists, not swapped in, so earlier items stay
                    // and the check below sees the total; e.g. 3 earlier items plus an empty body
                    // still count as non-empty.
                    this.activity.displayedContests.addAll((Collection) response.body());
                    this.activity.allContests.addAll((Collection) response.body());
                    if (!this.activity.displayedContests.isEmpty()) {
                        this.activity.contestsAdapter.notifyDataSetChanged();
                        this.activity.emptyContestsLayout.setVisibility(View.GONE);
                        this.activity.techIssueLayout.setVisibility(View.GONE);
                        return;
                    }
                    // Reached only when displayedContests is still empty; techIssueLayout keeps
                    // its previous visibility on this path.
                    this.activity.emptyContestsLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.activity.emptyContestsLayout.setVisibility(View.GONE);
                this.activity.techIssueLayout.setVisibility(View.VISIBLE);
                return;
            default:
                this.activity.loading = false;
                if (this.activity.contestsShimmer.getVisibility() == View.VISIBLE) {
                    this.activity.contestsShimmer.setVisibility(View.GONE);
                    this.activity.contestsRecycler.setVisibility(View.VISIBLE);
                }
                if (response.isSuccessful()) {
                    this.activity.displayedContests.addAll((Collection) response.body());
                    this.activity.allContests.addAll((Collection) response.body());
                    // Here the adapter is notified before the emptiness check, so an empty result
                    // still refreshes the list, and contestsLayout is hidden or shown opposite the
                    // empty state.
                    this.activity.contestsAdapter.notifyDataSetChanged();
                    if (this.activity.displayedContests == null || this.activity.displayedContests.size() == 0) {
                        this.activity.emptyContestsLayout.setVisibility(View.VISIBLE);
                        this.activity.contestsLayout.setVisibility(View.GONE);
                        this.activity.techIssueLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.activity.emptyContestsLayout.setVisibility(View.GONE);
                    this.activity.techIssueLayout.setVisibility(View.GONE);
                    this.activity.contestsLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Unlike case 0, an unsuccessful status here changes nothing beyond the loading
                // flag and shimmer.
                return;
        }
    }

    @Override
    public final void onErrorResponse(Response response) {
        // Only loading and the shimmer are touched; the recycler, empty and tech-issue views keep
        // their previous visibility.
        switch (this.searching) {
            case 0:
                this.activity.loading = false;
                if (this.activity.contestsShimmer.getVisibility() == View.VISIBLE) {
                    this.activity.contestsShimmer.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                this.activity.loading = false;
                if (this.activity.contestsShimmer.getVisibility() == View.VISIBLE) {
                    this.activity.contestsShimmer.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
