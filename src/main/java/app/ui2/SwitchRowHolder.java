/*
 * Caches the views of one RecyclerView row with an icon, two text lines, a SwitchCompat toggle and
 * a divider; every field stays null until the holder's creator assigns it.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class SwitchRowHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView titleText;
    public TextView subtitleText;
    public SwitchCompat toggle;
    public View divider;

    public SwitchRowHolder(View itemView) {
        super(itemView);
    }
}
