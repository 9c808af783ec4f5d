/*
 * OkHttp interceptor that copies each map entry onto the outgoing request before passing it down
 * the chain.
 */
package app.network;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the given headers to every request of the client it is installed on.
 */
public final class HeaderInterceptor implements Interceptor {
    public final Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any value the request already had under that name, so the map wins
            // over headers set by the call.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
