/*
 * Callback contract that hands one text message to its implementer.
 */
package callbacks;

public interface TextCallback {
    void deliver(String message);
}
