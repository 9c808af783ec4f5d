/*
 * Handles lobby buttons by the type fixed at construction. Types 0 and 1 open fixed web pages
 * through an ACTION_VIEW intent, and types 2 and 3 both show the logout confirmation. Any other
 * value hides the alert popup.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.wd.games.WDLobbyActivity;

/**
 * 大厅点击事件监听类
 * 处理大厅界面中按钮的点击事件
 * 根据构造时传入的类型执行不同操作
 */
public final class WDLobbyClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; one activity can hold several listeners, each with its own
     * type.
     */
    public final int type;
    public final WDLobbyActivity activity;

    /**
     * 构造函数 - 初始化大厅点击事件监听器
     * @param activity 关联的大厅界面实例
     * @param type 按钮类型
     */
    public WDLobbyClickListener(WDLobbyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * 处理按钮点击事件
     * 根据不同的类型执行相应操作
     * @param view 被点击的按钮视图
     */
    @Override
    public void onClick(View view) {
        switch (type) {
            // Each web page is opened with an ACTION_VIEW intent, so startActivity throws
            // ActivityNotFoundException if nothing on the device can handle it.
            case 0:
                // 打开社交主页
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://social.example/lobby")));
                return;
            case 1:
                // 打开聊天频道
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://chat.example/lobby")));
                return;
            case 2:
                // 显示登出确认窗口
                activity.okButton.setText(activity.lobbyActivity.getResources().getString(StringResources.txt_logout));
                activity.confirmExitTitle.setText("Confirm Logout");
                activity.confirmExitMessage.setText("Do you really want to logout?");
                activity.exitPopup2.setVisibility(View.VISIBLE);
                activity.drawerLayout2.closeDrawers();
                return;
            case 3:
                // 显示登出确认窗口
                activity.okButton.setText(activity.lobbyActivity.getResources().getString(StringResources.txt_logout));
                activity.confirmExitTitle.setText("Confirm Logout");
                activity.confirmExitMessage.setText("Do you really want to logout?");
                activity.exitPopup2.setVisibility(View.VISIBLE);
                activity.drawerLayout2.closeDrawers();
                return;
            case 4:
                // 隐藏提示弹窗
                activity.alert403Popup.setVisibility(View.GONE);
                return;
            default:
                // 隐藏提示弹窗
                activity.alert403Popup.setVisibility(View.GONE);
                return;
        }
    }
}
