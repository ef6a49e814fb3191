/*
 * Lazily creates one shared InstanceHolder on the first getInstance call and returns it
 * afterwards.
 */
package app.share.core;

public class InstanceHolder {

    public static InstanceHolder _INSTANCE;
    public static InstanceHolder getInstance() {
        if(_INSTANCE == null) {
            _INSTANCE = new InstanceHolder();
        }
        return _INSTANCE;
    }
}
