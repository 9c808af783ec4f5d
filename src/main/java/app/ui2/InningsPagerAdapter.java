/*
 * Builds one RecyclerView row per pair of innings. Each row holds a ViewPager with tabs, whose
 * pages come from a MatchPagerAdapter2 given the team codes for two consecutive innings indexes.
 * getTeamCode returns a code from the innings order when that list has an entry at the index.
 * Otherwise it derives the code from team1, team2 and the previous entry. The row count is the
 * innings count passed to the constructor.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wd.games.FantasyCricketScoreboardAllInningsActivity;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import java.util.ArrayList;
import java.util.List;

public final class InningsPagerAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final androidx.fragment.app.FragmentManager fragmentManager;

    public final String team1;

    public final String team2;

    /**
     * Number of rows. Row i covers innings indexes 2i and 2i+1, so a count of 1 means one row
     * using indexes 0 and 1.
     */
    public int inningsCount = 0;

    public List<FantasyGetMatchDetailsResponseData.InningsOrder> inningsOrder = new ArrayList();

    public InningsPagerAdapter(FantasyCricketScoreboardAllInningsActivity container, androidx.fragment.app.FragmentManager fragmentManager, String team1, String team2, int innings, List<FantasyGetMatchDetailsResponseData.InningsOrder> inningsOrder) {
        new ArrayList<>();
        this.context = container;
        this.fragmentManager = fragmentManager;
        this.team1 = team1;
        this.team2 = team2;
        this.inningsCount = innings;
        // A null order keeps the empty list, so getTeamCode can test sizes and entries without a
        // null check.
        if (inningsOrder != null) {
            this.inningsOrder = inningsOrder;
        }
    }

    @Override
    public final int getItemCount() {
        return this.inningsCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TabPagerHolder tabPagerHolder = (TabPagerHolder) viewHolder;
        // Row i asks for the codes at indexes 2i and 2i+1 and passes 2i as the start index; for
        // example, row 1 uses indexes 2 and 3.
        tabPagerHolder.pager.setAdapter(new MatchPagerAdapter2(this.fragmentManager, this.context, new String[]{getTeamCode(i * 2), getTeamCode((i * 2) + 1)}, i * 2));
        tabPagerHolder.tabs.setupWithViewPager(tabPagerHolder.pager);
        // With a single row, the header container is hidden and the pager, tabs and divider are
        // shown. With more rows this method sets no visibility, so those views keep their current
        // state.
        if (this.inningsCount == 1) {
            tabPagerHolder.container.setVisibility(View.GONE);
            tabPagerHolder.pager.setVisibility(View.VISIBLE);
            tabPagerHolder.tabs.setVisibility(View.VISIBLE);
            tabPagerHolder.background.setVisibility(View.VISIBLE);
        }
        if (i == 0) {
            tabPagerHolder.label.setText("1st Innings");
        } else if (i == 1) {
            tabPagerHolder.label.setText("2nd Innings");
        } else if (i == 2) {
            tabPagerHolder.label.setText("3rd Innings");
        } else {
            // Any position past 2 gets "th"; position 3 shows "4th Innings".
            tabPagerHolder.label.setText((i + 1) + "th Innings");
        }
        tabPagerHolder.container.setOnClickListener(new c_2(13, this, tabPagerHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.content_fantasycricketscoreboard_pager, viewGroup, false);
        TabPagerHolder tabPagerHolder = new TabPagerHolder(inflate);
        tabPagerHolder.pager = (ViewPager) inflate.findViewById(ViewIds.team_scoreboard_viewpager);
        tabPagerHolder.tabs = (TabLayout) inflate.findViewById(ViewIds.team_scoreboard_sliding_tabs);
        // Every row inflates the same layout, so this replaces the shared layout id with a random
        // one from 0 to 9999 for each pager.
        tabPagerHolder.pager.setId((int) (Math.random() * 10000.0d));
        tabPagerHolder.container = (ConstraintLayout) inflate.findViewById(ViewIds.top_layout);
        tabPagerHolder.image = (ImageView) inflate.findViewById(ViewIds.imvw_myteams_indicator);
        tabPagerHolder.label = (TextView) inflate.findViewById(ViewIds.innings_title);
        tabPagerHolder.background = inflate.findViewById(ViewIds.tabdivider);
        return tabPagerHolder;
    }

    /**
     * Example with order [code A], team1 A and team2 B: index 0 returns A from the list. Index 1
     * has no entry, and the previous code equals team1, so B is returned. When the previous entry
     * is also missing, index 0 gives team1, index 1 gives team2, and later indexes give an empty
     * string.
     */
    public final String getTeamCode(int i) {
        if (this.inningsOrder.size() <= i || this.inningsOrder.get(i) == null) {
            String str = this.team2;
            String str2 = this.team1;
            if (i != 0 && this.inningsOrder.size() > i - 1 && this.inningsOrder.get(i - 1) != null) {
                if (str2 == null || !str2.equalsIgnoreCase(this.inningsOrder.get(i - 1).getmCode())) {
                    str = str2;
                }
                return str;
            } else if (i == 0) {
                return str2;
            } else {
                if (i == 1) {
                    return str;
                }
                return "";
            }
        } else {
            return this.inningsOrder.get(i).getmCode();
        }
    }
}
