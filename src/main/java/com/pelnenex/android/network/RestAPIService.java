/*
 * Builds a Retrofit client over OkHttp and exposes the generated RestApi, whose void methods with
 * a trailing Callback each run asynchronously and report to that callback. The constructor first
 * sets the timeouts, then builds the static adapter, then creates the RestApi from it. Gson parses
 * responses into the ResponseOutputMO types and writes request bodies, with JSONObject bodies
 * written as the JSON they hold.
 */
package com.pelnenex.android.network;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.pelnenex.android.network.RequestInputMO.RegisterationInputRequestMO;
import com.pelnenex.android.network.ResponseOutputMO.AcceptRejectMO;
import com.pelnenex.android.network.ResponseOutputMO.CityListMO;
import com.pelnenex.android.network.ResponseOutputMO.DriverStatusDetailMO;
import com.pelnenex.android.network.ResponseOutputMO.ForgetPasswordMO;
import com.pelnenex.android.network.ResponseOutputMO.LoginResponseMO;
import com.pelnenex.android.network.ResponseOutputMO.RegisterationResponseMO;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;
import com.pelnenex.android.network.ResponseOutputMO.VehicleModelMO;
import com.squareup.okhttp.OkHttpClient;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;

public class RestAPIService {

    /**
     * Seconds, passed with TimeUnit.SECONDS: a call may wait up to 120 s to connect and up to 120
     * s on a read.
     */
    public final static int CONNECTION_TIMEOUT = 120;
    public final static int READ_TIMEOUT = 120;
    /**
     * Static and replaced by every constructor call, so the most recent instance's adapter wins;
     * each instance still keeps its own RestApi in mRestAPI.
     */
    private static RestAdapter restAdapter = null;
    public RestApi mRestAPI;
    public RestAPIService() {
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS);
        // A JSONObject body is sent as the JSON it holds, as DriverAppBaseController sends it, not
        // as Gson's reflection of its inner map.
        JsonSerializer<JSONObject> jsonObjectSerializer = new JsonSerializer<JSONObject>() {
            @Override
            public JsonElement serialize(JSONObject src, Type typeOfSrc, JsonSerializationContext context) {
                // Goes through the text form: toString gives JSON text and JsonParser rebuilds it
                // as a Gson tree, so {"a":1} is sent as {"a":1}.
                return JsonParser.parseString(src.toString());
            }
        };
        // Request bodies carry passwords, so only request and response lines are logged
        restAdapter = new RestAdapter.Builder().setEndpoint(UrlUtility.BASE_URL).setClient(new OkClient(okHttpClient))
                .setConverter(new GsonConverter(new GsonBuilder().registerTypeAdapter(JSONObject.class, jsonObjectSerializer).create()))
                .setLogLevel(RestAdapter.LogLevel.BASIC).build();
        // Must come after build(). The endpoint was read from UrlUtility.BASE_URL while the
        // adapter was built, so later changes to BASE_URL reach only adapters built afterward.
        mRestAPI = restAdapter.create(RestApi.class);
    }


    /**
     * Each path is appended to BASE_URL; the Callback's generic type tells Gson which response
     * model to parse into.
     */
    public interface RestApi {
        @GET("/GetCityList")
        @Headers({"Content-Type: application/json"})
        public void getCityList(Callback<CityListMO> mCallBack);

        @GET("/GetVehicleModel")
        @Headers({"Content-Type: application/json"})
        public void getVehicleModel(Callback<VehicleModelMO> mCallBack);

        /**
         * The JSONObject is passed to the converter as the request body, which writes its JSON text.
         */
        @Headers({"Content-Type:application/x-www-form-urlencoded"})
        @POST("/CheckLogin/")
        public void checkLoginDetails(@Body JSONObject object, Callback<LoginResponseMO> mCallBack);

        /**
         * The model is written by the Gson converter above; only JSONObject bodies go through the
         * custom serializer.
         */
        @Headers({"Content-Type:application/x-www-form-urlencoded"})
        @POST("/SaveDriverDtls/")
        public void saveDriverDetails(@Body RegisterationInputRequestMO inputObj, Callback<RegisterationResponseMO> mCallBack);

        @Headers({"Content-Type:application/x-www-form-urlencoded"})
        @POST("/DriverStatusdtls/")
        public void driverStatusdtls(@Body JSONObject object, Callback<DriverStatusDetailMO> mCallBack);

        /**
         * Gson parses the location-save response into a TripDetailsMO.
         */
        @Headers({"Content-Type:application/x-www-form-urlencoded"})
        @POST("/SaveCurrentLocation/")
        public void saveCurrentLocation(@Body JSONObject object, Callback<TripDetailsMO> mCallBack);

        @Headers({"Content-Type:application/x-www-form-urlencoded"})
        @POST("/SaveConfirmedTrip/")
        public void SaveConfirmedTrip(@Body JSONObject object, Callback<AcceptRejectMO> mCallBack);

        @Headers({"Content-Type:application/x-www-form-urlencoded"})
        @POST("/Forgetpassword/")
        public void forgetPassword(@Body JSONObject object, Callback<ForgetPasswordMO> mCallBack);


    }


    /**
     * Returns the RestApi this instance's constructor created.
     */
    public RestApi getApi() {
        return mRestAPI;
    }
}
