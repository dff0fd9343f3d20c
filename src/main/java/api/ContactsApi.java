/*
 * Contact endpoints: create with a JSON body, delete by numeric id through a GET path, and list
 * one page at a time filtered by keywords, where a null keywords value is left out of the query.
 */
package api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ContactsApi {

    @POST("api/cf/contacts")
    Call<JsonObject> createContact(@Body JsonObject body);

    @GET("api/cf/contacts/{id}/delete")
    Call<JsonObject> deleteContact(@Path("id") int id);

    @GET("api/cf/contacts")
    Call<JsonObject> getContacts(@Query("page") int page, @Query("keywords") String keywords);
}
