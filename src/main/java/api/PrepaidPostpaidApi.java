/*
 * Catalog and information endpoints cover prepaid and postpaid categories, operators and products,
 * PLN inquiry, banners, settings, assets, info pages, reports, the care center and referral lists,
 * all answered as raw JsonObject. Both category lookups are POSTs with no body.
 */
package api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PrepaidPostpaidApi {

    @POST("api/pascabayar/category")
    Call<JsonObject> getPostpaidCategories();

    @GET("api/report-categories")
    Call<JsonObject> getReportCategories();

    /**
     * A Number path value is inserted through its toString, so Integer 12 gives api/info/12 while
     * Double 12.0 gives api/info/12.0.
     */
    @GET("api/info/{id}")
    Call<JsonObject> getInfoById(@Path("id") Number id);

    @GET("api/info")
    Call<JsonObject> getInfo(@Query("page") int page);

    /**
     * The leading slash makes this path absolute. Retrofit resolves it against the host root and
     * drops any path part of the base URL, unlike the other paths here.
     */
    @POST("/evaluate/v1/boolean")
    Call<JsonObject> evaluateBoolean(@Body JsonObject body);

    @POST("api/prabayar/inquiry-pln")
    Call<JsonObject> inquiryPln(@Body JsonObject body);

    @POST("api/reports")
    Call<JsonObject> createReport(@Body JsonObject body);

    @GET("api/care-center")
    Call<JsonObject> getCareCenter();

    @GET("api/v2/asset")
    Call<JsonObject> getAsset();

    @POST("api/prabayar/operator")
    Call<JsonObject> getPrepaidOperators(@Body JsonObject body);

    @GET("api/banner")
    Call<JsonObject> getBanner();

    @POST("api/prabayar/product")
    Call<JsonObject> getPrepaidProducts(@Body JsonObject body);

    @GET("api/setting")
    Call<JsonObject> getSetting();

    @POST("api/pascabayar/product")
    Call<JsonObject> getPostpaidProducts(@Body JsonObject body);

    @POST("api/prabayar/category")
    Call<JsonObject> getPrepaidCategories();

    @GET("api/referral/{referral}")
    Call<JsonObject> getReferral(@Path("referral") String referral, @Query("page") int page);
}
