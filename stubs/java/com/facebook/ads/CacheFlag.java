/*
 * Stand-in for Facebook Audience Network (com.facebook.ads), an ad service that is not rebuilt
 * here: it fetches nothing and reports every load as done, so the app's ad code runs whole.
 * CacheFlag: what a load may cache.
 */
package com.facebook.ads;

public enum CacheFlag {
    ALL
}
