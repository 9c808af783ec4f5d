package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.betby.HomeFragment;

/**
 * The app's text watchers that the build merged into this package; kind picks the field they
 * watch and owner is its screen. 11: HomeFragment's game search box, where clearing the text
 * brings back the full category list (a search itself is started from the search icon).
 */
public final class m2_2 implements TextWatcher {
    public final Object owner;
    public final int kind;

    public m2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 11: {
                HomeFragment fragment = (HomeFragment) owner;
                if (s.length() == 0) {
                    fragment.categoryList.clear();
                    fragment.categoryList.addAll(fragment.categories);
                    fragment.lobbyAdapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                return;
        }
    }
}
