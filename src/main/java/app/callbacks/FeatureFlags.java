package app.callbacks;

public abstract class FeatureFlags {

    /**
     * Final and always false.
     */
    public static final Boolean enabledFlag = false;

}
