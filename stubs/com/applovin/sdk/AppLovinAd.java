package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's AppLovinAd (no served version has the dismiss calls that the
 * wrappers use): one ad received from the ad service.
 */
public class AppLovinAd {
}
