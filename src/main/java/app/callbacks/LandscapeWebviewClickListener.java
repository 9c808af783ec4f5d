/*
 * Handles the two buttons of the landscape game web view by the type given at construction: 0
 * closes the screen, and any other value reloads the page.
 */
package app.callbacks;

import android.view.View;

import com.wd.games.LandscapeGameWebviewActivity;

import app.constants.Constants;

/**
 * 横屏网页游戏页面的点击事件监听器
 * 根据类型处理不同按钮的点击事件
 */
public final class LandscapeWebviewClickListener implements View.OnClickListener {

    public final int type;
    public final LandscapeGameWebviewActivity activity;

    public LandscapeWebviewClickListener(LandscapeGameWebviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // 关闭游戏按钮点击事件
                activity.finish();
                // Passing 0 for both animation ids finishes the screen with no transition.
                activity.overridePendingTransition(Constants.NONE, Constants.NONE);
                return;
            default:
                // 刷新页面按钮点击事件
                activity.isLoaded = false;
                activity.setupWebView();
                return;
        }
    }
}
