/*
 * Process-wide holder for the promo data, shared across screens and set to null before each test.
 */
package com.norrenix.cuttocutout.magicremoval.jd10.utils.common;

import com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.model.PromoResponse;

public class AdsCache {
    /** The promo data last fetched, or read from the cache file. */
    public static PromoResponse promoResponse;
}
