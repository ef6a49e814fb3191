/*
 * Holds a fixed table of integer attribute resource ids.
 */
package app.floating;

public final class ResourceIds {
	public static final int[] attrIds = {2130903230, 2130903514, 2130903808, 2130904233};
}
