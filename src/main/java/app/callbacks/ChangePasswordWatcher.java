/*
 * Revalidates a ChangePasswordActivity form on every text change in one of its fields. When
 * validateForm passes, it enables changeButton and hides errorText. When it fails, it calls
 * showError and disables the button.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wd.games.ChangePasswordActivity;

public final class ChangePasswordWatcher implements TextWatcher
{
	public final ChangePasswordActivity activity;
	/**
	 * index tells which field the watcher is attached to; only 1 adds behaviour beyond the shared
	 * validation.
	 */
	public final int index;

	public ChangePasswordWatcher(ChangePasswordActivity activity, int index)
	{
		this.index = index;
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		switch (index)
		{
			case 0:
				if (this.activity.validateForm())
				{
					this.activity.changeButton.setEnabled(true);
					this.activity.errorText.setVisibility(View.GONE);
				}
				else
				{
					this.activity.showError();
					this.activity.changeButton.setEnabled(false);
				}
				break;
			case 1:
				if (this.activity.validateForm())
				{
					this.activity.changeButton.setEnabled(true);
					this.activity.errorText.setVisibility(View.GONE);
				}
				else
				{
					this.activity.showError();
					this.activity.changeButton.setEnabled(false);
				}
				// Editing field 1 also hides newpwderrorText, whether or not the form is now
				// valid.
				this.activity.newpwderrorText.setVisibility(View.GONE);
				break;
			default:
				if (this.activity.validateForm())
				{
					this.activity.changeButton.setEnabled(true);
					this.activity.errorText.setVisibility(View.GONE);
				}
				else
				{
					this.activity.showError();
					this.activity.changeButton.setEnabled(false);
				}
				break;
		}
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		
	}
}
