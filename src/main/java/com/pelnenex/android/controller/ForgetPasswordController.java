/*
 * Sends a forgotten-password request to the FORGET_PASSWORD URL and reports the parsed reply to an
 * IForgetPasswordListener. A caller gets an instance, sets the listener and calls forgetPassword
 * with the request JSON. A DriverAppBaseController task posts it and calls onTaskCompleted on the
 * UI thread. That method keeps only FORGET_PASSWORD replies, parses status 200 into
 * ForgetPasswordMO for the success callback, and sends one generic failure message for any other
 * status, including 0 from network errors.
 */
package com.pelnenex.android.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnenex.android.interfaces.IForgetPasswordListener;
import com.pelnenex.android.interfaces.IOnTaskCompleted;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;
import com.pelnenex.android.network.ResponseOutputMO.ForgetPasswordMO;
import com.pelnenex.android.network.UrlUtility;

import org.json.JSONObject;

public class ForgetPasswordController implements IOnTaskCompleted{

    private static ForgetPasswordController mForgetPasswordController;
    private Context mContext;
    private IForgetPasswordListener iForgetPasswordListener;

    private String line;
    private String TAG;


    /**
     * Builds a new controller on each call and stores it in the static field, so state such as the
     * listener is not shared with earlier instances.
     */
    public static ForgetPasswordController getInstance(Context context){
        mForgetPasswordController = new ForgetPasswordController(context);
        return mForgetPasswordController;
    }

    private ForgetPasswordController(Context context){
        mContext = context;
    }

    public void setIForgetPasswordListener(
            IForgetPasswordListener listener) {
        iForgetPasswordListener = listener;
    }


    /**
     * Each request gets its own task, since an AsyncTask instance can only be executed once. The
     * params are serialised with toString().
     */
    public void forgetPassword(JSONObject params) {

        DriverAppBaseController mAsyncHttpClient = new DriverAppBaseController(mContext, this);

        if (mAsyncHttpClient!=null && mAsyncHttpClient.getReqType() == DriverAppRequestType.FORGET_PASSWORD) {
            mAsyncHttpClient.cancelPrevious();
        }
        mAsyncHttpClient
                .setUrl(UrlUtility.FORGET_PASSWORD);
        mAsyncHttpClient.disableProgressDialog(false);
        mAsyncHttpClient.setReqType(DriverAppRequestType.FORGET_PASSWORD);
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
        ForgetPasswordMO forgetPasswordMo;
        // The request type set in forgetPassword comes back in the Response. Other types, or a
        // missing listener, end handling without a callback.
        if (requestType == DriverAppRequestType.FORGET_PASSWORD && iForgetPasswordListener != null){

            if (statusCode == 200){
                if (iForgetPasswordListener != null) {
                    forgetPasswordMo = parseResponse(responseStream);
                    iForgetPasswordListener.onForgetPasswordSuccess(forgetPasswordMo, requestType);
                }else  {
                    iForgetPasswordListener.onForgetPasswordFailure("Forget password falied...",requestType);
                }

            }else {
                iForgetPasswordListener.onForgetPasswordFailure("Some things went wrong try later",requestType);
            }
        }
    }

    /**
     * The 200 body text, with a newline after each line, is turned into ForgetPasswordMO by Gson.
     */
    private ForgetPasswordMO parseResponse(String json){
        Gson gson=new Gson();
        ForgetPasswordMO forgetPasswordMO = gson.fromJson(json.toString(),ForgetPasswordMO.class);
        return forgetPasswordMO;
    }

}
