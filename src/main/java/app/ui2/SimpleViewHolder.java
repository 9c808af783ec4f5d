/*
 * A RecyclerView holder whose title text and icon fields start null and must be assigned by
 * whoever creates it.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView iconImage;
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
