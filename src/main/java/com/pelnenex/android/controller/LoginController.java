/*
 * Sends login details as a JSON POST and delivers the reply, parsed into a LoginResponseMO, to an
 * ILoginResponseListener. doLogin configures a DriverAppBaseController with this controller as its
 * completion callback. onTaskCompleted then filters by request type and maps the status code to
 * success, a connectivity failure or a generic failure.
 */
package com.pelnenex.android.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnenex.android.interfaces.ILoginResponseListener;
import com.pelnenex.android.interfaces.IOnTaskCompleted;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;
import com.pelnenex.android.network.ResponseOutputMO.LoginResponseMO;
import com.pelnenex.android.network.UrlUtility;

import org.json.JSONObject;

//Class to perform Login 
public class LoginController implements IOnTaskCompleted {
	
	private Context mContext;
	private String line;
	private String TAG;
	private static LoginController mLoginController;
	private ILoginResponseListener mILoginResponseListener;

	//Constructor
	private LoginController(Context context){
		this.mContext=context;
	}
	
	//Method to create instance of LoginController class
	public static LoginController getInstance(Context context){
		// A new controller replaces the static field on each call, so the listener must be set on
		// this returned object before doLogin.
		mLoginController=new LoginController(context);
		return mLoginController;		
	}
	
	//Method to set ILoginResponseListener
	public void setILoginResponseListener(ILoginResponseListener loginResponseListener){
		mILoginResponseListener=loginResponseListener;
	}
	
	//Method to do Login
	public void doLogin(JSONObject jsonObjectRequest) {
		// Each login uses its own client, whose reply returns through onTaskCompleted.
		DriverAppBaseController mAsyncHttpClient=new DriverAppBaseController(mContext,this); 
		if(mAsyncHttpClient!=null &&
				mAsyncHttpClient.getReqType() == DriverAppRequestType.LOGIN_REQ ) {
			mAsyncHttpClient.cancelPrevious();
		}
		mAsyncHttpClient.setUrl(UrlUtility.LOGIN);
		mAsyncHttpClient.disableProgressDialog(false);
		// The LOGIN_REQ type set here is the one onTaskCompleted checks for.
		mAsyncHttpClient.setReqType(DriverAppRequestType.LOGIN_REQ);
		mAsyncHttpClient.setHttpReqMethodType(DriverAppBaseController.POST_REQ);
		mAsyncHttpClient.setJsonStringParameters(jsonObjectRequest.toString());
		mAsyncHttpClient.execute();
	}

	@Override
	public void onTaskCompleted(Response response) {
		DriverAppRequestType mDriverAppRequestType = response.getDriverAppRequestType();
		int statusCode= response.getStatusCode();
		String result = response.getResponseBoday();
		if(mDriverAppRequestType==DriverAppRequestType.LOGIN_REQ && mILoginResponseListener!=null){
			// Status codes route as follows: 200 parses the body into onLoginSuccess, 0 reports a
			// connection problem, and anything else, e.g. 401, reports a generic failure.
			if(statusCode==200)
			{
				if(mILoginResponseListener!=null)
					mILoginResponseListener.onLoginSuccess(parseLoginResponse(result), mDriverAppRequestType);
				else
					mILoginResponseListener.onLoginFailure("Login faliure...", mDriverAppRequestType);
			}else if(statusCode==0)
				mILoginResponseListener.onLoginFailure("Please check your internet connection", mDriverAppRequestType);
			else
				mILoginResponseListener.onLoginFailure("Some things went wrong try later", mDriverAppRequestType);
		}
	}
	
	//Method to parse Login response json
	private LoginResponseMO parseLoginResponse(String response){
		Gson gson=new Gson();
		// Gson fills LoginResponseMO by JSON field name; a body that is not valid JSON makes
		// fromJson throw.
		LoginResponseMO loginResponse= gson.fromJson(response.toString(), LoginResponseMO.class);
		return loginResponse;			
	}
	
}
