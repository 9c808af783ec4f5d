/*
 * Click handler for GameWebviewActivity: index 0 closes the activity with no transition animation,
 * and any other index clears loadFailed and calls loadGame(true) to retry.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.GameWebviewActivity;

public final class WebviewClickListener3 implements View.OnClickListener
{
	public final GameWebviewActivity activity;
	public final int index;

	public WebviewClickListener3(GameWebviewActivity activity, int index)
	{
		this.index = index;
		this.activity = activity;
	}

	@Override
	public void onClick(View id)
	{
		switch (index)
		{
			case 0:
				activity.finish();
				activity.overridePendingTransition(0, 0);
				break;
			default:
				this.activity.loadFailed = false;
				this.activity.loadGame(true);
				break;
		}
	}
}
