/*
 * Saves driver registration details through a JSON POST and passes the reply, parsed into a
 * RegisterationResponseMO, to an IRegisterationResponseListener. doRegisteration builds and starts
 * a DriverAppBaseController that reports back to onTaskCompleted. That method accepts only
 * REGISTERATION_REQ replies and then chooses the success or failure callback by status code.
 * Replies arriving before a listener is set are discarded.
 */
package com.pelnenex.android.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnenex.android.activity.RegisterationScreenActivity;
import com.pelnenex.android.interfaces.IOnTaskCompleted;
import com.pelnenex.android.interfaces.IRegisterationResponseListener;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;
import com.pelnenex.android.network.ResponseOutputMO.RegisterationResponseMO;
import com.pelnenex.android.network.UrlUtility;

import org.json.JSONObject;

//Class to perform driver registration
public class RegistrationController implements IOnTaskCompleted {
	
	private Context mContext;
	private String line;
	private String TAG;
	private static RegistrationController mRegistrationController;
	private IRegisterationResponseListener mIRegisterationResponseListener;
	RegisterationScreenActivity mActivity;

	//Constructor
	private RegistrationController(Context context){
		this.mContext=context;
	}
	
	//Method to create instance of RegistrationController class
	public static RegistrationController getInstance(Context context){
		// No instance is reused: each call replaces the static field, so the listener must go on
		// the returned object before doRegisteration.
		mRegistrationController=new RegistrationController(context);
		return mRegistrationController;		
	}
	
	//Method to set IRegisterationResponseListener
	public void setRegisterationResponseListener(IRegisterationResponseListener registerationResponseListener){
		mIRegisterationResponseListener=registerationResponseListener;
	}
	
	//Method to save driver details
	public void doRegisteration(JSONObject jsonObjectRequest) {
		// The client gets this controller as its callback, so its Response comes back to
		// onTaskCompleted.
		DriverAppBaseController mAsyncHttpClient=new DriverAppBaseController(mContext,this); 
		if(mAsyncHttpClient!=null &&
				mAsyncHttpClient.getReqType() == DriverAppRequestType.REGISTERATION_REQ ) {
			mAsyncHttpClient.cancelPrevious();
		}
		mAsyncHttpClient.setUrl(UrlUtility.SAVE_DRIVER_DETAILS);
		mAsyncHttpClient.disableProgressDialog(false);
		// This request type is carried back in the Response, and onTaskCompleted compares against
		// it.
		mAsyncHttpClient.setReqType(DriverAppRequestType.REGISTERATION_REQ);
		mAsyncHttpClient.setHttpReqMethodType(DriverAppBaseController.POST_REQ);
		mAsyncHttpClient.setJsonStringParameters(jsonObjectRequest.toString());
		mAsyncHttpClient.execute();
	}

	@Override
	public void onTaskCompleted(Response response) {
		DriverAppRequestType mDriverAppRequestType = response.getDriverAppRequestType();
		int statusCode= response.getStatusCode();
		String result = response.getResponseBoday();
		// Replies for other request types are left untouched here.
		if(mDriverAppRequestType==DriverAppRequestType.REGISTERATION_REQ && mIRegisterationResponseListener!=null){
			// Only status 200 is treated as success; every other code, including 0, gets the same
			// generic failure message.
			if(statusCode==200)
			{
				if(mIRegisterationResponseListener!=null)
					mIRegisterationResponseListener.onRegisterationSuccess(parseResponse(result), mDriverAppRequestType);
				else
					mIRegisterationResponseListener.onRegisterationFailure("Login faliure...", mDriverAppRequestType);
			}else{
				mIRegisterationResponseListener.onRegisterationFailure("Some things went wrong try later", mDriverAppRequestType);
			}
		}
	}
	
	//Method to parse registration response json
	private RegisterationResponseMO parseResponse(String response){
		Gson gson=new Gson();
		// Gson maps the body onto RegisterationResponseMO by field name; invalid JSON throws from
		// fromJson.
		RegisterationResponseMO registerationResponseMO= gson.fromJson(response.toString(), RegisterationResponseMO.class);
		return registerationResponseMO;			
	}
	
}
