/*
 * Shows a contact screen inside the parent activity's stub layout, sets its title, sends
 * back-button taps to onBackPressed, and renders a message in which only the email address part
 * carries a clickable LinkSpan.
 */
package com.wd.games;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.callbacks.LayoutIds;
import app.callbacks.LinkSpan;
import app.callbacks.ViewIds;

public class ContactWDActivity extends MainActivity implements View.OnClickListener {

    public AppCompatTextView messageView;
    public TextView titleView;
    public ImageView backButton;



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inflateStubLayout(LayoutIds.layout_contact_us);
        messageView = findViewById(ViewIds.msg12_txt_tv);
        titleView = findViewById(ViewIds.tvTitle);
        backButton = findViewById(ViewIds.navigateBack);
        titleView.setText("Contact Us");

        backButton.setOnClickListener(this);

        String termsMessage = "We are a friendly and attentive team that values your feedback. You can reach us via live chat or email at help@games.example.";
        SpannableString messageWithSpan = new SpannableString(termsMessage);

        // The clickable part also covers the closing period.
        String clickableText = "help@games.example.";
        // The span bounds come from searching the message for the literal address instead of fixed
        // offsets, so the message can be reworded freely as long as it still contains
        // clickableText exactly.
        Integer from = termsMessage.indexOf(clickableText);
        Integer to = from + clickableText.length();

        LinkSpan clickableSpan = new LinkSpan(this, 2);

        messageWithSpan.setSpan(clickableSpan, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(messageWithSpan);
        // Without LinkMovementMethod the TextView would draw the span but never pass taps to it,
        // so the address would not respond.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }
    
}
