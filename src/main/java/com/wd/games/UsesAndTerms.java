/*
 * Shows one of two HTML documents from raw resources, or hands off to a background task, depending
 * on which intent extra the activity was started with. onCreate inflates the stub layout, binds
 * its views, hides the text view, then checks three extras in turn: "amp" matching "amppolicy",
 * "res" matching "responsible" and "sports" matching "sportsbook", each compared ignoring case.
 * The first two read their resource synchronously, render it as HTML and set the title. The sports
 * case hides the back control and posts a BackgroundInitTask to the main thread. If several extras
 * match, each branch runs in order, so the later text and title win.
 */
package com.wd.games;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.LayoutIds;
import app.callbacks.StringIds;
import app.callbacks.TypedCountDownTimer;
import app.callbacks.ViewIds;

import androidx.core.text.HtmlCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tasks.BackgroundInitTask;

public class UsesAndTerms extends MainActivity implements View.OnClickListener {

    public ConstraintLayout loaderLayout;
    public ProgressBar progressBar;
    public View navigateBackButton;
    public TextView titleText, termsText;
    public int counter = 0;

    /**
     * Runs when the activity object is instantiated, before onCreate, so no views are bound when
     * the TypedCountDownTimer is built.
     */
    public UsesAndTerms() {
        // the timer is created here but not kept
        new TypedCountDownTimer(11, 50L, 10L, this);
    }

    @Override
    public void onClick(View v) {
        // Compared by reference, so only the exact view bound in onCreate triggers back
        // navigation.
        if (v == navigateBackButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStubLayout(LayoutIds.uses_and_terms);
        navigateBackButton = findViewById(ViewIds.navigateBack);
        termsText = (TextView) findViewById(ViewIds.txt_terms_uses);
        titleText = (TextView) findViewById(ViewIds.tvTitle);
        progressBar = (ProgressBar) findViewById(ViewIds.updateProgressBar);
        loaderLayout = (ConstraintLayout) findViewById(ViewIds.loader);
        navigateBackButton.setOnClickListener(this);

        // The text starts hidden; if no extra matches, it stays invisible and only the title and
        // back control show.
        termsText.setVisibility(View.INVISIBLE);

        String strvalue = getIntent().getStringExtra("amp");
        if (strvalue != null) {
            if (strvalue.equalsIgnoreCase("amppolicy")) {
                showProgress("Loading amp policy");
                titleText.setText("Amp Policy");
                termsText.setVisibility(View.VISIBLE);
                InputStream inputStream = getResources().openRawResource(StringIds.amp_policy);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int i;
                try {
                    // Copies one byte per read call until read returns -1 at end of stream.
                    i = inputStream.read();
                    while (i != -1) {
                        byteArrayOutputStream.write(i);
                        i = inputStream.read();
                    }
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The buffered bytes are decoded with the platform default charset, and flag 0 in
                // fromHtml is the legacy mode that turns tags into styled spans.
                String text = byteArrayOutputStream.toString();
                termsText.setText(HtmlCompat.fromHtml(text, 0));
                // Showing and dismissing progress happen within the same main-thread call.
                dismissProgress();
            }
        }

        String respgaming = getIntent().getStringExtra("res");
        if (respgaming != null) {
            if (respgaming.equalsIgnoreCase("responsible")) {
                showProgress("Loading responsible gaming rules.");
                titleText.setText("Responsible Gaming");
                termsText.setVisibility(View.VISIBLE);
                InputStream inputStream = getResources().openRawResource(StringIds.reponsiblegaming);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int i;
                try {
                    i = inputStream.read();
                    while (i != -1) {
                        byteArrayOutputStream.write(i);
                        i = inputStream.read();
                    }
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String text = byteArrayOutputStream.toString();
                termsText.setText(HtmlCompat.fromHtml(text, 0));
                dismissProgress();
            }
        }

        String sports = getIntent().getStringExtra("sports");
        if (sports != null) {
            if (sports.equalsIgnoreCase("sportsbook")) {
                showProgress("Loading sports book rules.");
                navigateBackButton.setVisibility(View.INVISIBLE);
                Handler handler = new Handler(Looper.getMainLooper());
                // The main-looper handler runs the task on the UI thread 100 ms later, after
                // onCreate has returned; the activity itself is passed to the task.
                handler.postDelayed(new BackgroundInitTask(UsesAndTerms.this, 15), 100);
            }
        }
    }
}
