/*
 * Retrofit declaration of the single promo request, which returns the raw body for the caller to
 * parse.
 */
package com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiInterface {
    /** The promo data (PromoResponse as JSON) for the app with this package name. */
    @GET("promo/{packageName}")
    Call<ResponseBody> getHomeAdsData(@Path("packageName") String packageName);
}
