package app.callbacks;

/**
 * One place to reach the resource tables of this package: each nested class reads the same
 * static fields as the top-level table of its name, so AppResources.ViewIds.x is ViewIds.x.
 */
public abstract class AppResources {

    public abstract static class ColorIds extends app.callbacks.ColorIds {
    }

    public abstract static class DrawableRes extends app.callbacks.DrawableRes {
    }

    public abstract static class Drawables extends app.callbacks.Drawables {
    }

    public abstract static class FeatureFlags extends app.callbacks.FeatureFlags {
    }

    public abstract static class LayoutIds extends app.callbacks.LayoutIds {
    }

    public abstract static class StringResources extends app.callbacks.StringResources {
    }

    public abstract static class StyleResources extends app.callbacks.StyleResources {
    }

    public abstract static class ViewIds extends app.callbacks.ViewIds {
    }
}
