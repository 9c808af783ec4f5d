/*
 * Routes a dialog button click by the type fixed at construction: type 0 opens this app's details
 * page in the system settings, and every other type passes the activity to
 * SessionStore.onDialogConfirmed after casting it to the screen that type belongs to.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.wd.games.AIOActivity;
import com.wd.games.AccountActivity;
import com.wd.games.DepositActivityNew;
import com.wd.games.KycActivity;

import app.session.SessionStore;

/**
 * 对话框按钮点击监听器类
 * 实现OnClickListener接口，用于处理不同对话框的按钮点击事件
 * 通过构造函数传入具体的Activity实例和类型
 */
public final class AIODialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chosen by the creator: 0 is settings, 1 is account, 2 is deposit, and any other value is
     * KYC.
     */
    public final int type;
    public final AIOActivity activity;

    public AIODialogClickListener(AIOActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button of the dialog triggers the same action.
        Context context = this.activity;
        switch (type) {
            // 打开应用设置页面
            case 0 -> {
                // 创建跳转到应用设置页面的意图
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // 创建包含应用包名的URI并设置给意图
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                // 启动应用设置页面
                context.startActivity(intent);
            }
            case 1 -> {
                // Account页面的确认按钮点击事件
                SessionStore.onDialogConfirmed((AccountActivity) context);
            }
            case 2 -> {
                // Deposit页面的确认按钮点击事件
                SessionStore.onDialogConfirmed((DepositActivityNew) context);
            }
            // Any type other than 0, 1 and 2 lands here, so the activity passed in must then be a
            // KycActivity or the cast throws ClassCastException, just as types 1 and 2 need an
            // AccountActivity or DepositActivityNew.
            default -> {
                // KYC页面的确认按钮点击事件
                SessionStore.onDialogConfirmed((KycActivity) context);
            }
        }
    }
}
