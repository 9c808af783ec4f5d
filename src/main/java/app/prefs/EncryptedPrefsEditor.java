/*
 * Adapts the editor of the SharedPreferences found in crypter.b. Each typed value is turned into
 * text with its wrapper's toString, passed together with the crypter to p0_2.a, and the result is
 * written with putString. Commit, apply and clear go straight to the inner editor.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.p0_2;

import java.util.Set;

// Stores every value as a string passed through the crypter.
public final class EncryptedPrefsEditor implements SharedPreferences.Editor {
    public final SharedPreferences.Editor editor;
    public final p0_2 crypter;

    public EncryptedPrefsEditor(p0_2 crypter) {
        this.crypter = crypter;
        // The cast requires crypter.b to hold a SharedPreferences. The editor is made once, so all
        // puts share one pending batch until commit or apply.
        editor = ((SharedPreferences) crypter.b).edit();
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        // Example: putInt(k, 42) hands the text 42 to p0_2.a and stores the result with putString,
        // so the key holds a String, not an int. The float, boolean and long puts work the same
        // way.
        String encryptedVal = p0_2.a(crypter, Integer.toString(value));
        editor.putString(key, encryptedVal);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        String encryptedVal = p0_2.a(crypter, Float.toString(value));
        editor.putString(key, encryptedVal);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        String encryptedVal = p0_2.a(crypter, Boolean.toString(value));
        editor.putString(key, encryptedVal);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        String encryptedVal = p0_2.a(crypter, Long.toString(value));
        editor.putString(key, encryptedVal);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        // A null value skips p0_2.a and reaches the inner putString unchanged, and Android's
        // editor treats a null string as removing the key.
        if (value != null) {
            String encryptedVal = p0_2.a(crypter, value);
            editor.putString(key, encryptedVal);
        } else {
            editor.putString(key, value);
        }

        return this;
    }

    @Override
    public final void apply() {
        editor.apply();
    }

    @Override
    public final SharedPreferences.Editor clear() {
        editor.clear();
        return this;
    }

    @Override
    public final boolean commit() {
        boolean ret = editor.commit();
        return ret;
    }

    // String sets are not stored.
    @Override
    public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        return null;
    }

    // Removal is applied right away.
    @Override
    public final SharedPreferences.Editor remove(String key) {
        // Because apply runs on the shared inner editor, any puts made earlier on this editor are
        // written along with the removal.
        editor.remove(key);
        editor.apply();
        return this;
    }
}
