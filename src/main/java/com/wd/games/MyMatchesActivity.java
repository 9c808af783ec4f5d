/*
 * Screen that only inflates its matches layout and adds nothing beyond what AIOActivity does.
 */
package com.wd.games;

import android.os.Bundle;

import app.callbacks.LayoutIds;

public class MyMatchesActivity extends AIOActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_my_macthes);
    }
}
