package shared.app.core;

import android.view.View;

import com.wd.games.KycActivity1;

/**
 * A tap on the date-of-birth label opens the same picker as the date field.
 */
public final class DateOfBirthLabelClickListener implements View.OnClickListener {
    public final KycActivity1 activity;

    public DateOfBirthLabelClickListener(KycActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new DateOfBirthClickListener(activity).onClick(activity.dateOfBirthText);
    }
}
