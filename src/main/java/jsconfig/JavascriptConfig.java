/*
 * Holds no state; toString always reports JavaScript as enabled.
 */
package jsconfig;

public final class JavascriptConfig {

    @Override
    public final String toString() {
        return "JavascriptConfig(" +
                "isJavascriptEnabled=true" +
                ')';
    }

}
