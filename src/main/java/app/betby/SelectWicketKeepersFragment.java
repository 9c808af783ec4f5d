/*
 * Shows the wicket-keeper choices while a team is being built. onCreate reads the team identifier
 * from the arguments. onCreateView then lists the players that CreateTeamActivity returns for role
 * 0, using PlayerSelectionAdapter.
 */
package app.betby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import app.ui2.PlayerSelectionAdapter;

import com.wd.games.CreateTeamActivity;

import java.util.ArrayList;

public class SelectWicketKeepersFragment extends Fragment {

    public String teamA;
    public Context context;
    public TextView headingView;
    public RecyclerView playersRecycler;
    public View rootView;

    public SelectWicketKeepersFragment() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        // When the fragment has no arguments, teamA stays null and is passed to the adapter as
        // null.
        if (getArguments() != null) {
            getArguments().getInt("page");
            teamA = getArguments().getString("team_a");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_selectplayers, container, false);

        headingView = rootView.findViewById(ViewIds.selectplayers_heading);
        playersRecycler = rootView.findViewById(ViewIds.players_recyclerview);

        // Unlike the bowler screen, the heading is resolved through the context cached in
        // onCreate, so that context must be non-null here.
        headingView.setText(context.getResources().getString(StringResources.select_wks_msg));
        // The host must be CreateTeamActivity, or the cast throws. Role 0 selects the list for
        // this screen, and the bowler screen uses role 2.
        ArrayList players = ((CreateTeamActivity) getActivity()).getPlayersByRole(0);

        PlayerSelectionAdapter adapter = new PlayerSelectionAdapter(context, teamA, players);
        playersRecycler.setHasFixedSize(true);
        com.google.android.gms.internal.firebase_auth_api.AppHelpers.setLinearLayout(1, playersRecycler);
        playersRecycler.setAdapter(adapter);
        return rootView;
    }
}
