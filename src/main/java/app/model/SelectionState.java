/*
 * Plain mutable record of an item's index and whether it is checked and enabled.
 */
package app.model;

public class SelectionState {
    public int index;
    public boolean checked;
    public boolean enabled;
}
