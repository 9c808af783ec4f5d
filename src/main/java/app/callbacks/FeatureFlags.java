package app.callbacks;

public abstract class FeatureFlags {

    /**
     * Final and always false.
     */
    public static final Boolean enabledFlag = false;

    /**
     * Debug logging (AppsFlyer, the home screen); off in this build.
     */
    public static final boolean DEBUG = false;

}
