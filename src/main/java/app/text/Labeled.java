package app.text;

/**
 * A value shown by its label: toString() gives the label text (TextHelper appends it to texts and
 * provider keys).
 */
public interface Labeled {
    @Override
    String toString();
}
