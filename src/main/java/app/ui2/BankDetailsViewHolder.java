/*
 * Holds references to a label, the account number, IFSC and bank title text views and a details
 * layout; these public fields stay null until the adapter that inflates the row assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BankDetailsViewHolder extends RecyclerView.ViewHolder {

    public TextView labelView;
    public TextView accountNumberView;
    public TextView ifscView;
    public TextView bankTitleView;
    public LinearLayout detailsLayout;

    public BankDetailsViewHolder(View itemView) {
        super(itemView);
    }
}
