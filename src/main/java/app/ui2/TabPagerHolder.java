/*
 * Caches the views of one RecyclerView row: a label, an image and a background view, plus a
 * TabLayout and a ViewPager, inside a ConstraintLayout. The constructor only passes the item view
 * up, so every field stays null until the holder's creator assigns it.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public TextView label;
    public ImageView image;
    public View background;
    public TabLayout tabs;
    public ViewPager pager;

    public TabPagerHolder(View itemView) {
        super(itemView);
    }
}
