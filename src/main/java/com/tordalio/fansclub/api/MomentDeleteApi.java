/*
 * Declares a Retrofit DELETE to club/moment that carries form fields token, momentId and reason.
 * @HTTP with hasBody is used because form-encoded fields need a request body.
 */
package com.tordalio.fansclub.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;

public interface MomentDeleteApi {
    /**
     * 删除动态
     */
    @HTTP(path = "club/moment", hasBody = true, method = "DELETE")
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Call<ApiResult> deleteMoment(@Field("token") String token, @Field("momentId") int momentId, @Field("reason") int reason);
}
