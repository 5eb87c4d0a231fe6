// Stand-in for AppLovin MAX's error (an ad service, not served): no load fails here.
package com.applovin.mediation;

/**
 * Has no methods here, unlike MAX's MaxError, which gives a code and message.
 */
public interface MaxError {
}
