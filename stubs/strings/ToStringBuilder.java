// Stand-in for Firebase measurement internals (shaded Guava ToStringHelper; not served): only what the app calls.
package strings;

import holders.Envelope;

public final class ToStringBuilder {
    public final String className;
    public final Envelope head = new Envelope();
    public Object tail = head;

    public ToStringBuilder(String className, int flags) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (Envelope e = head.next; e != null; e = e.next) {
            sb.append(separator).append(e.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
