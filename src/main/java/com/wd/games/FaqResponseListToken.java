/*
 * Gives Gson a concrete generic type so JSON arrays deserialize into FaqResponse lists.
 */
package com.wd.games;

import com.google.gson.reflect.TypeToken;
import com.wd.games.model.FaqResponse;

import java.util.List;

class FaqResponseListToken extends TypeToken<List<FaqResponse>> {
    public FaqResponseListToken() {
    }
}
