/*
 * Payment-history screen inside the MainActivity stub. It has a DEPOSIT tab and a WITHDRAW tab,
 * each backed by its own fragment in a ViewPager, and a back arrow that leaves the screen.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.DepositHistoryFragment;
import app.callbacks.WithdrawHistoryFragment;

import app.ui2.TabsPagerAdapter;

public class PaymentHistory extends MainActivity implements View.OnClickListener {

    public ImageView backImage;
    public TextView titleText;

    public TabLayout tabLayout;
    public ViewPager viewPager;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStubLayout(LayoutIds.activity_payment_history);

        tabLayout = (TabLayout) findViewById(ViewIds.tab_layout_main);
        viewPager = (ViewPager) findViewById(ViewIds.viewpager);
        backImage =(ImageView) findViewById(ViewIds.navigateBack);
        titleText = (TextView) findViewById(ViewIds.tvTitle);

        backImage.setOnClickListener(this);

        titleText.setText("Payment History");

        // The pager is linked before it has an adapter. TabLayout's default link listens for
        // adapter changes, so the tabs appear once setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());


       // Fragments and titles are appended in matching order, so the title at index i labels the
       // fragment at index i.
       DepositHistoryFragment depositHistoryFragment = new DepositHistoryFragment();
       tabsPagerAdapter.fragments.add(depositHistoryFragment);
       tabsPagerAdapter.tabTitles.add("DEPOSIT");

       WithdrawHistoryFragment withdrawHistoryFragment = new WithdrawHistoryFragment();
       tabsPagerAdapter.fragments.add(withdrawHistoryFragment);
       tabsPagerAdapter.tabTitles.add("WITHDRAW");


       viewPager.setAdapter(tabsPagerAdapter);
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener.
        if (v == backImage)
            onBackPressed();
    }
}
