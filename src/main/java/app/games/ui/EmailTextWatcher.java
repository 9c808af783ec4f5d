package app.games.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wd.games.ContactUsActivity;

/**
 * Checks the contact form's email as it is typed: a non-empty address that does not match
 * check_email shows the error line, which also blocks the submit.
 */
public final class EmailTextWatcher implements TextWatcher {
    public final ContactUsActivity activity;

    public EmailTextWatcher(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String email = s.toString().trim();
        if (!email.isEmpty() && !email.matches(activity.check_email)) {
            activity.emailErrorView.setVisibility(View.VISIBLE);
        } else {
            activity.emailErrorView.setVisibility(View.GONE);
        }
    }
}
