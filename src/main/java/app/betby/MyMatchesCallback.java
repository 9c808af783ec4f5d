/*
 * Updates a MyMatchesFragment when one of its paged requests finishes: type 0 fills openMatches
 * for the my-matches list, and any other type fills gameMatches for the games list. Each success
 * clears the fragment's loading flag and hides the matching shimmer placeholder, and the response
 * body is appended rather than replacing the list, so successive pages accumulate. The empty
 * layout and the recyclers are then switched according to whether the list has items.
 */
package app.betby;

import android.content.Context;
import android.view.View;

import com.wd.games.fragment.MyMatchesFragment;
import com.wd.games.util.AIOApplication;

import java.util.Collection;

import retrofit2.Call;
import retrofit2.Response;

import app.ui2.MatchesAdapter;
import app.network.ApiResponseCallback;

/**
 * Handles the responses of the my-matches request (type 0) and of the games list request.
 */
public final class MyMatchesCallback extends ApiResponseCallback {


    public final MyMatchesFragment fragment;

    public final int type;


    public MyMatchesCallback(MyMatchesFragment fragment, Context context, int type) {
        super(context, 0);
        this.type = type;
        this.fragment = fragment;
    }


    @Override
    public final void onSuccessResponse(final Response r) {
        switch (type) {
        case 0:
            if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                fragment.shimmerLayout.setVisibility(View.GONE);
                fragment.myMatchesRecycler.setVisibility(View.VISIBLE);
            }
            fragment.loading = false;
            if (r.isSuccessful()) {

                // The raw body is added as a Collection, so the response must carry items of the
                // same type that openMatches holds.
                fragment.openMatches.addAll((Collection) r.body());
                // The adapter is built on the first successful page only. Later pages just notify
                // it, because it holds the same openMatches list.
                if (fragment.openMatchesAdapter != null) {
                    fragment.openMatchesAdapter.notifyDataSetChanged();
                } else {
                    fragment.openMatchesAdapter = new MatchesAdapter(fragment.context, fragment.openMatches);
                    fragment.myMatchesRecycler.setAdapter(fragment.openMatchesAdapter);
                }
                // The visibility checks make each switch happen once: the empty layout replaces
                // the recycler only while the recycler is showing, and the reverse happens only
                // while the recycler is hidden.
                if (fragment.openMatches.size() == 0) {
                    if (fragment.myMatchesRecycler.getVisibility() == View.VISIBLE) {
                        fragment.emptyMyMatchesLayout.setVisibility(View.VISIBLE);
                        fragment.myMatchesRecycler.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.myMatchesRecycler.getVisibility() == View.GONE) {
                        fragment.emptyMyMatchesLayout.setVisibility(View.GONE);
                        fragment.myMatchesRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
        default:
            fragment.loading = false;
            if (fragment.rummyShimmerLayout.getVisibility() == View.VISIBLE) {
                fragment.rummyShimmerLayout.setVisibility(View.GONE);
                fragment.gamesRecycler.setVisibility(View.VISIBLE);
            }
            if (r.isSuccessful()) {
                fragment.gameMatches.addAll((Collection) r.body());

                // If there are games, the my-matches list and the empty layout are hidden. If
                // there are none, both recyclers are hidden and the empty layout is shown.
                if (fragment.gameMatches.size() > 0) {
                    fragment.myMatchesRecycler.setVisibility(View.GONE);
                    fragment.emptyMyMatchesLayout.setVisibility(View.GONE);
                    fragment.gamesRecycler.setVisibility(View.VISIBLE);
                    // The table type is set as the adapter's label before the refresh, so rebound
                    // rows use it.
                    fragment.gamesAdapter.label = fragment.tableType;
                    fragment.gamesAdapter.notifyDataSetChanged();

                    // The event is tracked on every non-empty successful page, not only the first.
                    AIOApplication.trackEvent(fragment.context, fragment.gameKey);
                } else {
                    fragment.gamesRecycler.setVisibility(View.GONE);
                    fragment.myMatchesRecycler.setVisibility(View.GONE);
                    fragment.emptyMyMatchesLayout.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }


    @Override
    public final void onErrorResponse(final Response r) {
        // Error responses change state only for type 0; other types leave the views as they are.
        switch (type) {
        case 0:
            if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                fragment.shimmerLayout.setVisibility(View.GONE);
                fragment.myMatchesRecycler.setVisibility(View.VISIBLE);
            }
            fragment.loading = false;
            break;
        }
    }


    @Override
    public final void onFailure(final Call call, final Throwable t) {
        switch (type) {
        case 0:
            if (fragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                fragment.shimmerLayout.setVisibility(View.GONE);
            }
            fragment.loading = false;
            break;



        // For the games request, a failure also shows the throwable's message as a toast.
        default:
            fragment.loading = false;
            if (fragment.rummyShimmerLayout.getVisibility() == View.VISIBLE) {
                fragment.rummyShimmerLayout.setVisibility(View.GONE);
                fragment.gamesRecycler.setVisibility(View.VISIBLE);
            }
            AIOApplication.showToast(fragment.context, t.getMessage());
            break;
        }
    }
}
