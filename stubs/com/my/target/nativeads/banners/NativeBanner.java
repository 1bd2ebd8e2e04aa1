// Stand-in for the myTarget SDK (not served): NativeBanner.
package com.my.target.nativeads.banners;

public class NativeBanner {
}
