// Stand-in for the myTarget SDK (not served): NativePromoBanner.
package com.my.target.nativeads.banners;

public class NativePromoBanner {
}
