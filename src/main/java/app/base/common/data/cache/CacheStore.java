package app.base.common.data.cache;

import app.common.base.util.LogUtils;
import app.core.base.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Key/value cache of Serializable objects: kept in memory and written to the app's files dir, so
 * values (the calendar colours, the last search choices) outlive the process.
 */
public class CacheStore {
    public final Map<String, Object> memory = new HashMap<>();

    public static class Holder {
        public static final CacheStore INSTANCE = new CacheStore();
    }

    public static class CacheStoreHolder {
        public static final CacheStore instance = Holder.INSTANCE;
    }

    public File fileOf(String key) {
        File dir = new File(AppConfig.context.getFilesDir(), "cache_store");
        dir.mkdirs();
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_]", ""));
    }

    public synchronized void put(String key, Object value) {
        memory.put(key, value);
        if (!(value instanceof Serializable)) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            LogUtils.log("CacheStore put " + key + ": " + e);
        }
    }

    public synchronized Object get(String key) {
        if (memory.containsKey(key)) {
            return memory.get(key);
        }
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object value = in.readObject();
            memory.put(key, value);
            return value;
        } catch (Exception e) {
            LogUtils.log("CacheStore get " + key + ": " + e);
            return null;
        }
    }

    public synchronized void remove(String key) {
        memory.remove(key);
        fileOf(key).delete();
    }
}
