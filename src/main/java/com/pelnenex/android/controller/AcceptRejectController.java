/*
 * Sends a trip accept or reject request to the Save_Confirmed_Trip URL and passes the parsed reply
 * to an IAcceptRejectResponseListener. A caller gets an instance, sets the listener on it and
 * calls doAcceptReject. The POST runs on a DriverAppBaseController task, which calls
 * onTaskCompleted here on the UI thread. That method keeps only ACCEPT_REJECT replies, parses a
 * status 200 body with Gson and reports success, and reports a failure message for any other
 * status. If no listener is set when the reply arrives, the reply is dropped.
 */
package com.pelnenex.android.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnenex.android.interfaces.IAcceptRejectResponseListener;
import com.pelnenex.android.interfaces.IOnTaskCompleted;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;
import com.pelnenex.android.network.ResponseOutputMO.AcceptRejectMO;
import com.pelnenex.android.network.UrlUtility;

import org.json.JSONObject;

public class AcceptRejectController implements IOnTaskCompleted {

    private static AcceptRejectController mAcceptRejectController;
    private Context mContext;
    private IAcceptRejectResponseListener mAcceptRejectResponseListener;

    private String line;

    private String TAG;

    /**
     * A new controller is built on every call and replaces the static one. A listener set on an
     * earlier instance therefore does not carry over, so set it on the instance this returns.
     */
    public static AcceptRejectController getInstance(Context context){
        mAcceptRejectController = new AcceptRejectController(context);
        return mAcceptRejectController;
    }

    /**
     * constructor
     *
     * @param context
     *            context of Activity which calling this controller
     */
    private AcceptRejectController(Context context){
        mContext = context;
    }


    /**
     * used to set the listener implemented by the caller
     *
     * @param listener
     *            instance of IAcceptRejectResponseListener whose methods will
     *            be called once the result of accept reject request is
     *            available
     */
    public void setIAcceptRejectResponseListener(
            IAcceptRejectResponseListener listener) {
        mAcceptRejectResponseListener = listener;
    }


    /**
     * A new task is built for every request because an AsyncTask can be executed only once. The
     * JSON params are sent as their toString() text.
     */
    public void doAcceptReject(JSONObject params) {

        DriverAppBaseController mAsyncHttpClient = new DriverAppBaseController(mContext, this);
        mAsyncHttpClient
                .setUrl(UrlUtility.Save_Confirmed_Trip);
        mAsyncHttpClient.disableProgressDialog(false);
        mAsyncHttpClient.setReqType(DriverAppRequestType.ACCEPT_REJECT);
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
        AcceptRejectMO acceptRejectMo;
        // The type tag set in doAcceptReject is carried back in the Response. A reply with another
        // type, or with no listener attached, is ignored.
        if (requestType == DriverAppRequestType.ACCEPT_REJECT && mAcceptRejectResponseListener != null){

            // Only status 200 is parsed. Other HTTP codes, and 0 from network errors, go to the
            // failure callback.
            if (statusCode == 200){
                if (mAcceptRejectResponseListener != null) {
                    acceptRejectMo = parseResponse(responseStream);
                    mAcceptRejectResponseListener.onAcceptRejectSuccess(acceptRejectMo, requestType);
                }else  {
                    mAcceptRejectResponseListener.onAcceptRejectFailure("Failed to updated...",requestType);
                }

            }else {
                mAcceptRejectResponseListener.onAcceptRejectFailure("Status miss match...",requestType);
            }

        }
    }

    /**
     * Gson maps the reply text onto AcceptRejectMO. On status 200, that text is the server body
     * with "\n" added after each line.
     */
    private AcceptRejectMO parseResponse(String json){
        Gson gson=new Gson();
        AcceptRejectMO acceptRejectMO = gson.fromJson(json.toString(),AcceptRejectMO.class);
        return acceptRejectMO;
    }
}
