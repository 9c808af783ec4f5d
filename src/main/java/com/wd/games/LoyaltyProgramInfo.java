/*
 * Displays the loyalty programme's explanation from a bundled HTML asset in a WebView, with
 * JavaScript enabled and navigation handled by a MultiTargetWebViewClient. The back arrow and the
 * close link both finish the activity, which returns to whichever screen started it.
 */
package com.wd.games;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import ads.core.MultiTargetWebViewClient;

public class LoyaltyProgramInfo extends MainActivity implements View.OnClickListener {

    public WebView webView;
    public LinearLayout closeLayout;
    public AppCompatTextView closeText;
    public AppCompatImageView backButton;

    @Override
    public void onClick(View view) {
        if(view == backButton || view == closeLayout){
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStubLayoutAndHideTabs(LayoutIds.activity_loyalty_program_info);
        closeText = findViewById(ViewIds.close_lpi_tv);
        backButton = findViewById(ViewIds.back_lpi_iv);
        webView = findViewById(ViewIds.loyalty_info_text);
        closeLayout = findViewById(ViewIds.close_lpi_ll);
        backButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        // The page comes from the app's assets folder, so it loads without a network connection.
        String infoURL = Uri.parse("file:///android_asset/loyalty_info.html").toString();
        webView.loadUrl(infoURL);
        // This colours the WebView itself, which shows through any transparent parts of the page
        // and while the page is still loading.
        webView.setBackgroundColor(getResources().getColor(ColorIds.col_161729));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MultiTargetWebViewClient(this,8));
        closeText.setPaintFlags(closeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
