// Stand-in for the Yahoo Ads SDK's disk cache (SDK not served): files under one root folder.
package common;

import java.io.File;

import ads.component.Logger2;

public class DiskCache {
    public static final Logger2 logger = new Logger2(DiskCache.class.getSimpleName());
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
