/*
 * Holds references to one card's views. The constructor only passes the row to
 * RecyclerView.ViewHolder and sets no field, so each field stays null until it is assigned.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One table card (rummy_card_new) of RummyCardAdapter; the adapter assigns the views after
 * inflating it.
 */
public final class WorkItem extends RecyclerView.ViewHolder {
    public TextView title;
    public Button playButton;
    public TextView playersText;
    public TextView bonusText;
    public ImageView bonusIcon;
    public TextView dealsText;
    /**
     * The fields fix the slot counts: three tags, four labels and four prizes.
     */
    public TextView tag1;
    public TextView tag2;
    public TextView tag3;
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView prize1;
    public TextView prize2;
    public TextView prize3;
    public TextView prize4;

    public WorkItem(View itemView) {
        super(itemView);
    }
}
