/*
 * Requests the booking invoice for a trip as a JSON POST and gives the reply, parsed into a
 * BookingInvoiceMO, to an ITripSummaryResponseListener. getBookingInvoice builds a
 * DriverAppBaseController with this controller as its callback. onTaskCompleted accepts only
 * TRIP_SUMMARY replies, then chooses success, a connectivity failure or a generic failure from the
 * status code.
 */
package com.pelnenex.android.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnenex.android.interfaces.IOnTaskCompleted;
import com.pelnenex.android.interfaces.ITripSummaryResponseListener;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;
import com.pelnenex.android.network.ResponseOutputMO.BookingInvoiceMO;
import com.pelnenex.android.network.UrlUtility;

import org.json.JSONObject;

//Class to get the booking invoice of a trip
public class TripSummaryController implements IOnTaskCompleted {
	
	private Context mContext;
	private String line;
	private String TAG;
	private static TripSummaryController mTripSummaryController;
	private ITripSummaryResponseListener mITripSummaryResponse;

	//Constructor
	private TripSummaryController(Context context){
		this.mContext=context;
	}
	
	//Method to create instance of TripSummaryController class
	public static TripSummaryController getInstance(Context context){
		// A new controller replaces the static field on each call; attach the listener to this
		// returned object before requesting the invoice.
		mTripSummaryController=new TripSummaryController(context);
		return mTripSummaryController;		
	}
	
	//Method to set ITripSummaryResponseListener
	public void setITripSummaryResponse(ITripSummaryResponseListener tripSummaryResponse){
		mITripSummaryResponse=tripSummaryResponse;
	}
	
	//Method to get booking invoice
	public void getBookingInvoice(JSONObject jsonObject) {
		// Each request gets its own client, reporting back through onTaskCompleted.
		DriverAppBaseController mAsyncHttpClient=new DriverAppBaseController(mContext,this); 
		if(mAsyncHttpClient!=null &&
				mAsyncHttpClient.getReqType() == DriverAppRequestType.TRIP_SUMMARY ) {
			mAsyncHttpClient.cancelPrevious();
		}
		mAsyncHttpClient.setUrl(UrlUtility.Get_Booking_Invoice);
		mAsyncHttpClient.disableProgressDialog(false);
		// The TRIP_SUMMARY type set here is what onTaskCompleted matches.
		mAsyncHttpClient.setReqType(DriverAppRequestType.TRIP_SUMMARY);
		mAsyncHttpClient.setHttpReqMethodType(DriverAppBaseController.POST_REQ);
		mAsyncHttpClient.setJsonStringParameters(jsonObject.toString());
		mAsyncHttpClient.execute();
	}

	@Override
	public void onTaskCompleted(Response response) {
		DriverAppRequestType mDriverAppRequestType = response.getDriverAppRequestType();
		int statusCode= response.getStatusCode();
		String result = response.getResponseBoday();
		// Without a listener, or for another request type, the reply is discarded.
		if(mDriverAppRequestType==DriverAppRequestType.TRIP_SUMMARY && mITripSummaryResponse!=null){
			// For example, 200 parses the invoice, 0 reports a missing connection, and 404 gets
			// the generic message.
			if(statusCode==200)
			{
				if(mITripSummaryResponse!=null)
					mITripSummaryResponse.onTripSummarySuccess(parseResponse(result), mDriverAppRequestType);
				else
					mITripSummaryResponse.onTripSummaryFailure("Invoice not generated...", mDriverAppRequestType);
			}else if(statusCode==0)
				mITripSummaryResponse.onTripSummaryFailure("Please check your internet connection", mDriverAppRequestType);
			else
				mITripSummaryResponse.onTripSummaryFailure("Some things went wrong try later", mDriverAppRequestType);
		}
	}
	
	//Method to parse booking invoice response json
	private BookingInvoiceMO parseResponse(String response){
		Gson gson=new Gson();
		// Gson fills BookingInvoiceMO from the JSON by field name; invalid JSON throws from
		// fromJson.
		BookingInvoiceMO bookingInvoiceMO= gson.fromJson(response.toString(), BookingInvoiceMO.class);
		return bookingInvoiceMO;			
	}
	
}
