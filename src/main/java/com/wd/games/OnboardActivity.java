/*
 * Runs a three-page onboarding carousel. Each page pairs two drawables with a text split into two
 * spans. onCreate builds the items, gives them to the pager adapter and adds one indicator image
 * per item. It then marks page 0 and attaches the page, checkbox and button listeners.
 * updatePageIndicators keeps the dots, the skip and arrow controls and the start button in step
 * with the current position.
 */
package com.wd.games;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wd.games.model.OnBoardingItems;
import com.wd.games.util.AutoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import app.carousel.PageChangeHandler;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.Drawables;
import app.callbacks.OnboardCheckedListener;
import app.callbacks.OnboardClickListener;
import app.callbacks.LinkSpan;
import app.callbacks.DrawableRes;

import app.ui2.OnboardingPagerAdapter;

public class OnboardActivity extends AIOActivity {

    public Button startButton;
    public TextView skipText;
    public LinearLayout pageIndicatorContainer;
    public AutoScrollViewPager carouselPager;
    public CircleImageView nextArrowImage;
    public CheckBox termsCheckBox;

    //Swipe View Pager
    public OnboardingPagerAdapter pagerAdapter;
    /**
     * Page items shared with the pager adapter through its items field. The number of indicator
     * dots is taken from that list.
     */
    public final ArrayList onboardingItems = new ArrayList();

    /**
     * Set to the last position passed to updatePageIndicators.
     */
    public int currentPage = 0;

    /**
     * Walks every indicator child: the one at the given position gets the selected drawable and
     * the others get the unselected one. If the container has no children, the loop never runs and
     * currentPage and the buttons stay as they were.
     */
    public final void updatePageIndicators(int position) {
        int childCount = pageIndicatorContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView pageIndicator = (ImageView) pageIndicatorContainer.getChildAt(i);
            currentPage = position;
            // Positions 0 and 1 show the arrow and skip controls. Any other position, such as 2
            // with three pages, shows the start button and hides them.
            if (position == 0) {
                startButton.setVisibility(View.GONE);
                nextArrowImage.setVisibility(View.VISIBLE);
                skipText.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                startButton.setVisibility(View.GONE);
                nextArrowImage.setVisibility(View.VISIBLE);
                skipText.setVisibility(View.VISIBLE);
            } else {

                //last one
                startButton.setVisibility(View.VISIBLE);
                nextArrowImage.setVisibility(View.GONE);
                skipText.setVisibility(View.GONE);

            }
            if (i == position) {
                pageIndicator.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), DrawableRes.selected_carousel_page_indicator));
            } else {
                pageIndicator.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), DrawableRes.unselector_carousel_page_indicator));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_onboarding1);
        this.carouselPager = (AutoScrollViewPager) findViewById(ViewIds.vp_carousel);
        this.termsCheckBox = (CheckBox) findViewById(ViewIds.check_box);
        // The checkbox starts checked and the start button enabled, so the user can begin without
        // touching the checkbox.
        this.termsCheckBox.setChecked(true);

        this.startButton = (Button) findViewById(ViewIds.btn_start);
        this.startButton.setEnabled(true);
        OnBoardingItems onBoardingItemOne = new OnBoardingItems();
        onBoardingItemOne.setImageTop(Drawables.onboarding_top_one_img1);
        onBoardingItemOne.setImageMiddle(Drawables.onboarding_middle_one_img);
        SpannableString stringOne = new SpannableString("Your One Stop for all Fantasy,\n Cards & Casual games");
        LinkSpan spanOne = new LinkSpan(this, 0);
        LinkSpan spanTwo = new LinkSpan(this, 1);
        // Span ranges are character offsets into the literal: 0 to 21 covers "Your One Stop for
        // all" and 22 to 52 covers the rest up to the string's end. Editing the text means
        // recalculating these offsets, because an end past the length makes setSpan throw.
        stringOne.setSpan(spanOne, 0, 21, -16777216);
        stringOne.setSpan(spanTwo, 22, 52, 33);
        onBoardingItemOne.setText(stringOne);
        onboardingItems.add(onBoardingItemOne);

        OnBoardingItems onBoardingItemTwo = new OnBoardingItems();
        onBoardingItemTwo.setImageTop(Drawables.onboarding_top_two_img2);
        onBoardingItemTwo.setImageMiddle(Drawables.onboarding_middle_two_img);
        SpannableString stringTwo = new SpannableString("Show your Gaming skills,\n and compete");
        // Here 0 to 10 covers "Show your " and 10 to 37 covers the rest of the 37-character text.
        // The same two span objects are reused across all three strings.
        stringTwo.setSpan(spanOne, 0, 10, 33);
        stringTwo.setSpan(spanTwo, 10, 37, 33);
        onBoardingItemTwo.setText(stringTwo);
        onboardingItems.add(onBoardingItemTwo);


        OnBoardingItems onBoardingItemThree = new OnBoardingItems();
        onBoardingItemThree.setImageTop(Drawables.onboarding_top_three_img3);
        onBoardingItemThree.setImageMiddle(Drawables.onboarding_middle_three_img);
        SpannableString stringThree = new SpannableString("Win and Withdraw \nCash Instantly");
        // Here 0 to 7 covers "Win and" and 8 to 32 covers the rest, skipping the space at index 7.
        stringThree.setSpan(spanOne, 0, 7, 33);
        stringThree.setSpan(spanTwo, 8, 32, 33);
        onBoardingItemThree.setText(stringThree);
        onboardingItems.add(onBoardingItemThree);

        this.pageIndicatorContainer = findViewById(ViewIds.ll_page_indicator_container);
        this.skipText = (TextView) findViewById(ViewIds.txt_skip);
        LinearLayout nextArrowLayout = (LinearLayout) findViewById(ViewIds.layout_next_arrow);
        this.nextArrowImage = (CircleImageView) findViewById(ViewIds.img_next_arrow);
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        new ArrayList();
        // The adapter receives this activity's list itself, so the items added above are the pages
        // it serves.
        adapter.items = this.onboardingItems;
        this.pagerAdapter = adapter;
        this.carouselPager.setAdapter(adapter);

        int i = pagerAdapter.items.size();
        ImageView indicatorImage[] = new ImageView[i];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(8, 0, 8, 0);
        // One indicator image is made per item, all sharing one LayoutParams with 8-pixel side
        // margins.
        for (int i2 = 0; i2 < i; i2++) {
            indicatorImage[i2] = new ImageView(getApplicationContext());
            indicatorImage[i2].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), DrawableRes.unselector_carousel_page_indicator));
            indicatorImage[i2].setLayoutParams(layoutParams);
            pageIndicatorContainer.addView(indicatorImage[i2]);
        }
        // Runs after the indicators are added, because it walks the container's children. This
        // sets the first dot and the initial button state.
        updatePageIndicators(0);
        this.carouselPager.setInterval(4000);
        this.carouselPager.setCycle(true);
        this.carouselPager.addOnPageChangeListener(new PageChangeHandler(this, 1));

        this.termsCheckBox.setOnCheckedChangeListener(new OnboardCheckedListener(this));

        this.startButton.setOnClickListener(new OnboardClickListener(this, 0));

        this.skipText.setOnClickListener(new OnboardClickListener(this, 1));

        this.nextArrowImage.setOnClickListener(new OnboardClickListener(this, 2));
    }
}
