/*
 * Receives the match-details response for the team builder screen and fills the activity's state
 * from it. Every outcome first unlocks the tabs and hides the shimmer placeholder. On success it
 * restarts the countdown to the match start, copies the players into allPlayers, and tags each
 * player with its team short code and playing status. It then reselects saved players in edit
 * mode, builds the four role tabs, and shows both teams' names and icons. It writes straight into
 * public fields and views of the activity, so those must already exist when the response arrives.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.wd.games.CreateTeamActivity;
import com.wd.games.model.FantasyGetMatchDetailsResponseData;
import com.wd.games.model.FantasyGetMyTeamsResponseData;
import com.wd.games.util.AIOApplication;

import app.deposit.ImageLoader;
import app.network.ApiResponseCallback;
import app.ui2.MatchPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 创建队伍回调类
 * 继承ApiResponseCallback，用于处理比赛详情API的响应
 */
public final class CreateTeamCallback extends ApiResponseCallback {
    public final CreateTeamActivity activity;

    /**
     * 构造函数
     * @param activity 创建队伍的Activity实例，用于操作UI
     * @param context 应用上下文
     */
    public CreateTeamCallback(CreateTeamActivity activity, Context context) {
        super(context, 0);
        this.activity = activity;
    }

    /**
     * 处理API错误响应
     * @param response 服务器返回的响应
     */
    @Override
    public void onErrorResponse(Response response) {
        // Unlocking the tabs and hiding the shimmer happen for errors, failures and successes
        // alike, so the screen leaves its loading state whatever the outcome.
        activity.tabsLocked = false;
        activity.shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * 处理API成功响应
     * @param response 服务器返回的成功响应
     */
    @Override
    public void onSuccessResponse(Response response) {
        activity.tabsLocked = false;
        activity.shimmerLayout.setVisibility(View.GONE);
        // If the response is not successful, only the reset above takes effect.
        if (response.isSuccessful()) {
            activity.matchDetails = (FantasyGetMatchDetailsResponseData) response.body();
            // 如果存在之前的计时器，取消它
            if (activity.countDownTimer != null) {
                // A timer from an earlier response is cancelled before a new one is made, so the
                // old countdown does not keep running alongside the new one.
                activity.countDownTimer.cancel();
            }

            // 获取当前时间戳（毫秒）
            long currentTimestampInMillis = System.currentTimeMillis();

            // 获取比赛开始时间戳并转换为毫秒，计算与当前时间的差值
            long matchStartTimeInMillis = activity.matchDetails.getmStartDateTimestamp() * 1000L;
            // The start timestamp arrives in seconds and is scaled to milliseconds: a start of
            // 1,000,100 s against a clock of 1,000,000,000 ms leaves 100,000 ms, a 100 second
            // countdown ticking every 1000 ms.
            long timeBeforeStartInMillis = matchStartTimeInMillis - currentTimestampInMillis;

            // 如果差值大于0，启动新的计时器
            if (timeBeforeStartInMillis > 0) {
                // 创建并启动倒计时
                activity.countDownTimer = new TypedCountDownTimer(2, timeBeforeStartInMillis, 1000L, activity).start();
            } else {
                // 否则设置页面上的文本为默认值
                activity.registerClosesTimerText.setText("00:00:00");
                // Once the start time has passed, the timer text is zeroed, the continue and
                // preview buttons are hidden and the error message is shown instead.
                activity.continueButton.setVisibility(View.GONE);
                activity.teamPreviewButton.setVisibility(View.GONE);
                activity.errorMessageText.setVisibility(View.VISIBLE);
            }

            // 将所有球员添加到列表中
            activity.allPlayers.addAll(activity.matchDetails.getmFantasyPlayersList());

            // 遍历所有参赛队伍
            for (FantasyGetMatchDetailsResponseData.FantasyTeam fantasyTeam : activity.matchDetails.getmFantasyTeamList()) {
                // 遍历所有球员
                for (FantasyGetMatchDetailsResponseData.FantasyPlayer fantasyPlayer : (ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer>) activity.allPlayers) {
                    // 检查球员所属队伍是否匹配
                    if (fantasyPlayer.getmTeamKey() != null && fantasyPlayer.getmTeamKey().equalsIgnoreCase(fantasyTeam.getmTeamKey())) {
                        // 记录第一个匹配到的队伍标识
                        if (activity.selectedTeamA == null) {
                            // Teams are scanned in list order, so this holds the key of the first
                            // team that has at least one player, spelled as the player has it; a
                            // value already set is kept.
                            activity.selectedTeamA = fantasyPlayer.getmTeamKey();
                        }
                        // 设置球员的队伍简称
                        fantasyPlayer.setPlayerTeamShortCode(fantasyTeam.getmShortname());
                    }
                }
            }

            // 处理阵容信息
            if (activity.matchDetails.getmSquad() != null) {
                // The playing keys of every squad are pooled into one list, whatever the team.
                Map<String, FantasyGetMatchDetailsResponseData.Squad> squadMap = activity.matchDetails.getmSquad();
                List<String> squadList = new ArrayList<>();
                for (String key : squadMap.keySet()) {
                    List<String> list = Arrays.asList(squadMap.get(key).getmPlayerPlaying());
                    squadList.addAll(new ArrayList<>(list));
                }

                for (FantasyGetMatchDetailsResponseData.FantasyPlayer fantasyPlayer : (ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer>) activity.allPlayers) {
                    if (squadList.contains(fantasyPlayer.getmPlayerKey())) {
                        fantasyPlayer.setPlayerStatus("Playing");
                    } else {
                        // A player missing from the pool is Not Playing once any squad lists
                        // players, and Not Confirmed when every squad list is empty; with no squad
                        // map at all, statuses are left as they were.
                        if (squadList.size() != 0)
                            fantasyPlayer.setPlayerStatus("Not Playing");
                        else
                            fantasyPlayer.setPlayerStatus("Not Confirmed");
                    }
                }
            }

            // 检查是否是编辑团队模式
            if (activity.getIntent().hasExtra("is_edit_team") && activity.getIntent().getExtras().getBoolean("is_edit_team")) {
                // 遍历所有之前选中的球员
                for (FantasyGetMyTeamsResponseData.MyFantasyPlayer myFantasyPlayer : (ArrayList<FantasyGetMyTeamsResponseData.MyFantasyPlayer>) AIOApplication.secondaryList) {
                    // 在所有可用球员中查找匹配的球员
                    for (FantasyGetMatchDetailsResponseData.FantasyPlayer fantasyPlayer : (ArrayList<FantasyGetMatchDetailsResponseData.FantasyPlayer>) activity.allPlayers) {
                        // Each saved player whose id matches an available player is marked
                        // selected and given to addPlayer; secondaryList must hold MyFantasyPlayer
                        // items for the cast to work.
                        if (fantasyPlayer.getmId() == myFantasyPlayer.getmPlayerId()) {
                            // 设置为已选中并添加到团队
                            fantasyPlayer.setSelected(true);
                            activity.addPlayer(fantasyPlayer);
                        }
                    }
                }
            }

            // 配置标签页
            MatchPagerAdapter pagerAdapter = new MatchPagerAdapter(activity.getSupportFragmentManager(), 0);
            String[] tabTitles = new String[4];
            // The adapter keeps this array reference, so the titles filled in after this
            // assignment are still the ones it shows.
            pagerAdapter.titles = tabTitles;
            AppCompatActivity hostActivity = activity.activity;
            Resources resources = hostActivity.getResources();
            // Each role tab starts with a count of 0 formatted into its title string, and teamA
            // receives the first team found above.
            tabTitles[0] = String.format(resources.getString(StringResources.wicketkeeper_tabname), Integer.valueOf(0));
            tabTitles[1] = String.format(resources.getString(StringResources.batsman_tabname), Integer.valueOf(0));
            tabTitles[2] = String.format(resources.getString(StringResources.allrounder_tabname), Integer.valueOf(0));
            tabTitles[3] = String.format(resources.getString(StringResources.bowlers_tabname), Integer.valueOf(0));
            pagerAdapter.teamA = activity.selectedTeamA;
            activity.pagerAdapter = pagerAdapter;
            activity.viewPager.setAdapter(pagerAdapter);

            // 设置左侧队伍信息
            activity.teamOneNameText.setText(activity.matchDetails.getmFantasyTeamList()
                    .get(0).getmShortname());

            // 设置右侧队伍信息
            activity.teamTwoNameText.setText(activity.matchDetails.getmFantasyTeamList()
                    .get(1).getmShortname());

            // 加载并显示队伍图标
            ImageLoader.loadTeamIcon(activity.activity, activity.teamOneImage,
                    activity.matchDetails.getmFantasyTeamList().get(0).getmIconUrl());
            // The team list must hold at least two entries: index 0 fills the left name and icon,
            // and index 1 fills the right ones.
            ImageLoader.loadOpponentIcon(activity.activity, activity.teamTwoImage,
                    activity.matchDetails.getmFantasyTeamList().get(1).getmIconUrl());

            // 检查是否是编辑团队模式
            if (activity.getIntent().hasExtra("is_edit_team") && activity.getIntent().getExtras().getBoolean("is_edit_team")) {
                // Runs only in edit mode, after the adapter is attached and the saved players have
                // been added.
                activity.populateTabLabels();
            }
        }
    }

    /**
     * 处理API调用失败
     * @param th 网络请求失败的异常信息
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        // A network failure gets the same reset as an error response, with no other change.
        activity.tabsLocked = false;
        activity.shimmerLayout.setVisibility(View.GONE);
    }
}
