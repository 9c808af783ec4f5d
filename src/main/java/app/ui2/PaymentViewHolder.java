/*
 * RecyclerView holder whose seven text views, container and logo are public and null until the
 * creating adapter assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PaymentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView percentText, bonusText, nameText, subtitleText, codeText, amountText, titleText;
    public ConstraintLayout container;
    public ImageView logoImage;

    public PaymentViewHolder(View itemView) {
        super(itemView);
    }

}
