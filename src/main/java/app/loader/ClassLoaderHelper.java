package app.loader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks a class up by name through a given class loader (null means the bootstrap loader) and then
 * a member of that class by name.
 */
public class ClassLoaderHelper {
    /** The class found, or null when the loader does not know it. */
    public final Class<?> loadedClass;

    public ClassLoaderHelper(Class<?> loadedClass) {
        this.loadedClass = loadedClass;
    }

    public static ClassLoaderHelper load(ClassLoader loader, String className) {
        try {
            return new ClassLoaderHelper(Class.forName(className, false, loader));
        } catch (ClassNotFoundException | LinkageError e) {
            return new ClassLoaderHelper(null);
        }
    }

    /** The public method, or else the field, called memberName; the result's member is null if neither exists. */
    public ClassLookupResult find(String memberName) {
        if (loadedClass != null) {
            for (Method method : loadedClass.getMethods()) {
                if (method.getName().equals(memberName)) {
                    return new ClassLookupResult(loadedClass, method);
                }
            }
            for (Field field : loadedClass.getFields()) {
                if (field.getName().equals(memberName)) {
                    return new ClassLookupResult(loadedClass, field);
                }
            }
        }
        return new ClassLookupResult(loadedClass, null);
    }
}
