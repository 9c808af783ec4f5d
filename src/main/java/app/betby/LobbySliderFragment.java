/*
 * Shows one banner of a lobby slider with rounded corners and opens it on tap through
 * LobbySliderClickListener. onCreate reads the 1-based column-count argument, and onCreateView
 * loads banners.get(column-count - 1).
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
import com.wd.games.model.AIOBannersResponse;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.Drawables;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

@SuppressWarnings({"deprecation", "deprecation"})
public class LobbySliderFragment extends Fragment {
    public Context context;
    public String tag;
    public int columnCount;
    // Filled from outside before the view is created; when it is empty, the image stays blank and
    // gets no click listener.
    public List banners = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        // column-count 1 selects the first banner, so the value must lie between 1 and
        // banners.size().
        this.columnCount = getArguments().getInt("column-count");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.lobby_slider_image, container, false);
        ImageView bannerImage = view.findViewById(ViewIds.aio_banner);
        if (this.banners.size() > 0) {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with(this.context).load(((AIOBannersResponse) this.banners.get(this.columnCount - 1)).getmImageUrl()).transform(new GranularRoundedCorners(20.0F, 20.0F, 20.0F, 20.0F))).placeholder(Drawables.offer_banner_one)).into(bannerImage);
            bannerImage.setOnClickListener(new LobbySliderClickListener(this));
        }
        return view;
    }
}
