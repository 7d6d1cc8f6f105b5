/*
 * Builds the Retrofit client for the promo server; a system property can override the base URL, as
 * the tests do.
 */
package com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest;

import retrofit2.Retrofit;

/**
 * Retrofit client of the promo server, which also serves the promo images under its base URL.
 */
public class ApiClient {
    /** The system property promo.url, else the promo server's host. */
    public static String getBaseUrl() {
        return System.getProperty("promo.url", "http://promo.example/");
    }

    public static Retrofit getClient() {
        // Built anew on every call, with no converter, so calls yield a raw ResponseBody.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .build();
    }
}
