/*
 * Click handler for GamesLobbyActivity. index is stored, but every branch of onClick hides
 * alert403Popup, so any value gives the same result.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.GamesLobbyActivity;

/**
 * Hides the lobby's alert popup on click.
 *
 */
public final class LobbyClickListener2 implements View.OnClickListener
{
	public final GamesLobbyActivity activity;

	public final int index;

	public LobbyClickListener2(GamesLobbyActivity activity, int index)
	{
		this.index = index;
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		switch (index)
		{
			case 0:
				activity.alert403Popup.setVisibility(View.GONE);
				break;
			default:
				this.activity.alert403Popup.setVisibility(View.GONE);
				break;
		}
	}
}
