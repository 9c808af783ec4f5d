package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.l_2;

/**
 * Holds a title and an icon. Both stay null until they are assigned after construction.
 */
public final class TitleImageViewHolder2 extends l_2 {

    public TextView title;
    public ImageView icon;

    public TitleImageViewHolder2(View itemView) {
        super(itemView);
    }
}
