/*
 * Updates a QuizContestLobbyActivity after a contest-list request. Every outcome clears isLoading,
 * stops the swipe-refresh spinner and hides the shimmer placeholder if it is showing. A successful
 * reply appends the returned contests to liveContests and chooses between the list and
 * emptyContestsLayout, while a non-successful reply or a transport failure shows techIssueLayout.
 * mode picks a branch, but the branches of each method run the same steps.
 */
package app.callbacks;

import static android.view.View.VISIBLE;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wd.games.QuizContestLobbyActivity;

import java.util.Collection;

import app.network.ApiResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class QuizLobbyCallback extends ApiResponseCallback
{
	public final QuizContestLobbyActivity activity;
	public final int mode;

	public QuizLobbyCallback(QuizContestLobbyActivity activity, Context context, int mode)
	{
		super(context, 0);
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onSuccessResponse(@NonNull Response response)
	{
		switch (mode)
		{
			case 0:
				activity.swipeRefresh.setRefreshing(false);
				activity.isLoading = false;
				// The swap runs only while the shimmer is visible; once it is hidden, the
				// recycler's visibility is left alone.
				if (activity.shimmerLayout.getVisibility()==VISIBLE)
				{
					activity.shimmerLayout.setVisibility(View.GONE);
					activity.liveMatchesRecycler.setVisibility(VISIBLE);
				}
				if(response.isSuccessful())
				{
				    // Results are appended, not replaced, so contests already in liveContests
				    // stay; the body is cast to a Collection.
				    activity.liveContests.addAll((Collection) response.body());
				    // Emptiness is tested on the whole list, not on the new reply. Example: with 5
				    // earlier contests and an empty reply the list still holds 5, so the adapter
				    // is notified and emptyContestsLayout stays hidden.
				    if(!activity.liveContests.isEmpty()) {
				        activity.quizContestAdapter.notifyDataSetChanged();
						activity.emptyContestsLayout.setVisibility(View.GONE);
						activity.techIssueLayout.setVisibility(View.GONE);
				    }else {
						activity.emptyContestsLayout.setVisibility(VISIBLE);
                    }
				}
				else {
					// A non-successful response hides the empty layout, shows the technical-issue
					// layout and leaves liveContests unchanged.
					activity.emptyContestsLayout.setVisibility(View.GONE);
					activity.techIssueLayout.setVisibility(VISIBLE);
				}
				break;
			default:
				activity.swipeRefresh.setRefreshing(false);
				activity.isLoading = false;
				if (activity.shimmerLayout.getVisibility()==VISIBLE)
				{
					activity.shimmerLayout.setVisibility(View.GONE);
					activity.liveMatchesRecycler.setVisibility(VISIBLE);
				}
				if(response.isSuccessful())
				{
				    activity.liveContests.addAll((Collection) response.body());
				    if(!activity.liveContests.isEmpty()) {
				        activity.quizContestAdapter.notifyDataSetChanged();
						activity.emptyContestsLayout.setVisibility(View.GONE);
						activity.techIssueLayout.setVisibility(View.GONE);
				    }else {
						activity.emptyContestsLayout.setVisibility(VISIBLE);
                    }
				}
				else {
					activity.emptyContestsLayout.setVisibility(View.GONE);
					activity.techIssueLayout.setVisibility(VISIBLE);
				}
				break;
		}
	}

	@Override
	public final void onErrorResponse(@NonNull Response response)
	{
		switch (mode)
		{
			case 0:
				// An error reply only resets the loading state and shimmer; neither
				// emptyContestsLayout nor techIssueLayout changes here.
				activity.isLoading = false;
				if (activity.shimmerLayout.getVisibility()==VISIBLE)
					activity.shimmerLayout.setVisibility(View.GONE);
				activity.swipeRefresh.setRefreshing(false);
				break;
			default:
				activity.isLoading = false;
				if (activity.shimmerLayout.getVisibility()==VISIBLE)
					activity.shimmerLayout.setVisibility(View.GONE);
				activity.swipeRefresh.setRefreshing(false);
				break;
		}
	}

	@Override
	public final void onFailure(@NonNull Call call, @NonNull Throwable t)
	{
		switch (mode)
		{
			case 0:
				activity.isLoading = false;
				if (activity.shimmerLayout.getVisibility()==VISIBLE)
					activity.shimmerLayout.setVisibility(View.GONE);
                // A failure, unlike an error reply, switches to techIssueLayout.
                activity.emptyContestsLayout.setVisibility(View.GONE);
                activity.techIssueLayout.setVisibility(VISIBLE);
				activity.swipeRefresh.setRefreshing(false);

				break;
			default:
				activity.isLoading = false;
				if (activity.shimmerLayout.getVisibility()==VISIBLE)
					activity.shimmerLayout.setVisibility(View.GONE);
                activity.emptyContestsLayout.setVisibility(View.GONE);
                activity.techIssueLayout.setVisibility(VISIBLE);
				activity.swipeRefresh.setRefreshing(false);
				break;
		}
	}
}
