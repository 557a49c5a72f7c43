/*
 * Sends a driver duty on or off request to the DRIVER_DUTY_ONOFF URL and gives the parsed driver
 * status to an IDriverDutyOnOffResponseListener. A caller gets an instance, sets the listener and
 * calls doDutyOnOff with the request JSON. A DriverAppBaseController task performs the POST and
 * calls onTaskCompleted on the UI thread. There, replies tagged DRIVER_DUTY_ON_OFF with status 200
 * are parsed with Gson into DriverStatusDetailMO and passed to the success callback. Every other
 * status gets one generic failure message, and replies arriving without a listener are dropped.
 */
package com.pelnenex.android.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnenex.android.interfaces.IDriverDutyOnOffResponseListener;
import com.pelnenex.android.interfaces.IOnTaskCompleted;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;
import com.pelnenex.android.network.ResponseOutputMO.DriverStatusDetailMO;
import com.pelnenex.android.network.UrlUtility;

import org.json.JSONObject;

public class DriverDutyOnOffController implements IOnTaskCompleted{

    private static DriverDutyOnOffController mDriverDutyOnOffController;
    private Context mContext;
    private IDriverDutyOnOffResponseListener mIDriverDutyOnOffResponseListener;


    /**
     * Each call builds a fresh controller and overwrites the static field, so the listener has to
     * be set on the returned instance.
     */
    public static DriverDutyOnOffController getInstance(Context context){
        mDriverDutyOnOffController = new DriverDutyOnOffController(context);
        return mDriverDutyOnOffController;
    }
    private DriverDutyOnOffController(Context context){
        mContext = context;
    }

    public void setIDriverDutyOnOffResponseListener(IDriverDutyOnOffResponseListener listener) {
        mIDriverDutyOnOffResponseListener = listener;
    }

    /**
     * A fresh task is built per request, since each AsyncTask instance runs once. The params go
     * out as their toString() text.
     */
    public void doDutyOnOff(JSONObject params) {

        DriverAppBaseController mAsyncHttpClient = new DriverAppBaseController(mContext, this);

        if (mAsyncHttpClient!=null && mAsyncHttpClient.getReqType() == DriverAppRequestType.DRIVER_DUTY_ON_OFF) {
            mAsyncHttpClient.cancelPrevious();
        }
        mAsyncHttpClient
                .setUrl(UrlUtility.DRIVER_DUTY_ONOFF);
        mAsyncHttpClient.disableProgressDialog(false);
        mAsyncHttpClient.setReqType(DriverAppRequestType.DRIVER_DUTY_ON_OFF);
        mAsyncHttpClient.setHttpReqMethodType(DriverAppBaseController.POST_REQ);
        mAsyncHttpClient
                .setJsonStringParameters(params.toString());
        mAsyncHttpClient.execute();


    }

    @Override
    public void onTaskCompleted(Response response) {

        DriverAppRequestType requestType = response.getDriverAppRequestType();
        int statusCode = response.getStatusCode();
        String responseStream = response.getResponseBoday();
        DriverStatusDetailMO driverStatusMO;
        // Only replies tagged in doDutyOnOff reach the listener, and only when a listener has been
        // set.
        if (requestType == DriverAppRequestType.DRIVER_DUTY_ON_OFF && mIDriverDutyOnOffResponseListener != null) {

            // Network failures report status 0, so they fall to the else branch together with HTTP
            // errors and get the same message.
            if (statusCode == 200) {
                if (mIDriverDutyOnOffResponseListener != null) {
                    driverStatusMO = parseResponse(responseStream);
                    mIDriverDutyOnOffResponseListener.onDutyOnOffSuccess(driverStatusMO,requestType);
                }else {
                    mIDriverDutyOnOffResponseListener.onDutyOnOffFailure("Login faliure...",requestType);
                }

            } else {
                mIDriverDutyOnOffResponseListener.onDutyOnOffFailure("Some things went wrong try later",requestType);
            }
        }

    }

    /**
     * The 200 body, with a "\n" after each line, is mapped by Gson onto DriverStatusDetailMO.
     */
    private DriverStatusDetailMO parseResponse(String json){
        Gson gson=new Gson();
        DriverStatusDetailMO driverStatusDetailMO = gson.fromJson(json.toString(),DriverStatusDetailMO.class);
        return driverStatusDetailMO;
    }
}
