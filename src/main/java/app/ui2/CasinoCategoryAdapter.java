/*
 * Binds category tiles into a RecyclerView. onCreateViewHolder inflates one layout and keeps seven
 * of its views in an AvatarViewHolder, and onBindViewHolder fills in the name and image, sets the
 * click listeners and applies the tints. Only the tile at position 0 shows the all-games
 * container. pinkHighlight sets the tint of that container's ring and the visibility of its
 * underline, and selectedPosition decides which tile's circle turns pink and shows its underline.
 * The caller assigns context, listener, items and both state fields directly, and changes show on
 * the next bind.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppResources;
import app.deposit.ImageLoader;
import app.glide.PictureRequestListener;
import app.listeners.CategorySelectionListener;
import app.svg.SvgLoader;
import com.bumptech.glide.Glide;
import com.wd.games.model.GamePagesCategoriesList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class CasinoCategoryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public Context context;
    public CategorySelectionListener listener;
    /**
     * Read on every bind, so the ring tint and divider visibility follow this flag for each row.
     */
    public boolean pinkHighlight = false;
    /**
     * Starts at 0, so the first tile is drawn as selected until the caller changes it.
     */
    public int selectedPosition = 0;
    /**
     * Must be set before the adapter is attached, because getItemCount dereferences it and a null
     * list throws NullPointerException.
     */
    public ArrayList<GamePagesCategoriesList> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        AvatarViewHolder holder = (AvatarViewHolder) viewHolder;
        // Both branches set visibility because holders are recycled and would otherwise keep the
        // state of the last position they showed. GONE removes the container's space on other
        // rows, while INVISIBLE keeps the divider's space.
        if (position == 0) {
            holder.container.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.divider.setVisibility(View.INVISIBLE);
        }

        // The divider's final visibility comes from the pinkHighlight branch further down, which
        // runs after this.
        GamePagesCategoriesList item = this.items.get(position);
        // Bind the category name
        holder.nameText.setText(String.valueOf(item.getCatName()));

        // Handle image (SVG or normal)
        String imageUrl = item.getCatImage();
        // The match is case-sensitive and exact, so only URLs ending in ".svg" take the SVG path.
        // A null URL goes to ImageLoader.
        if (imageUrl != null && item.getCatImage().endsWith(".svg")) {
            try {
                // The SvgLoader is shared and created on first use. Its requestBuilder is replaced
                // on every bind with one built from this adapter's context.
                if (SvgLoader.instance == null) {
                    SvgLoader.instance = new SvgLoader();
                }
                SvgLoader svgLoader = SvgLoader.instance;
                Context ctx = this.context;

                com.bumptech.glide.RequestManager requestManager = Glide.with(ctx);
                // Glide is asked for a PictureDrawable, the type used for the decoded SVG, with a
                // PictureRequestListener attached.
                svgLoader.requestBuilder = requestManager.as(PictureDrawable.class).listener(new PictureRequestListener());

                SvgLoader.instance.load(Uri.parse(item.getCatImage()), holder.image);
            } catch (Exception e) {
            }
        } else {
            ImageLoader.loadImage(this.context, holder.image, item.getCatImage());
        }

        // Set click listener for the whole item view
        DispatchClickListener viewClickListener = new DispatchClickListener(this, position, item, 0);
        // DispatchClickListener gets action 0 together with the bound position and item, so a tap
        // reports the exact tile.
        holder.itemView.setOnClickListener(viewClickListener);

        // Set click listener for the all-games container
        androidx.appcompat.widget.c_2 containerClickListener = new androidx.appcompat.widget.c_2(7, this, item);
        holder.container.setOnClickListener(containerClickListener);

        // Set colors based on pinkHighlight flag
        View dividerView = holder.divider;
        // Applies to every row, but the ring sits inside the container, which only row 0 shows.
        if (this.pinkHighlight) {
            ImageView ringView = holder.badge;
            ringView.setColorFilter(this.context.getResources().getColor(AppResources.ColorIds.primary_pink));
            dividerView.setVisibility(View.VISIBLE);
        } else {
            ImageView ringView = holder.badge;
            ringView.setColorFilter(this.context.getResources().getColor(AppResources.ColorIds.primary_pink_light));
            dividerView.setVisibility(View.INVISIBLE);
        }

        // Set indicator visibility based on selected position
        View indicatorView = holder.indicator;
        int selectedPos = this.selectedPosition;
        ImageView avatarCircle = holder.avatar;

        // Example: with selectedPosition 2, row 2 gets the primary_pink circle and a visible
        // underline, and every other row gets primary_pink_light with the underline invisible.
        if (position == selectedPos) {
            avatarCircle.setColorFilter(this.context.getResources().getColor(AppResources.ColorIds.primary_pink));
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            avatarCircle.setColorFilter(this.context.getResources().getColor(AppResources.ColorIds.primary_pink_light));
            indicatorView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parentContext).inflate(AppResources.LayoutIds.activity_casino_category_banners, parent, false);
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = new AvatarViewHolder(view);
        AvatarViewHolder h = (AvatarViewHolder) viewHolder;

        View bgAllView = view.findViewById(AppResources.ViewIds.img_casino_category_bg_all);
        // These casts expect the layout's view types; a different type throws ClassCastException
        // when the holder is created.
        CircleImageView ringView = (CircleImageView) bgAllView;
        h.badge = ringView;

        View bgView = view.findViewById(AppResources.ViewIds.img_casino_category_bg);
        CircleImageView avatarCircle = (CircleImageView) bgView;
        h.avatar = avatarCircle;

        View categoryImageView = view.findViewById(AppResources.ViewIds.img_casino_category);
        ImageView imageView = (ImageView) categoryImageView;
        h.image = imageView;

        View titleView = view.findViewById(AppResources.ViewIds.txt_title);
        TextView textView = (TextView) titleView;
        h.nameText = textView;

        View allGamesView = view.findViewById(AppResources.ViewIds.layout_all_games_category);
        ConstraintLayout constraintLayout = (ConstraintLayout) allGamesView;
        h.container = constraintLayout;

        View underlineAllView = view.findViewById(AppResources.ViewIds.underline_category_all);
        h.divider = underlineAllView;

        View underlineView = view.findViewById(AppResources.ViewIds.underline_category);
        h.indicator = underlineView;

        return viewHolder;
    }
}
