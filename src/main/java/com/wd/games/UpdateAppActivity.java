package com.wd.games;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.wd.games.util.AIOApplication;

import java.io.File;

import app.callbacks.ApkDownloadTask;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;
import app.games.click.ClickHandler;

/**
 * Forced update screen. SplashAsyncTask and the update check after verification open it with
 * the extras app_update_url and app_update_version. The update button (ClickHandler 13) asks for
 * the install-unknown-apps permission where needed, then ApkDownloadTask downloads the APK and
 * installApk hands it to the package installer.
 */
public class UpdateAppActivity extends AIOActivity {

    public static TextView updateButton;
    public static TextView percentText;

    public UpdateAppActivity activity;
    public String updateUrl;
    public int updateVersion;
    /**
     * Set once the install-unknown-apps settings page has been opened.
     */
    public boolean updateChecked;

    /**
     * Opens the downloaded APK, from the app's external Downloads folder, in the package
     * installer.
     */
    public static void installApk(Context context, String fileName) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".GenericFileProvider", as for the other
            // shared files of the app.
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".GenericFileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(file);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the APK download. The file is named after the version, so a partial download of the
     * same version is resumed.
     */
    public final void startDownload(String url) {
        ApkDownloadTask downloadTask = new ApkDownloadTask();
        downloadTask.context = activity;
        downloadTask.url = url;
        downloadTask.fileName = "update_" + updateVersion + ".apk";
        downloadTask.execute(url);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_update_app);
        activity = this;

        updateUrl = getIntent().getStringExtra("app_update_url");
        updateVersion = getIntent().getIntExtra("app_update_version", 0);

        updateButton = findViewById(ViewIds.btn_update);
        percentText = findViewById(ViewIds.txt_percent);
        percentText.setVisibility(View.INVISIBLE);
        updateButton.setOnClickListener(new ClickHandler(this, 13));
        AIOApplication.applyFullScreenStyle(activity);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the install-unknown-apps settings page (ClickHandler 13): download once the
        // permission is granted.
        if (requestCode == 2389 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            startDownload(updateUrl);
        }
    }

    /**
     * The update is forced: back leaves the app instead of returning to the previous screen.
     */
    @Override
    public final void onBackPressed() {
        finishAffinity();
    }
}
