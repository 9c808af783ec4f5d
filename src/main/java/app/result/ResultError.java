/*
 * Base for errors that carry a type label and a message, both final once set.
 */
package app.result;

public abstract class ResultError {
    public final String type;
    public final String message;

    public ResultError(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
