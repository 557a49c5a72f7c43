/*
 * Posts the driver's location as JSON and returns the server's reply, parsed into a TripDetailsMO,
 * to an IGetOrderResponseListener. getJobOrder gives a configured DriverAppBaseController this
 * object as its callback. onTaskCompleted later checks the request type and status code before
 * choosing the success or failure callback.
 */
package com.pelnenex.android.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnenex.android.interfaces.IGetOrderResponseListener;
import com.pelnenex.android.interfaces.IOnTaskCompleted;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;
import com.pelnenex.android.network.UrlUtility;

import org.json.JSONObject;

//Class to save driver location and receive the job order
public class GetOrderController implements IOnTaskCompleted {
	
	private Context mContext;
	private static GetOrderController mGetOrderController;
	private IGetOrderResponseListener mIGetOrderResponseListener;

	//Constructor
	private GetOrderController(Context context){
		this.mContext=context;
	}
	
	//Method to create instance of GetOrderController class
	public static GetOrderController getInstance(Context context){
		// Every call builds a new controller and replaces the static field, so set the listener on
		// the returned instance before calling getJobOrder.
		mGetOrderController=new GetOrderController(context);
		return mGetOrderController;		
	}
	
	//Method to set IGetOrderResponseListener
	public void setOrderResponseListener(IGetOrderResponseListener getOrderResponseListener){
		mIGetOrderResponseListener=getOrderResponseListener;
	}
	
	//Method to save Driver location
	public void getJobOrder(JSONObject jsonObjectRequest) {
		DriverAppBaseController mAsyncHttpClient=new DriverAppBaseController(mContext,this); 
		if(mAsyncHttpClient!=null &&
				mAsyncHttpClient.getReqType() == DriverAppRequestType.SAVE_DRIVER_LOCATION ) {
			mAsyncHttpClient.cancelPrevious();
		}
		mAsyncHttpClient.setUrl(UrlUtility.SAVECURRENTLOCATION);
		mAsyncHttpClient.disableProgressDialog(false);
		// onTaskCompleted matches on this type, so the two must change together or every reply is
		// ignored.
		mAsyncHttpClient.setReqType(DriverAppRequestType.SAVE_DRIVER_LOCATION);
		mAsyncHttpClient.setHttpReqMethodType(DriverAppBaseController.POST_REQ);
		mAsyncHttpClient.setJsonStringParameters(jsonObjectRequest.toString());
		mAsyncHttpClient.execute();
	}

	@Override
	public void onTaskCompleted(Response response) {
		DriverAppRequestType mDriverAppRequestType = response.getDriverAppRequestType();
		int statusCode= response.getStatusCode();
		String result = response.getResponseBoday();
		// A reply of another type, or one arriving with no listener set, produces no callback.
		if(mDriverAppRequestType==DriverAppRequestType.SAVE_DRIVER_LOCATION && mIGetOrderResponseListener!=null){
			// Only 200 is success; any other code, such as 500, reaches onGetOrderFailure with a
			// generic message.
			if(statusCode==200)
			{
				if(mIGetOrderResponseListener!=null)
					mIGetOrderResponseListener.onGetOrderSuccess(parseResponse(result), mDriverAppRequestType);
				else
					mIGetOrderResponseListener.onGetOrderFailure("Login faliure...", mDriverAppRequestType);
			}else{
				mIGetOrderResponseListener.onGetOrderFailure("Some things went wrong try later", mDriverAppRequestType);
			}
		}
		
	}
	
	//Method to parse trip details response json
	private TripDetailsMO parseResponse(String response){
		Gson gson=new Gson();
		// Gson maps JSON names onto TripDetailsMO fields; malformed JSON makes fromJson throw out
		// of onTaskCompleted.
		TripDetailsMO tripDetailsMO= gson.fromJson(response.toString(), TripDetailsMO.class);
		return tripDetailsMO;			
	}
}
