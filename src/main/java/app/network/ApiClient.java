/*
 * Keeps process-wide Retrofit clients in static fields and builds each one lazily on first
 * request. Every builder uses an OkHttp client with a UserAgentInterceptor carrying the
 * "http.agent" system property and a Gson converter. The base URL is the "wd.api.url" system
 * property when it is set; otherwise FeatureFlags.enabledFlag picks a host when the client is
 * first built. The alias getters return the same cached instances, so a flag change after the
 * first build has no effect on a client that already exists.
 */
package app.network;

import app.callbacks.FeatureFlags;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiClient {
    /**
     * Read once, when the class loads, and shared by every client built here.
     */
    public static final String userAgent =
            System.getProperty("http.agent");

    /**
     * mainRetrofit, apiRetrofit, gamesRetrofit and sasRetrofit are filled by the getters below and
     * stay null until each getter first runs.
     */
    public static Retrofit mainRetrofit;
    public static Retrofit apiRetrofit;
    public static Retrofit defaultRetrofit;
    public static Retrofit gamesRetrofit;
    public static Retrofit fallbackRetrofit;
    public static Retrofit backupRetrofit;
    public static Retrofit cacheRetrofit;
    public static Retrofit sasRetrofit;
    /**
     * Built where used, with that screen's base URL: AIOActivity and LoyaltyProgramActivity share
     * retrofit, FAQActivity has faqRetrofit.
     */
    public static Retrofit retrofit;
    public static Retrofit faqRetrofit;
    public static Retrofit idfyRetrofit;
    /**
     * DepositActivityNew's client for the "payrush" gateway, built there on first use with its
     * own base URL; requestHeaders are the extra headers its HeaderInterceptor adds.
     */
    public static Retrofit payrushRetrofit;
    public static java.util.Map<String, String> requestHeaders = new java.util.HashMap<>();

    // The names other callers use for the clients below.
    public static Retrofit getClient() {
        // getClient, getRetrofit and getServerRetrofit all hand back mainRetrofit, so the first
        // call through any of them builds it for the others.
        return getApiClient();
    }

    public static Retrofit getRetrofit() {
        return getApiClient();
    }

    public static Retrofit getServerRetrofit() {
        return getApiClient();
    }

    public static Retrofit getLegacyClient() {
        return getLegacyApiClient();
    }

    public static Retrofit getOtpRetrofit() {
        // The OTP name maps onto the sasRetrofit client.
        return getSasClient();
    }

    public static Retrofit getPokerClient() {
        return getGamesClient();
    }

    /**
     * The document-reading (OCR) service used by KYC.
     */
    public static Retrofit getIdfyRetrofit() {
        // The OCR client has no flag branch, so only the system property can change its host.
        if (idfyRetrofit == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(userAgent));
            idfyRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("wd.api.url", "https://ocr.idfy.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return idfyRetrofit;
    }

    public static Retrofit getApiClient() {
        if (mainRetrofit == null) {
            String API_URL;
            // The flag is read only while mainRetrofit is still null; once the client is built,
            // later flag values are ignored.
            if (FeatureFlags.enabledFlag.booleanValue()) {
                API_URL = "https://staging-one.host-two.example";
            } else {
                API_URL = "https://service.host-one.example";
            }
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().
                    addInterceptor(new UserAgentInterceptor(userAgent));
            // A set "wd.api.url" overrides the flag-chosen host, and that same property feeds
            // every client in this class.
            mainRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("wd.api.url", API_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return mainRetrofit;
    }

    public static Retrofit getLegacyApiClient() {
        // Chooses the same host as getApiClient but builds a separate Retrofit with its own OkHttp
        // client, so the two never share an instance.
        if (apiRetrofit == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(userAgent));
            String API_URL;
            if (FeatureFlags.enabledFlag.booleanValue()) {
                API_URL = "https://staging-one.host-two.example";
            } else {
                API_URL = "https://service.host-one.example";
            }
            apiRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("wd.api.url", API_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return apiRetrofit;
    }

    public static Retrofit getSasClient() {
        if (sasRetrofit == null) {
            String API_URL;
            if (FeatureFlags.enabledFlag.booleanValue()) {
                API_URL = "";
            } else {
                API_URL = "https://service.host-three.example";
            }
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(userAgent));
            sasRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("wd.api.url", API_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return sasRetrofit;
    }

    public static Retrofit getGamesClient() {
        String API_URL;
        // The URL is chosen on every call, before the cache check, but it is used only when
        // gamesRetrofit is first built. Its staging host differs from the one the main client
        // uses.
        if (!FeatureFlags.enabledFlag.booleanValue()) {
            API_URL = "https://service.host-one.example";
        } else {
            API_URL = "https://staging-two.host-two.example";
        }
        if (gamesRetrofit == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(userAgent));
            gamesRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("wd.api.url", API_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return gamesRetrofit;
    }
}
