/*
 * Holds one shared static switch; the tests reset it to false before each test.
 */
package com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.model;

public class PromoFlags {
    /** While set, the update dialog is not shown. */
    public static boolean promoDisabled;
}
