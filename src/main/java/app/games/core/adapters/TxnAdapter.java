/*
 * Generic RecyclerView adapter behind each transaction history tab. Subclasses supply the per-item
 * texts and the detail type through the abstract hooks. This class inflates the row layout, binds
 * those texts and builds the tap intent. The items list is kept by reference rather than copied,
 * so a page added to it appears once loader.finishLoading notifies the adapter.
 */
package app.games.core.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wd.games.TransactionHistoryDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import viewholders.AllTransactionViewHolder;

/**
 * One tab of the transaction history: a row shows the transaction id, its kind, amount and time,
 * under a date heading when the row starts a new day (its date title). A tap opens the
 * transaction in TransactionHistoryDetailActivity.
 */
public abstract class TxnAdapter<T extends Parcelable> extends RecyclerView.Adapter<AllTransactionViewHolder> {
    public final List<T> items;
    public final Context context;
    /**
     * Built around this adapter, so finishLoading always notifies this same adapter.
     */
    public final ListLoader loader = new ListLoader(this);

    public TxnAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /** The detail screen's type: All, WINNINGS, DEPOSIT or BONUS. */
    public abstract String detailType();

    public abstract String idText(T item);

    public abstract String typeText(T item);

    public abstract String amountText(T item);

    public abstract long timestamp(T item);

    public abstract String dateTitle(T item);

    @NonNull
    @Override
    public AllTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.txns_item_layout1, parent, false);
        AllTransactionViewHolder holder = new AllTransactionViewHolder(view);
        holder.idText = (TextView) view.findViewById(ViewIds.transactionId);
        holder.typeText = (TextView) view.findViewById(ViewIds.transactionType);
        holder.amountText = (TextView) view.findViewById(ViewIds.amount);
        holder.dateText = (TextView) view.findViewById(ViewIds.transactionDate);
        holder.itemLayout = (ConstraintLayout) view.findViewById(ViewIds.layout_txns_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AllTransactionViewHolder holder, int position) {
        // The position indexes the shared list directly, so that list should only change together
        // with a notify call.
        T item = items.get(position);
        holder.idText.setText(idText(item));
        holder.typeText.setText(typeText(item));
        holder.amountText.setText(amountText(item));
        // Uses the default locale and the device time zone. For example, a timestamp can read "05
        // Mar 2024 09:41 PM".
        String time = new SimpleDateFormat("dd MMM yyyy hh:mm a").format(new Date(timestamp(item)));
        String title = dateTitle(item);
        // The day heading goes above the first row of a day.
        holder.dateText.setText(title != null ? title + "\n" + time : time);
        // The listener is set again on every bind and captures this position's item. The intent
        // therefore carries the row's own Parcelable along with the subclass's detail type.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TransactionHistoryDetailActivity.class);
            intent.putExtra("extra_txn_type", detailType());
            intent.putExtra("parcelable_extra_txn_object", item);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so appended rows are included after finishLoading notifies.
        return items.size();
    }
}
