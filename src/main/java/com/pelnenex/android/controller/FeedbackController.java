/*
 * Submits a driver rating to the Save_Driver_Rating URL and reports the result to an
 * IFeedbackResponseListener. A caller gets an instance, sets the listener and calls submitFeedBack
 * with the rating JSON. A DriverAppBaseController task performs the POST and calls onTaskCompleted
 * on the UI thread. That method handles only FEEDBACK replies. Status 200 is parsed into
 * FeedbackMO for the success callback. Status 0, which the task reports for connection, timeout
 * and I/O errors, gets a connectivity message, and any other status gets a generic one.
 */
package com.pelnenex.android.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnenex.android.interfaces.IFeedbackResponseListener;
import com.pelnenex.android.interfaces.IOnTaskCompleted;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;
import com.pelnenex.android.network.ResponseOutputMO.FeedbackMO;
import com.pelnenex.android.network.UrlUtility;

import org.json.JSONObject;

public class FeedbackController implements IOnTaskCompleted {

    private static FeedbackController mFeedbackController;

    private Context mContext;

    private IFeedbackResponseListener mIFeedbackResponseListener;


    private String line;
    private String TAG;

    /**
     * Every call returns a new controller that replaces the static one, so the listener set before
     * the request must be set on this returned object.
     */
    public static FeedbackController getInstance(Context context){
        mFeedbackController = new FeedbackController(context);
        return mFeedbackController;
    }

    /**
     * constructor
     *
     * @param context
     *            context of Activity which calling this controller
     */
    private FeedbackController(Context context){
        mContext = context;
    }


    /**
     * used to set the listener implemented by the caller
     *
     * @param listener
     *            instance of IFeedbackResponseListener whose methods will
     *            be called once the result of feedback_item rating request is
     *            available
     */
    public void setIFeedbackResponseListener(
            IFeedbackResponseListener listener) {
        mIFeedbackResponseListener = listener;
    }


    /**
     * A new task is built for each submission because an AsyncTask cannot be executed twice. The
     * rating JSON is sent as its toString() text.
     */
    public void submitFeedBack(JSONObject params) {

        DriverAppBaseController mAsyncHttpClient = new DriverAppBaseController(mContext, this);

        if (mAsyncHttpClient!=null && mAsyncHttpClient.getReqType() == DriverAppRequestType.FEEDBACK) {
            mAsyncHttpClient.cancelPrevious();
        }
        mAsyncHttpClient
                .setUrl(UrlUtility.Save_Driver_Rating);
        mAsyncHttpClient.disableProgressDialog(false);
        mAsyncHttpClient.setReqType(DriverAppRequestType.FEEDBACK);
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
        FeedbackMO feedbackMo;
        // The FEEDBACK tag travels with the Response. Replies of another type, or replies arriving
        // with no listener set, cause no callback.
        if (requestType == DriverAppRequestType.FEEDBACK && mIFeedbackResponseListener != null){

            if (statusCode == 200){
                if (mIFeedbackResponseListener != null) {
                    feedbackMo = parseResponse(responseStream);
                    mIFeedbackResponseListener.onFeedbackSuccess(feedbackMo, requestType);
                }else  {
                    mIFeedbackResponseListener.onFeedbackFailure("Feedback not submitted.Please try later",requestType);
                }

            }else if (statusCode == 0){
                mIFeedbackResponseListener.onFeedbackFailure("Please check your internet connection",requestType);
            }else {
                mIFeedbackResponseListener.onFeedbackFailure("Some things went wrong try later",requestType);
            }

        }
    }

    /**
     * Gson maps the 200 body, with a newline after each line, onto FeedbackMO.
     */
    private FeedbackMO parseResponse(String json){
        Gson gson=new Gson();
        FeedbackMO feedbackMO = gson.fromJson(json.toString(),FeedbackMO.class);
        return feedbackMO;
    }
}
