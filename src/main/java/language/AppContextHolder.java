package language;

import android.content.Context;

/**
 * Holds the context the app language is read and applied with. SplashScreenActivity sets context
 * on every create and makes the single instance once.
 */
public class AppContextHolder {
    public static Context context;
    public static AppContextHolder instance;
}
