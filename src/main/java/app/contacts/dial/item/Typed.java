/*
 * Lets list entries report an integer view type, such as TextItem's 1.
 */
package app.contacts.dial.item;

public interface Typed {

    int getType();
}
