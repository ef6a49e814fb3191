/*
 * Holds a fixed public array of thirteen integer resource ids.
 */
package app.res;

public final class LayoutIds {
    public static final int[] ids = {2130903090, 2130903093, 2130903109, 2130903347, 2130903367, 2130903492, 2130903809, 2130903824, 2130903875, 2130903943, 2130904096, 2130904127, 2130904182};
}
