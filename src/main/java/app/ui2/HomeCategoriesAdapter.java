/*
 * Lists home screen entries in one of two modes fixed at construction. viewType 0 shows game
 * category tiles from GameDeatailsObject items, and any other value shows banner images from
 * AIOBannersResponse items. The RecyclerView's own viewType argument is ignored, because creation
 * and binding both switch on the field; the items list must therefore hold only the type that mode
 * expects, or the casts fail. Banner taps go through BannerClickListener2, which reads context and
 * items back from this adapter.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.deposit.ImageLoader;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

import com.bumptech.glide.Glide;
import com.wd.games.AllGamesActivity;
import com.wd.games.model.AIOBannersResponse;
import com.wd.games.model.GameDeatailsObject;

import java.util.ArrayList;

public final class HomeCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final Context context;
    /**
     * Untyped list, also read by BannerClickListener2 at tap time through its stored position.
     */
    public final ArrayList items;
    public final String screenName;
    public final int viewType;
    public HomeCategoriesAdapter(Context context, ArrayList items, String screen, int type)
    {
        this.viewType = type;
        this.items = items;
        this.context = context;
        this.screenName = screen;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        switch (this.viewType){
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(LayoutIds.activity_home_category_list_item, parent, false);
                CategoryViewHolder model = new CategoryViewHolder(view);
                model.thumbnailImage = view.findViewById(ViewIds.img_home_category);
                model.titleText = view.findViewById(ViewIds.txt_title);
                model.cardLayout = view.findViewById(ViewIds.parent_layout);
                return model;
            default:
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                View view2 = inflater2.inflate(LayoutIds.activity_home_category_banners, parent, false);
                ImageViewHolder model2 = new ImageViewHolder(view2);
                model2.image = view2.findViewById(ViewIds.img_home_category_banner);
                return model2;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        switch (this.viewType){
            case 0:
                CategoryViewHolder model = (CategoryViewHolder) holder;
                // Inside AllGamesActivity the tile is stretched to its parent's width (-1 is
                // ViewGroup.LayoutParams.MATCH_PARENT); elsewhere the layout's own width stays.
                if(context != null && (context instanceof AllGamesActivity)){
                    ViewGroup.LayoutParams lp = model.cardLayout.getLayoutParams();
                    lp.width = -1;
                    model.cardLayout.setLayoutParams(lp);
                }
                GameDeatailsObject item = (GameDeatailsObject) items.get(position);
                TextView textView = model.titleText;
                String text = item.getGameName();
                // Uppercases only the first character and leaves the rest as given, so "cricket"
                // shows "Cricket"; a null or empty name is set unchanged.
                textView.setText((text != null && text.length() != 0) ? text.substring(0, 1).toUpperCase() + text.substring(1) : text);

                String url = item.getGameImage();
                ImageLoader.loadImage(context, model.thumbnailImage, url);
                androidx.appcompat.widget.c_2 clickListener = new androidx.appcompat.widget.c_2(9,this,item);
                model.itemView.setOnClickListener(clickListener);
                break;
            default:
                ImageViewHolder model2 = (ImageViewHolder) holder;
                AIOBannersResponse item2 = (AIOBannersResponse) items.get(position);

                // Glide rounds all four corners by 10 pixels and shows the offer banner drawable
                // until the image has loaded.
                Glide.with(context)
                        .load(item2.getmImageUrl())
                        .transform(new GranularRoundedCorners(10f, 10f, 10f, 10f))
                        .placeholder(Drawables.offer_banner_one)
                        .into(model2.image);

                // The listener keeps the position, not the item, so it looks the banner up again
                // in items when tapped.
                BannerClickListener2 listener2 = new BannerClickListener2(this,position);
                model2.itemView.setOnClickListener(listener2);
               break;
        }

    }

    @Override
    public int getItemCount()
    {
        // Both modes report the full size of the list.
        int type = this.viewType;
        ArrayList items = this.items;
        switch (type){
           case 0:{
               return items.size();
           }
            default: return items.size();
        }
    }

}
