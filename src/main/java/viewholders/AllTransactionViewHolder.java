package viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the all-transactions list (txns_item_layout1); GameListAdapter assigns the views
 * after inflating it.
 */
public final class AllTransactionViewHolder extends RecyclerView.ViewHolder {
    public TextView idText;
    public TextView typeText;
    public TextView amountText;
    public TextView dateText;
    public ConstraintLayout itemLayout;

    public AllTransactionViewHolder(View itemView) {
        super(itemView);
    }
}
