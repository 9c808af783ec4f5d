// Stand-in for CountryCodePicker (hbb20) internals (its country row model): only what the app calls.
package countrypicker;

public class CountryItem {
    public String code;
}
