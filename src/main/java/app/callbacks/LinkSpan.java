/*
 * A clickable text span whose click action and colours depend on type. Types 0 and 1 are drawn for
 * the onboarding screen in white or col_FFC636 without an underline, and clicking them does
 * nothing. Any other type is drawn pink and underlined, and on click it opens a chooser to send an
 * e-mail to a fixed support address.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wd.games.AIOActivity;
import com.wd.games.ContactWDActivity;
import com.wd.games.OnboardActivity;

public final class LinkSpan extends ClickableSpan {

    // 0 and 1: onboarding links, otherwise the contact e-mail link
    public final int type;

    /**
     * Cast to OnboardActivity when drawing types 0 and 1, and to ContactWDActivity when any other
     * type is clicked.
     */
    public final AIOActivity activity;

    public LinkSpan(AIOActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        switch (this.type) {
            case 0:
            case 1:
                // Types 0 and 1 have no click action.
                break;
            default:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL holds a single recipient, and the chooser has an empty title.
                emailIntent.setType("plain/text");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                ((ContactWDActivity) activity).startActivity(Intent.createChooser(emailIntent, ""));
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (this.type) {
            case 0:
                super.updateDrawState(ds);
                ds.setColor(((OnboardActivity) activity).getResources().getColor(ColorIds.white));
                ds.setUnderlineText(false);
                break;
            case 1:
                super.updateDrawState(ds);
                ds.setColor(((OnboardActivity) activity).getResources().getColor(ColorIds.col_FFC636));
                ds.setUnderlineText(false);
                break;
            default:
                // super applies the paint's link colour and underline first, and the next lines
                // then override the colour.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#EA2087"));
                ds.setUnderlineText(true);
                break;
        }
    }
}
