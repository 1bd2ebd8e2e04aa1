// Stand-in for the Yahoo Ads SDK's disk cache (SDK not served): files under one root folder.
package common;

import java.io.File;

import ads.component.YASLogger;

public class DiskCache {
    public static final YASLogger logger = new YASLogger(DiskCache.class.getSimpleName());
    public final File root;

    public DiskCache(File root) {
        this.root = root;
        if (root != null) {
            root.mkdirs();
        }
    }

    /** Deletes the cached files. */
    public void clear() {
        File[] files = root == null ? null : root.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
