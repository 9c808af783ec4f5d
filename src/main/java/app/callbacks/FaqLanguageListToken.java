/*
 * Gson type token for ArrayList<FAQLanguagesResponse>, letting a JSON array deserialize into that
 * typed list.
 */
package app.callbacks;

import com.google.gson.reflect.TypeToken;
import com.wd.games.model.FAQLanguagesResponse;

import java.util.ArrayList;

class FaqLanguageListToken extends TypeToken<ArrayList<FAQLanguagesResponse>> {
    public FaqLanguageListToken() {}
}
