// Stand-in for CountryCodePicker (hbb20) internals (the fields the served library keeps private): only what the app calls.
package countrypicker;

import android.content.Context;

public class CountryCodePicker {
    public static int X0;
    public CountryCodePicker L;
    public boolean d0;
    public String b;
    public Context i;
    public String l0_3;
    public boolean A0;
    public boolean g0;
    public String selectedCountryNameCode;

    public void setSelectedCountry(CountryItem country) {
        selectedCountryNameCode = country == null ? null : country.code;
    }

    public String getSelectedCountryNameCode() {
        return selectedCountryNameCode;
    }

    // Opens the country list, scrolled to the given name code when one is passed.
    public void g(String nameCode) {
    }
}
