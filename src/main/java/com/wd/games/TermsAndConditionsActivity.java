/*
 * Shows a static page titled "About Us" by reading the raw HTML resource about_us into memory and
 * rendering it into the terms text view. The back view closes the screen. The constructor creates
 * a TypedCountDownTimer that is given this activity.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.text.HtmlCompat;

import app.callbacks.TypedCountDownTimer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TermsAndConditionsActivity extends MainActivity implements View.OnClickListener {
    TextView termsText,titleText;
    View navigateBackView;
    public ConstraintLayout loaderLayout;
    public ProgressBar loadingProgress;
    public int progressStep=0;

    public TermsAndConditionsActivity() {
        new TypedCountDownTimer(10, 5500L, 100L, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateStubLayout(R.layout.activity_terms_and_conditions);
        navigateBackView=findViewById(R.id.navigateBack);
        termsText=findViewById(R.id.term_condition);
        titleText=findViewById(R.id.tvTitle);
        loadingProgress=findViewById(R.id.updateProgressBar);
        loaderLayout=findViewById(R.id.loader);



        titleText.setText("About Us");

        navigateBackView.setOnClickListener(this);



        // The stream is read one byte at a time until read() returns -1.
        InputStream inputStream = getResources().openRawResource(R.raw.about_us);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i = 0;
        try {
            i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            // On a read error, whatever bytes were already read are still rendered below.
            e.printStackTrace();
        }

        // toString() decodes with the platform default charset, and flag 0 selects legacy HTML
        // mode.
        termsText.setText(HtmlCompat.fromHtml(byteArrayOutputStream.toString(),0));

    }

    @Override
    public void onClick(View v) {
        if(v==navigateBackView){
            onBackPressed();
        }

    }


}
