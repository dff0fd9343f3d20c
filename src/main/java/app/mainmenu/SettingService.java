/*
 * Retrofit route that posts a Gson JsonObject body to api/setting and reads the reply back as a
 * JsonObject.
 */
package app.mainmenu;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Route that stores one application setting ({id, key, value, tag}); the counterpart of
 * PrepaidPostpaidApi.getSetting (GET api/setting).
 */
public interface SettingService {
    @POST("api/setting")
    Call<JsonObject> updateSetting(@Body JsonObject body);
}
