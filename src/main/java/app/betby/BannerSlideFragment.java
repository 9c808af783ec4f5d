/*
 * Shows one banner from a shared list as a slider page and sends its taps to BannerClickListener.
 * onCreate reads the slider tag and a 1-based column-count from the arguments. onCreateView then
 * takes the banner at column-count - 1, picks which of two image views to show, and loads the
 * banner's image URL into it with Glide. The banners list must be filled before the view is
 * created, and the arguments must be set before onCreate.
 */
package app.betby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.wd.games.SpecialContestDetailsActivity;
import com.wd.games.TeamRegistrationSuccessActivity;
import com.wd.games.model.AIOBannersResponse;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

@SuppressWarnings({"deprecation", "deprecation"})
public class BannerSlideFragment extends Fragment {
    // Raw list of AIOBannersResponse items. It starts empty and is filled from outside; if it is
    // still empty, both images get no content and no listener.
    public List banners = new ArrayList<>();
    public ImageView bannerImage, bigBannerImage;
    public Context context;
    public String sliderTag;
    public int columnCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        this.sliderTag = getArguments().getString("slider-tag");
        getArguments().getString("event-name");
        // 1-based position of this page's banner: column-count 1 selects banners.get(0), so the
        // value must lie between 1 and banners.size().
        this.columnCount = getArguments().getInt("column-count");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.rummy_slider_image, container, false);
        this.bannerImage = view.findViewById(ViewIds.img_banner);
        this.bigBannerImage = view.findViewById(ViewIds.img_banner_big);
        if (this.banners.size() > 0) {
            AIOBannersResponse aIOBannersResponse = (AIOBannersResponse) this.banners.get(this.columnCount - 1);
            // Both views get a listener up front, because the tag check below decides which one is
            // visible.
            this.bannerImage.setOnClickListener(new BannerClickListener(this, aIOBannersResponse, 0));
            this.bigBannerImage.setOnClickListener(new BannerClickListener(this, aIOBannersResponse, 1));
            if (sliderTag != null) {
                int specialContestState = SpecialContestDetailsActivity.INITIAL_INDEX;
                // Either of the two matching tags (compared case-insensitively) shows the big
                // image instead of the normal one and returns early.
                if (sliderTag.equalsIgnoreCase("com.wd.games.SpecialContestDetailsActivity")) {
                    this.bannerImage.setVisibility(View.GONE);
                    this.bigBannerImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.RequestBuilder loadBannerImage = Glide.with(this.context).load(aIOBannersResponse.getmImageUrl());
                    ((com.bumptech.glide.RequestBuilder) loadBannerImage.placeholder(Drawables.offer_banner_one)).into(this.bigBannerImage);
                    return view;
                }
                int teamRegistrationState = TeamRegistrationSuccessActivity.DEFAULT_VALUE;
                if (sliderTag.equalsIgnoreCase("com.wd.games.TeamRegistrationSuccessActivity")) {
                    this.bannerImage.setVisibility(View.GONE);
                    this.bigBannerImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.RequestBuilder loadBannerImage = Glide.with(this.context).load(aIOBannersResponse.getmImageUrl());
                    ((com.bumptech.glide.RequestBuilder) loadBannerImage.placeholder(Drawables.offer_banner_one)).into(this.bigBannerImage);
                    return view;
                }
            }
            // Any other tag, or a null one, uses the normal-size image.
            this.bannerImage.setVisibility(View.VISIBLE);
            this.bigBannerImage.setVisibility(View.GONE);
            com.bumptech.glide.RequestBuilder loadBannerImage2 = Glide.with(this.context).load(aIOBannersResponse.getmImageUrl());
            ((com.bumptech.glide.RequestBuilder) loadBannerImage2.placeholder(Drawables.offer_banner_one)).into(this.bannerImage);
        }
        return view;
    }
}
