/*
 * Plain holder pairing an integer index with a text string, with no validation of either.
 */
package app.model;

public class NumberedText {
    public int index;

    public String text;

    public NumberedText(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
