/*
 * Shows promotion cards, one per AIOBannersResponse, with no constructor arguments. Each bind
 * loads the banner through Glide when ImageLoader.isContextValid accepts the context. It then
 * fills the title and description, shows the know-more link only when notes exist, and labels the
 * main action from the page its call to action opens. Finally it wires that action to
 * BannerClickListener and know-more to DispatchClickListener.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.deposit.ImageLoader;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import listeners.PromotionItemListener;
import ui.clicklisteners.DispatchClickListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.model.AIOBannersResponse;

import java.util.ArrayList;

/**
 * items, context and listener are public fields the caller must set. items must be non-null
 * before the list is measured.
 */
public final class PromotionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<AIOBannersResponse> items;

    public Context context;

    public PromotionItemListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PromotionViewHolder model = (PromotionViewHolder) holder;
        ImageView imageView = model.bannerImage;
        AIOBannersResponse item = items.get(position);
        String imageUrl = item.getmImageUrl();
        Context context = this.context;
        // If the context is rejected, nothing is loaded and the image view keeps whatever it
        // showed before.
        if (ImageLoader.isContextValid(context)) {
            if (imageView != null && imageUrl != null) {
                // Only the top two corners are rounded, by 12 pixels each, with square bottom
                // corners; a colour resource serves as the placeholder while the image loads.
                Glide.with(context)
                        .load(imageUrl)
                        .transform(new GranularRoundedCorners(12f, 12f, 0f, 0f))
                        .placeholder(context.getResources().getDrawable(ColorIds.primary_pink_light))
                        .into(imageView);

            } else if (imageView != null) {
                // Without a URL, the view shows a solid colour drawable instead of staying empty.
                imageView.setImageDrawable(context.getResources().getDrawable(ColorIds.red_40_E6214E));
            }
        }
        model.titleText.setText(item.getTitle());
        model.descText.setText(item.getDesc());

        // Know-more shows only for non-null, non-empty notes; otherwise GONE removes it from the
        // layout.
        if (item.getNotes() != null && !item.getNotes().isEmpty()) {
            model.knowMoreText.setVisibility(View.VISIBLE);
        } else {
            model.knowMoreText.setVisibility(View.GONE);
        }

        // The checks run in order, and the first key for which AppHelpers.opensPage returns true
        // picks the label. A missing call to action or page skips every branch and ends at "Let's
        // Go".
        if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(item,"raf")) {
            model.playNowText.setText("Refer Now");
        } else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(item,"deposit")) {
            model.playNowText.setText("Deposit Now");
        } else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(item,"home")) {
            model.playNowText.setText("Go To Home");
        } else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(item,"Casino")) {
            model.playNowText.setText("Go To Casino");
        } else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(item,"Live Casino")) {
            model.playNowText.setText("Go To Live Casino");
        } else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(item,"sportsbook")) {
            model.playNowText.setText("Go To Sports book");
        } else if (item.getmCallToAction() != null && item.getmCallToAction().getmPageToOpen() != null && AppHelpers.opensPage(item,"exchange")) {
            model.playNowText.setText("Go To Exchange");
        }else{
            model.playNowText.setText("Let's Go");
        }
        // Each bind attaches a new BannerClickListener for this item, replacing the one on the
        // recycled view; know-more instead gets a DispatchClickListener keyed by position.
        BannerClickListener promotionClickListener = new BannerClickListener(this, item);
        model.playNowText.setOnClickListener(promotionClickListener);
        model.knowMoreText.setOnClickListener(new DispatchClickListener(position, 4, this));

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutIds.promotion_list_item, parent, false);
        PromotionViewHolder model = new PromotionViewHolder(view);
        model.playNowText = view.findViewById(ViewIds.txt_play_now);
        model.knowMoreText = view.findViewById(ViewIds.txt_know_more);
        model.bannerImage = view.findViewById(ViewIds.img_promotion);
        model.titleText = view.findViewById(ViewIds.txt_title);
        model.descText = view.findViewById(ViewIds.txt_desc);
        return model;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
