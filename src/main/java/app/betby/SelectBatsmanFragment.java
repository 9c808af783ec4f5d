/*
 * Shows one page of player selection while building a team: a heading from select_batsman_msg and
 * a recycler of the players that CreateTeamActivity returns for role code 1, rendered by
 * PlayerSelectionAdapter together with the team_a argument.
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

import com.google.android.gms.internal.firebase_auth_api.AppHelpers;
import com.wd.games.CreateTeamActivity;

import java.util.ArrayList;

import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;
import app.ui2.PlayerSelectionAdapter;

public class SelectBatsmanFragment extends Fragment {
    public Context context;
    public View rootView;
    public TextView headingText;
    public RecyclerView playersRecycler;

    /**
     * Read from the team_a argument in onCreate and handed to the adapter. It stays null when no
     * arguments are supplied.
     */
    public String teamA;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        if (getArguments() != null) {
            getArguments().getInt("page");
            teamA = getArguments().getString("team_a");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_selectplayers, container, false);

        headingText = rootView.findViewById(ViewIds.selectplayers_heading);
        playersRecycler = rootView.findViewById(ViewIds.players_recyclerview);

        headingText.setText(getResources().getString(StringResources.select_batsman_msg));

        // The host must be CreateTeamActivity, since getActivity is cast to it. The role code 1
        // goes to getPlayersByRole as is, and the returned list is passed to the adapter.
        ArrayList players = ((CreateTeamActivity) getActivity()).getPlayersByRole(1);
        PlayerSelectionAdapter adapter = new PlayerSelectionAdapter(context, teamA, players);
        playersRecycler.setHasFixedSize(true);
        AppHelpers.setLinearLayout(1, playersRecycler);
        playersRecycler.setAdapter(adapter);

        return rootView;
    }
}
