package app.text;

/**
 * Builds short labels: sb, then a number, then a suffix (for example "+" 2 "% fee" gives "+2% fee").
 */
public final class TextFormatter {

    public static String concat(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
