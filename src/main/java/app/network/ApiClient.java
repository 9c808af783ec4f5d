package app.network;

import app.callbacks.FeatureFlags;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each client is built on its first call and cached in a static field. The flag is read only at
 * that first build, so changing it later has no effect on an existing client.
 */
public abstract class ApiClient {
    /**
     * Read once at class load and sent through the interceptor on every client's requests.
     */
    public static final String userAgent =
            System.getProperty("http.agent");

    public static Retrofit mainRetrofit;
    public static Retrofit apiRetrofit;
    public static Retrofit defaultRetrofit;
    public static Retrofit gamesRetrofit;
    public static Retrofit fallbackRetrofit;
    public static Retrofit backupRetrofit;
    public static Retrofit cacheRetrofit;
    public static Retrofit sasRetrofit;

    public static Retrofit getApiClient() {
        if (mainRetrofit == null) {
            String API_URL;
            if (FeatureFlags.enabledFlag.booleanValue()) {
                API_URL = "https://staging-one.host-two.example";
            } else {
                API_URL = "https://service.host-one.example";
            }
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().
                    addInterceptor(new UserAgentInterceptor(userAgent));
            // Bodies are converted with Gson, and every request passes through the user-agent
            // interceptor.
            mainRetrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return mainRetrofit;
    }

    public static Retrofit getLegacyApiClient() {
        if (apiRetrofit == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(userAgent));
            String API_URL;
            if (FeatureFlags.enabledFlag.booleanValue()) {
                API_URL = "https://staging-one.host-two.example";
            } else {
                API_URL = "https://service.host-one.example";
            }
            apiRetrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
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
                    .baseUrl(API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return sasRetrofit;
    }

    public static Retrofit getGamesClient() {
        String API_URL;
        // The URL is computed on every call, but only the value from the first call is used,
        // because the client is cached.
        if (!FeatureFlags.enabledFlag.booleanValue()) {
            API_URL = "https://service.host-one.example";
        } else {
            API_URL = "https://staging-two.host-two.example";
        }
        if (gamesRetrofit == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(userAgent));
            gamesRetrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
        }
        return gamesRetrofit;
    }
}
