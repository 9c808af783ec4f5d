/*
 * Reacts to a tap on a row's captain control by telling the hosting activity which player, or
 * null, now holds the "C" role. One listener is built for each bind of a row, capturing that row's
 * position, player and holder.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import com.wd.games.SelectCapNdViceCapActivity;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;

public final class CaptainClickListener implements View.OnClickListener {
    public final int position;
    public final FantasyGetMatchDetailsResponseData.FantasyPlayer player;
    public final PlayerImageViewHolder holder;
    public final CapViceCaptainAdapter adapter;

    public CaptainClickListener(CapViceCaptainAdapter adapter, int position, FantasyGetMatchDetailsResponseData.FantasyPlayer player, PlayerImageViewHolder itemView) {
        this.adapter = adapter;
        this.position = position;
        this.player = player;
        this.holder = itemView;
    }

    @Override
    public void onClick(View v) {
        // If the position is nonzero and equals the player's id, a toast is shown and the method
        // returns, so the activity is not told.
        if (!(position == 0) && position == player.getmId()) {
            Toast.makeText(adapter.context, "Captain and Vice Captain cannot be same", Toast.LENGTH_SHORT).show();
            return;
        }
        // Role text "C", in any case, selects this player and any other text passes null.
        // adapter.context must be a SelectCapNdViceCapActivity or the cast throws.
        if(holder.roleText.getText().toString().equalsIgnoreCase("C")){
            //Compare for Captain
            ((SelectCapNdViceCapActivity) adapter.context).selectPlayer(player, "C");


        } else {
            ((SelectCapNdViceCapActivity) adapter.context).selectPlayer(null, "C");

        }
    }
}
