package listeners;

import com.google.android.material.tabs.TabLayout;
import com.wd.games.MainActivity;
import com.wd.games.WDLobbyActivity;

import app.callbacks.ColorIds;

/**
 * Tab listener of the lobby tab strip (kind 2, target a WDLobbyActivity). The pager follows the
 * tabs through setupWithViewPager; a selected tab is a real page (0 to 4), so it is shown in pink,
 * undoing the all-black colours of the tabless Home page.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int kind;

    public TabSelectedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 1:
                // The tab strip of the other screens: open that page of the lobby.
                MainActivity.navigateToLobbyPage((MainActivity) target, tab.getPosition());
                break;
            case 2:
                WDLobbyActivity lobby = (WDLobbyActivity) target;
                lobby.getTabLayout().setTabTextColors(lobby.getResources().getColor(ColorIds.black),
                        lobby.getResources().getColor(ColorIds.primary_pink));
                // A tap on the tab still marked from before Home was shown comes as a reselect.
                lobby.getViewPager().setCurrentItem(tab.getPosition());
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
