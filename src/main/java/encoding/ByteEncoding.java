package encoding;

/**
 * Text form of raw bytes (digests): lowercase hex, two digits per byte.
 */
public final class ByteEncoding {

    private ByteEncoding() {
    }

    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
