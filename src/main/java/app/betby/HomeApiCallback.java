/*
 * Handles the responses of several home screen requests, choosing its work by the mode fixed at
 * construction. Mode 0 builds the provider name list and wires the filter dialog, 1 caches and
 * loads game pages, 2 fills the lobby categories, 3 replaces the shown categories, and any other
 * value builds the marquee ticker. Each mode writes into the HomeFragment it was given and
 * refreshes its views. On failure or error response, modes 0 and 3 show a toast and mode 2 calls
 * showContent.
 */
package app.betby;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.wd.games.model.EventTickerResponseData;
import com.wd.games.model.GamesProviderList;
import com.wd.games.util.AIOApplication;

import java.util.Collection;
import java.util.List;

import logging.ErrorLogger;
import app.network.ApiResponseCallback;
import app.session.SessionStore;
import retrofit2.Call;
import retrofit2.Response;

public final class HomeApiCallback extends ApiResponseCallback {
    public final int mode;
    public final HomeFragment fragment;

    public HomeApiCallback(HomeFragment fragment, Context context, int mode) {
        super(context, 0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccessResponse(Response response) {
        int mode = this.mode;
        HomeFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                if (response.isSuccessful()) {
                    List<GamesProviderList> providersList = (List<GamesProviderList>) response.body();
                    // A null or empty list leaves flags unchanged and adds no click listener to
                    // providerTypeText.
                    if (providersList != null && providersList.size() > 0) {
                        int index;
                        // Slot 0 holds "All Providers" and provider i of the response goes to slot
                        // i + 1. For example, three providers give a four-entry array with the
                        // providers at 1 to 3.
                        final String[] providerTypeFilter = new String[providersList.size() + 1];
                        providerTypeFilter[0] = "All Providers";
                        int i3 = 0;
                        while (i3 < providersList.size()) {
                            index = i3 + 1;
                            providerTypeFilter[index] = providersList.get(i3).getProviderName();
                            i3 = index;
                        }
                        // Gives flags one entry per slot, in line with the dialog's row indexes;
                        // any earlier selection is discarded.
                        fragment.flags = new boolean[providerTypeFilter.length];
                        // The filter dialog listeners cast this object's d field to
                        // HomeApiCallback and its b field to String[], matching the callback and
                        // names passed here.
                        fragment.providerTypeText.setOnClickListener(new androidx.appcompat.widget.c_2(16, this, providerTypeFilter));
                    }
                }
                return;
            case 1:
                if (response.isSuccessful()) {
                    List pages = (List) response.body();
                    // The shared listCache is emptied before the new pages are added, so it holds
                    // only this response's pages.
                    AIOApplication.listCache.clear();
                    AIOApplication.listCache.addAll(pages);
                    List gamesPageList = (List) response.body();
                    fragment.loadPageContent(gamesPageList);
                }
                return;
            case 2:
                if (response.isSuccessful()) {
                    HomeFragment.showContent(fragment);
                    // categories keeps the full set while categoryList feeds the adapter. Mode
                    // 3 replaces only categoryList.
                    fragment.categories.addAll((Collection) response.body());
                    fragment.categoryList.addAll((Collection) response.body());
                    fragment.lobbyAdapter.notifyDataSetChanged();
                    androidx.recyclerview.widget.RecyclerView.Adapter gameFragmentViewAdapter = fragment.categoryAdapter;
                    if (gameFragmentViewAdapter != null) {
                        gameFragmentViewAdapter.notifyDataSetChanged();
                    }
                    SessionStore.put(fragment.context, fragment.rootView);
                    // An empty result shows errorMessageText in place of the content.
                    if (fragment.categoryList.size() > 0) {
                        fragment.errorMessageText.setVisibility(View.GONE);
                        fragment.contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.errorMessageText.setVisibility(View.VISIBLE);
                        fragment.contentLayout.setVisibility(View.GONE);
                    }
                }
                return;
            case 3:
                if (response.isSuccessful()) {
                    // Clears the list before adding, so only this response's categories are shown;
                    // categories from mode 2 stay as they were.
                    fragment.categoryList.clear();
                    fragment.categoryList.addAll((Collection) response.body());
                    fragment.lobbyAdapter.notifyDataSetChanged();
                }
                return;
            default:
                if (response.isSuccessful()) {
                    List<EventTickerResponseData> tickerResponseData = (List<EventTickerResponseData>)response.body();
                    String tickerText = "";
                    // Joins every item's ticker text in response order. An empty list leaves
                    // tickerText empty, and the marquee is then hidden.
                    for (int i = 0; i < tickerResponseData.size(); i++) {
                        tickerText = ErrorLogger.withPrefix(tickerText, "  \u2B24 ").
                                append(tickerResponseData.get(i).getTickerText()).toString();
                    }
                    if (tickerText.isEmpty()) {
                        fragment.marqueeText.setVisibility(View.GONE);
                    } else {
                        int minLength = 75;
                        // Text of at most 75 characters is padded with spaces. Once i passes the
                        // buffer length, each step adds one space, so the length ends at 75. For
                        // example, a 10-character text gains 65 spaces, and a text of exactly 75
                        // is left as it is.
                        if (tickerText.length() <= minLength){
                            // Pad short ticker text with spaces
                            StringBuffer messageBuffer = new StringBuffer(tickerText);
                            for (int i = 0; i <= minLength; i++) {
                                if (i > messageBuffer.length()) {
                                    messageBuffer.append(" ");
                                }
                            }
                            fragment.marqueeText.setVisibility(View.VISIBLE);
                            tickerText = messageBuffer.toString();
                            fragment.marqueeText.setText(tickerText);
                        }else {
                            fragment.marqueeText.setVisibility(View.VISIBLE);
                            fragment.marqueeText.setText(tickerText);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int mode = this.mode;
        HomeFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // On failure, modes 0 and 3 show a short toast, mode 1 ignores it, mode 2 still
                // calls showContent, and every other mode falls through to the superclass
                // handling.
                Toast.makeText(fragment.context, "search throwable", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                return;
            case 2:
                HomeFragment.showContent(fragment);
                return;
            case 3:
                Toast.makeText(fragment.context, "search throwable", Toast.LENGTH_SHORT).show();
                return;
            default:
                super.onFailure(call, t);
                return;
        }
    }

    @Override
    public final void onErrorResponse(Response response) {
        int mode = this.mode;
        HomeFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Toast.makeText(fragment.context, "failure ", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                HomeFragment.showContent(fragment);
                return;
            case 3:
                Toast.makeText(fragment.context, "failure ", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
