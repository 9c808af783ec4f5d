package app.delegate;

/**
 * A failed request as ApiResponseCallback logs it: the request URL, the error text as message, and
 * the kind of failure (1 for a transport failure).
 */
public final class ErrorInfo {
    public final String url;
    public final String message;
    public final int kind;

    public ErrorInfo(String url, String message, int kind) {
        this.url = url;
        this.message = message;
        this.kind = kind;
    }
}
