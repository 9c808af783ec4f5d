/*
 * Shows the bowler choices while a team is being built. onCreate reads the team identifier from
 * the arguments. onCreateView then lists the players that CreateTeamActivity returns for role 2,
 * using PlayerSelectionAdapter.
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

public class SelectBowlersFragment extends Fragment {

    public String teamA;
    public Context context;
    public TextView headingView;
    public View rootView;
    public RecyclerView playersRecycler;

    public SelectBowlersFragment() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        // Without arguments, teamA stays null and the adapter receives null.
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

        // The heading comes from a string resource, which sets this screen apart from the other
        // role screens that share the same layout.
        headingView.setText(getResources().getString(StringResources.select_bowlers_msg));
        // The host must be CreateTeamActivity, or this cast throws ClassCastException. Role 2
        // selects the list for this screen, while the wicket-keeper screen asks for role 0.
        ArrayList players = ((CreateTeamActivity) getActivity()).getPlayersByRole(2);

        // The adapter gets the team identifier along with the list, so it can tell which team each
        // player belongs to.
        PlayerSelectionAdapter adapter = new PlayerSelectionAdapter(context, teamA, players);
        playersRecycler.setHasFixedSize(true);
        com.google.android.gms.internal.firebase_auth_api.AppHelpers.setLinearLayout(1, playersRecycler);
        playersRecycler.setAdapter(adapter);

        return rootView;
    }
}
