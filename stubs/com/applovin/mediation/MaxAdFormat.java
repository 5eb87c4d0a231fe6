// Stand-in for AppLovin MAX's ad formats (an ad service, not served).
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER, MREC
}
