/*
 * Posts a trip status update as JSON and reports the reply, parsed into a TripStatusMO, to an
 * ITripStatusResponseListener. updateTripStatus configures a DriverAppBaseController with this
 * controller as its callback. onTaskCompleted then keeps only SAVE_TRIP_STATUS replies and picks
 * the callback from the status code. Set the listener on the instance from getInstance before
 * sending, or the reply is dropped.
 */
package com.pelnenex.android.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnenex.android.activity.TripDetailsHomeActivity;
import com.pelnenex.android.interfaces.IOnTaskCompleted;
import com.pelnenex.android.interfaces.ITripStatusResponseListener;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;
import com.pelnenex.android.network.ResponseOutputMO.TripStatusMO;
import com.pelnenex.android.network.UrlUtility;

import org.json.JSONObject;

//Class to update trip status
public class TripStatusController implements IOnTaskCompleted {
	
	private Context mContext;
	private String line;
	private String TAG;
	private static TripStatusController mTripStatusController;
	private ITripStatusResponseListener mITripStatusResponseListener;
	TripDetailsHomeActivity mActivity;

	//Constructor
	private TripStatusController(Context context){
		this.mContext=context;
	}
	
	//Method to create instance of TripStatusController class
	public static TripStatusController getInstance(Context context){
		// Each call makes a new controller and overwrites the static field, so nothing set on an
		// earlier instance survives.
		mTripStatusController=new TripStatusController(context);
		return mTripStatusController;		
	}
	
	//Method to set ITripStatusResponseListener
	public void setITripStatusResponseListener(ITripStatusResponseListener tripStatusResponseListener){
		mITripStatusResponseListener=tripStatusResponseListener;
	}
	
	//Method to update trip status
	public void updateTripStatus(JSONObject jsonObject) {
		// A new client is built per request, and its completion comes back through
		// onTaskCompleted.
		DriverAppBaseController mAsyncHttpClient=new DriverAppBaseController(mContext,this); 
		if(mAsyncHttpClient!=null &&
				mAsyncHttpClient.getReqType() == DriverAppRequestType.SAVE_TRIP_STATUS ) {
			mAsyncHttpClient.cancelPrevious();
		}
		mAsyncHttpClient.setUrl(UrlUtility.Save_Trip_dtls);
		mAsyncHttpClient.disableProgressDialog(false);
		// onTaskCompleted filters on this same type.
		mAsyncHttpClient.setReqType(DriverAppRequestType.SAVE_TRIP_STATUS);
		mAsyncHttpClient.setHttpReqMethodType(DriverAppBaseController.POST_REQ);
		mAsyncHttpClient.setJsonStringParameters(jsonObject.toString());
		mAsyncHttpClient.execute();
	}

	@Override
	public void onTaskCompleted(Response response) {
		DriverAppRequestType mDriverAppRequestType = response.getDriverAppRequestType();
		int statusCode= response.getStatusCode();
		String result = response.getResponseBoday();
		// Replies for other types, or with no listener set, produce no callback.
		if(mDriverAppRequestType==DriverAppRequestType.SAVE_TRIP_STATUS && mITripStatusResponseListener!=null){
			// Status 200 parses the body into onTripStatusSuccess, 0 reports no connection, and
			// any other code such as 500 reports a generic failure.
			if(statusCode==200)
			{
				if(mITripStatusResponseListener!=null)
					mITripStatusResponseListener.onTripStatusSuccess(parseResponse(result), mDriverAppRequestType);
				else
					mITripStatusResponseListener.onTripStatusFailure("Trip Status faliure...", mDriverAppRequestType);
			}else if(statusCode==0)
				mITripStatusResponseListener.onTripStatusFailure("Please check your internet connection", mDriverAppRequestType);
			else
				mITripStatusResponseListener.onTripStatusFailure("Some things went wrong try later", mDriverAppRequestType);
		}
	}
	
	//Method to parse trip status response json
	private TripStatusMO parseResponse(String response){
		Gson gson=new Gson();
		// Gson maps the JSON onto TripStatusMO by field name; malformed JSON throws from fromJson.
		TripStatusMO tripStatusMO= gson.fromJson(response.toString(), TripStatusMO.class);
		return tripStatusMO;			
	}
	
}
