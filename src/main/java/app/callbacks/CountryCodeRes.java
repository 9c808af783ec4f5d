/*
 * Holds one mutable static integer resource id for the country code resource.
 */
package app.callbacks;

public abstract class CountryCodeRes {
	public static int country_code = 2130903040;
}
