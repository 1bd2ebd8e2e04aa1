// Stand-in for the myTarget SDK (not served): MyTargetContentProvider.
package com.my.target.common;

public final class MyTargetContentProvider {
    public static void a(MyTargetContentProvider provider) {
    }
}
