package com.google.android.gms.internal.firebase_auth_api;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.model.AIOBannersResponse;

/**
 * App helpers that the build merged into this library package: the screens call them for their
 * list layouts, banner page names and log lines.
 */
public final class AppHelpers {

    // Gives the list a linear layout manager: 0 lays the rows out horizontally, 1 vertically.
    public static void setLinearLayout(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    // True when the banner's call to action opens the named page, in any case.
    public static boolean opensPage(AIOBannersResponse banner, String page) {
        return banner.getmCallToAction().getmPageToOpen().equalsIgnoreCase(page);
    }

    // Starts a log line: prefix, value, separator.
    public static StringBuilder logLine(String prefix, String value, String separator) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(separator);
        return sb;
    }
}
