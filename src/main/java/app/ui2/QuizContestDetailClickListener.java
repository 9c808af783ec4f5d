/*
 * Opens the contest detail screen for the clicked quiz contest. It reads the id from the contest's
 * details, passes it as the "selected_contest_id" extra, and starts the activity from the
 * adapter's context through the application helper without a transition animation.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wd.games.QuizContestDetailActivity;
import com.wd.games.model.QuizContest;
import com.wd.games.util.AIOApplication;

public final class QuizContestDetailClickListener implements View.OnClickListener {

    public final QuizContestAdapter adapter;
    public final QuizContest contest;

    public QuizContestDetailClickListener(QuizContestAdapter adapter, QuizContest contest) {
        this.adapter = adapter;
        this.contest = contest;
    }

    @Override
    public final void onClick(View v) {
        QuizContest contest = this.contest;
        int selectedContestId = contest.getmDetails().getId();
        QuizContestAdapter adapter = this.adapter;
        Context context = adapter.context;

        Intent intent = new Intent(context, QuizContestDetailActivity.class);
        intent.putExtra("selected_contest_id", selectedContestId);
        AIOApplication.startActivityWithoutAnimation(context, intent);
    }
}
