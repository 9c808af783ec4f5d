/*
 * RecyclerView holder whose public button, text and image fields are left null by the constructor;
 * the adapter that creates it assigns them before binding.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class ContestViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public Button joinButton;
    public TextView rankText, nameText, spotsText, prizeText, pointsText, statusText, priceText,
    teamsText, dateText, timeText, entryText;
    public ImageView logoImage;

    public ContestViewHolder4(View itemView) {
        super(itemView);
    }

}
