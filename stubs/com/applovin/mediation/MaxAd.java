// Stand-in for AppLovin MAX's loaded-ad type (not served by any registry).
package com.applovin.mediation;

public interface MaxAd {
}
