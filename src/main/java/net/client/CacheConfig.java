package net.client;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Where the HTTP cache files live and how much of them is kept.
 */
public class CacheConfig {
    public static File dir;
    // bytes
    public static long maxSize;
    // milliseconds
    public static long maxAge;

    /**
     * Deletes the files in the cache folder that are older than maxAge, then the oldest ones beyond
     * maxSize bytes in total.
     */
    public static class CacheCleaner extends Thread {
        public final long maxSize;
        public final long maxAge;

        public CacheCleaner(long maxSize, long maxAge) {
            this.maxSize = maxSize;
            this.maxAge = maxAge;
            setDaemon(true);
        }

        @Override
        public void run() {
            File folder = dir;
            File[] files = folder == null ? null : folder.listFiles();
            if (files == null) {
                return;
            }
            // newest first, so the budget is spent on the most recent files
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            long now = System.currentTimeMillis();
            long total = 0;
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                if (now - file.lastModified() > maxAge || total + file.length() > maxSize) {
                    file.delete();
                } else {
                    total += file.length();
                }
            }
        }
    }
}
