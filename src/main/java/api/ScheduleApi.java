/*
 * Fetches the prayer schedule for a city and date, and the full city list, as raw ResponseBody.
 */
package api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ScheduleApi {

    @GET("jadwal/{id}/{tanggal}")
    Call<ResponseBody> getPrayerSchedule(@Path("id") String city, @Path(value = "tanggal", encoded = true) String date);

    @GET("kota/semua")
    Call<ResponseBody> getCities();
}
