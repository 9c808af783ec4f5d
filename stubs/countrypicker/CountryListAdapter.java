// Stand-in for CountryCodePicker (hbb20) internals (its country list adapter): only what the app calls.
package countrypicker;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;

public class CountryListAdapter {
    public ArrayList countries;
    public CountryCodePicker picker;
    public Context context;
    public Dialog dialog;
}
