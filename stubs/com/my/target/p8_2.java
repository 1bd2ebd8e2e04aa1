// Stand-in for the myTarget SDK (not served): its obfuscated helper p8_2.
package com.my.target;

import android.content.Context;

import com.my.target.nativeads.banners.NativeBanner;
import com.my.target.nativeads.banners.NativePromoBanner;

public final class p8_2 {
    public static void a(String url, NativeBanner banner, Context context) {
    }

    public static void a(String url, NativePromoBanner banner, Context context) {
    }
}
