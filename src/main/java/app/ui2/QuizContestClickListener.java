/*
 * Opens the quiz contest detail screen for a tapped contest. It puts the id from the contest's
 * details into an Intent under "selected_contest_id" and starts QuizContestDetailActivity from the
 * adapter's context through AIOApplication.startActivityWithoutAnimation.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.wd.games.QuizContestDetailActivity;
import com.wd.games.model.QuizContest;
import com.wd.games.util.AIOApplication;

public final class QuizContestClickListener implements View.OnClickListener {
    public final QuizContestAdapter adapter;
    public final QuizContest contest;
    public QuizContestClickListener(QuizContestAdapter adapter, QuizContest contest) {
        this.adapter = adapter;
        this.contest = contest;
    }

    @Override
    public void onClick(View view) {
        // getmDetails() must be non-null for the tapped contest, or reading the id throws.
        int quizContestId = contest.getmDetails().getId();
        QuizContestAdapter quizContestAdapter = adapter;
        Context context =  quizContestAdapter.context;
        Intent intent = new Intent(quizContestAdapter.context, QuizContestDetailActivity.class);
        intent.putExtra("selected_contest_id", quizContestId);
        AIOApplication.startActivityWithoutAnimation(context, intent);
    }
}
