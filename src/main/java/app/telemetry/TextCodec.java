package app.telemetry;

/**
 * The text codec SdkInfoFactory names for the hidden SDK strings. The codec itself is not part of
 * the project, so this has no alphabet and both directions refuse to run.
 */
public class TextCodec {
    public static final char[] charTable = new char[0];

    public static String encode(byte[] bytes) {
        throw new UnsupportedOperationException("text codec not available");
    }

    public static byte[] decode(String text) {
        throw new UnsupportedOperationException("text codec not available");
    }
}
