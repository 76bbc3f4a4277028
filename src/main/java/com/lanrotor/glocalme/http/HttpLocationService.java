/*
 * Retrofit interface issuing a GET to geocode/json relative to the base URL, with each map entry
 * sent as a query parameter and the body parsed into IPLocationBean.
 */
package com.lanrotor.glocalme.http;

import com.lanrotor.glocalme.model.beans.IPLocationBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HttpLocationService {

  @GET("geocode/json")
  Call<IPLocationBean> getGooglePOI(@QueryMap Map<String, String> param);

}
