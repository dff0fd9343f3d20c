/*
 * Fetches the radio-annashihah resource with an sid query as a raw ResponseBody, which the caller
 * must read and close.
 */
package api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RadioApi {

    @GET("radio-annashihah")
    Call<ResponseBody> getRadioAnnashihah(@Query("sid") String sid);
}
