/*
 * Plain text list entry whose view type is always 1.
 */
package app.contacts.dial.item;

public class TextItem implements Typed {
    public String text;

    @Override
    public int getType() {
        return 1;
    }
}
