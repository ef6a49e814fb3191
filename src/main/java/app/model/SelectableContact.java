/*
 * Contact row model: a name plus a selected flag that the mail-list and friend-remark checkbox
 * listeners set.
 */
package app.model;

public class SelectableContact {
    public String name;
    public boolean selected;
}
