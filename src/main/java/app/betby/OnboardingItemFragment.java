/*
 * Shows one onboarding slide. onCreate reads the slide's position from the "column-count" argument
 * and takes the item list from the hosting OnboardActivity. onCreateView then sets the top image,
 * the middle image and the text from the item at that position.
 */
package app.betby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.wd.games.OnboardActivity;
import com.wd.games.model.OnBoardingItems;

import java.util.ArrayList;

import app.log.AppLogger;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public class OnboardingItemFragment extends Fragment {
    public ArrayList<OnBoardingItems> items = new ArrayList<>();;
    public int position;
    public ImageView topImg,middleImg;
    public TextView txtVw;

    public OnboardingItemFragment()
    {

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        position = getArguments().getInt("column-count");
        // The cast requires the fragment to be attached to OnboardActivity; any other host throws
        // ClassCastException.
        OnboardActivity onboardActivity=(OnboardActivity)getActivity();
        // The field refers to the activity's own list, so that list must already hold an entry at
        // position when onCreateView reads it.
        items=onboardActivity.onboardingItems;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.onboarding_item_layout, container, false);
        topImg=view.findViewById(ViewIds.img_top);
        middleImg=view.findViewById(ViewIds.img_middle);
        txtVw=view.findViewById(ViewIds.board_txt);
        ConstraintLayout l_=view.findViewById(ViewIds.layout_slider);


        AppLogger.log("OnboardingPagerFragment",""+" "+items.size());
        AppLogger.log("OnboardingPagerFragment","Pos"+position);
        if(position==0)
        {
            topImg.setImageResource(items.get(position).getImageTop());

        }
        else {
            topImg.setImageResource(items.get(position).getImageTop());
        }
        // items.get(position) throws IndexOutOfBoundsException when position is not below the list
        // size.
        middleImg.setImageResource(items.get(position).getImageMiddle());
        txtVw.setText(items.get(position).getText());
        return view;
    }
}
