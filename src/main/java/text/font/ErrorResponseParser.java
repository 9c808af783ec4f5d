package text.font;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import com.google.gson.Gson;
import com.wd.games.model.AIOErrorResponse;

import retrofit2.Response;

/**
 * Reads the server's error body of a failed call into AIOErrorResponse, and holds the font
 * weight helper that TextAppearance uses.
 */
public final class ErrorResponseParser {

    // The error body as AIOErrorResponse; null when there is no body or it is not that JSON.
    public static AIOErrorResponse parse(Response response) {
        if (response == null || response.errorBody() == null) {
            return null;
        }
        try {
            return new Gson().fromJson(response.errorBody().charStream(), AIOErrorResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    // The same reading, under the name some callers use.
    public static AIOErrorResponse parseError(Response response) {
        return parse(response);
    }

    // A copy of the typeface with the system's font weight adjustment (API 31+) added, or null
    // when there is no adjustment to make.
    public static Typeface adjustForConfiguration(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31
                && configuration.fontWeightAdjustment != Integer.MAX_VALUE
                && configuration.fontWeightAdjustment != 0
                && typeface != null) {
            int weight = Math.min(Math.max(typeface.getWeight() + configuration.fontWeightAdjustment, 1), 1000);
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
