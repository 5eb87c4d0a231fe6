// Stand-in for AppLovin's SDK configuration (an ad service, not served).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
