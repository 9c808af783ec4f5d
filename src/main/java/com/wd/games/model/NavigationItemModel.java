package com.wd.games.model;

/**
 * One side-menu row: an icon drawable id and the title that the menu handlers match on.
 */
public class NavigationItemModel {
    public int icon;
    public String title;

    public NavigationItemModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
