package com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest;

import retrofit2.Retrofit;

/**
 * Retrofit client of the promo server. The base URL is the system property promo.url, else the
 * host that serves the promo images.
 */
public class ApiClient {
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("promo.url", "http://promo.example/"))
                .build();
    }
}
