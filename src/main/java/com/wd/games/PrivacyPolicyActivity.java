/*
 * Shows the privacy policy. It reads a raw resource byte by byte into memory, renders it as HTML
 * in a TextView, and wires the back arrow to onBackPressed.
 */
package com.wd.games;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.callbacks.ViewIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringIds;

public class PrivacyPolicyActivity extends MainActivity implements View.OnClickListener {

    public View navigateBackView;

    public TextView policyText;

    @Override
    public void onClick(View v) {
        if (v == navigateBackView) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate first, since every view lookup below depends on this layout.
        this.inflateStubLayout(LayoutIds.activity_privacy_policy);

        policyText = findViewById(ViewIds.txt_termsofservice);
        TextView head_title = findViewById(ViewIds.tvTitle);
        head_title.setText("Privacy Policy");

        //generating html from string
        InputStream inputStream = getResources().openRawResource(StringIds.privacy_policy);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int byteRead;
        try {
            // read() returns one byte at a time, or -1 at end of stream, which ends the loop.
            byteRead = inputStream.read();
            while (byteRead != -1) {
                byteArrayOutputStream.write(byteRead);
                byteRead = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            // After a read failure, whatever bytes were collected before it are still rendered
            // below.
            e.printStackTrace();
        }

        // toString decodes the bytes with the platform default charset, and flag 0 is the legacy
        // HTML parsing mode.
        policyText.setText(HtmlCompat.fromHtml(byteArrayOutputStream.toString(),0));
        navigateBackView = findViewById(ViewIds.navigateBack);
        navigateBackView.setOnClickListener(this);

    }
}
