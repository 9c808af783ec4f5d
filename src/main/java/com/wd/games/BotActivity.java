/*
 * Hosts a chat bot page in a WebView and gives it the native features a browser would supply.
 * onCreate configures the WebView, clears session cookies, loads BOT_URL and installs a chrome
 * client that sends pop-up windows to an external app, grants media permissions only to the bot's
 * own origin, and opens a camera-or-file chooser. The chooser stores the page's callback in
 * filePathCallback and a camera target in photoPath, and onActivityResult later answers that
 * callback. Back presses are also reported to page script, and the page can show toasts through
 * the bridge registered as "app".
 */
package com.wd.games;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BotActivity extends AIOActivity {

    public static final String TAG = BotActivity.class.getSimpleName();
    /**
     * Also read by isBotOrigin, whose scheme and host comparison decides which pages are granted
     * media permissions.
     */
    private static final String BOT_URL = "https://www.smatbot.com/kya_backend/share?code=SMATBOT_BOT_CODE&state=1&new_conversation=true";
    public WebView webView;
    /**
     * Pending answer for the page's file input; it must be answered exactly once, so it is cleared
     * after use and a stale one is answered with null before being replaced.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Set to a "file:" URI of the camera's output file, so it can be returned when the camera app
     * delivers no data intent.
     */
    public String photoPath;
    public View backButton;

    /**
     * File.createTempFile adds a unique part between the timestamped prefix and ".jpg", so two
     * captures in the same second still get separate files in the public Pictures directory; an
     * IOException reaches the caller.
     */
    public static File createImageFile(BotActivity activity) throws IOException {
        @SuppressLint("SimpleDateFormat") String imageFileName = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (null == filePathCallback) {
                    return;
                }

                // Camera captures that write to EXTRA_OUTPUT usually return no data URI, so the
                // prepared photoPath is used; a picked file instead comes back as the intent's
                // data string.
                if (intent == null || intent.getData() == null) {
                    if (photoPath != null) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }

        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast", "JavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bot);
        backButton = findViewById(R.id.btn_back_bg);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        webView = findViewById(R.id.ifView);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // Page script can call app.makeToast(text) to show a native long toast.
        webView.addJavascriptInterface(new JsToastBridge(BotActivity.this), "app");

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // HTTP subresources on the HTTPS bot page are always blocked.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setWebViewClient(new ErrorWebViewClient());

        // Session cookies are removed before the first load, so each time the activity is created
        // the bot starts without the previous session cookies while persistent cookies stay.
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().removeSessionCookie();
        CookieSyncManager.getInstance().sync();

        //initialize the browser with the first url

        webView.loadUrl(BOT_URL);


        // Remote WebView debugging is switched on only for debuggable builds.
        if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webView.setOnKeyListener(new View.OnKeyListener() {

            // On a back key press the page's clickedBackFromAndroid function is run; returning
            // false leaves the event unconsumed, so further back handling can still take place.
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            Log.d("Back Clicked", "Back Clicked");
                            webView.loadUrl("javascript:clickedBackFromAndroid()");
                    }
                }
                return false;
            }
        });

        // Handle a few browser specific behaviours

        webView.setWebChromeClient(new WebChromeClient() {
            // A detached WebView receives the new window's URL, which is opened in an external app
            // instead of being loaded.
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The popup WebView is never attached to the layout; handing it back through the
                // transport lets the page's window open, and its first navigation is caught by the
                // client below.
                final Context context = view.getContext();
                WebView popup = new WebView(context);
                popup.setWebViewClient(new WebViewClient() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView popupView, String url) {
                        // Every URL the popup tries to load goes to whatever app handles
                        // ACTION_VIEW, and returning true stops the popup itself from loading it.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(browserIntent);
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(popup);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                Log.d("testing random ", "checking");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The origin must have the same scheme and host as BOT_URL,
                    // case-insensitively; a page from any other host, or the same host over
                    // another scheme, is denied all resources.
                    if (isBotOrigin(request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }

            @SuppressLint("InlinedApi")
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                boolean permissionGranted = true;
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(BotActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(BotActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BotActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                        permissionGranted = false;
                    }
                }

                if (permissionGranted) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    if (ContextCompat.checkSelfPermission(BotActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(BotActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BotActivity.this, perms, 1);
                    } else if (ContextCompat.checkSelfPermission(BotActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BotActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    } else if (ContextCompat.checkSelfPermission(BotActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(BotActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    }
                    // A previous callback still waiting is answered with null first, because the
                    // WebView expects every chooser callback to get exactly one answer.
                    if (BotActivity.this.filePathCallback != null) {
                        BotActivity.this.filePathCallback.onReceiveValue(null);
                    }

                    BotActivity.this.filePathCallback = filePathCallback;

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (takePictureIntent.resolveActivity(BotActivity.this.getPackageManager()) != null) {
                        // Create the File where the photo should go
                        File photoFile = null;
                        try {
                            photoFile = createImageFile(BotActivity.this);
                            takePictureIntent.putExtra("PhotoPath", photoPath);
                        } catch (IOException ex) {
                            Log.e(TAG, "Image file creation failed", ex);
                        }

                        if (photoFile != null) {
                            // The photo's location is recorded before the chooser starts so
                            // onActivityResult can hand it back; if the file could not be created
                            // the camera option is dropped instead of starting without an output
                            // file.
                            photoPath = "file:" + photoFile.getAbsolutePath();
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        } else {
                            takePictureIntent = null;
                        }
                    }

                    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    contentSelectionIntent.setType("*/*");

                    Intent[] intentArray;
                    if (takePictureIntent != null) {
                        intentArray = new Intent[]{takePictureIntent};
                    } else {
                        intentArray = new Intent[0];
                    }

                    // One chooser offers any openable file type through ACTION_GET_CONTENT, with
                    // the camera capture, when available, added as an extra initial entry; its
                    // result comes back to onActivityResult under request code 1.
                    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                    startActivityForResult(chooserIntent, 1);
                    return true;
                }
                 else{
                    return false;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private static boolean isBotOrigin(Uri origin) {
        // A null origin is treated as foreign.
        if (origin == null) {
            return false;
        }
        Uri home = Uri.parse(BOT_URL);
        return home.getScheme().equalsIgnoreCase(origin.getScheme())
                && home.getHost().equalsIgnoreCase(origin.getHost());
    }

    public class ErrorWebViewClient extends WebViewClient {

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any main-frame load failure reported through this older callback shows the same
            // short toast; the page is left as the WebView shows it.
            Toast.makeText(getApplicationContext(), "Failed loading app!", Toast.LENGTH_SHORT).show();
        }
    }

    public class JsToastBridge {

        public Context context;

        public JsToastBridge(Context context) {
            this.context = context;
        }
        @android.webkit.JavascriptInterface
        public void makeToast(String s) {
            // Called from page script on a WebView background thread, with the text shown as is in
            // a long toast.
            Toast.makeText(context, s, Toast.LENGTH_LONG).show();
        }
    }

}
