// Stand-in for AppLovin MAX's ad (an ad service, not served): a loaded ad, blank here.
package com.applovin.mediation;

/**
 * Has no methods in this stub, unlike MAX's MaxAd, which reports ad unit, format and revenue.
 */
public interface MaxAd {
}
