/*
 * Downloads route directions from a URL and delivers them to an IDirectionsEntities listener in
 * two steps. parseDirection starts ReadTask, which fetches the raw JSON off the UI thread and maps
 * it with Gson to a DirectionMO. Unless the status is NOT_FOUND, ReadTask passes the DirectionMO
 * to the listener and starts ParserTask on the same JSON, which turns it into route point lists
 * with PathJSONParser for the listener. Both tasks share one progress dialog and cast the context
 * to AppCompatActivity, so the context must be one and the listener must be set before
 * parseDirection.
 */
package com.pelnenex.android.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelnenex.android.interfaces.IDirectionsEntities;
import com.pelnenex.android.path.DirectionMO;
import com.pelnenex.android.path.HttpConnection;
import com.pelnenex.android.path.PathJSONParser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

//Class to download and parse a route path for the map
public class RoutePathController implements DialogInterface.OnCancelListener{

	private ProgressDialog mProgressDialog;
	private final Context mContext;
	public IDirectionsEntities mIDirectionsEntities;
	private static RoutePathController mRoutePathController;
	private DirectionMO directionMO;

	//Constructor
	private RoutePathController(Context context){
		this.mContext=context;
	}

	//Method to create instance of RoutePathController class
	public static RoutePathController getInstance(Context context){
		// Each call creates a new controller and replaces the static field rather than returning a
		// shared instance.
		mRoutePathController=new RoutePathController(context);
		return mRoutePathController;
	}

	//Setter method to set IDirectionsEntities
	public void setmIDirectionsEntities(IDirectionsEntities _iDirectionsEntities) {
		this.mIDirectionsEntities = _iDirectionsEntities;
	}

	//To parse direction on network call
	public void parseDirection(String url){
		try{
			// A new dialog per call is shared by both tasks below; AsyncTask.execute must be
			// called on the UI thread.
			mProgressDialog=new ProgressDialog(mContext);
			ReadTask downloadTask = new ReadTask();
			downloadTask.execute(url);
		}catch (Exception e){
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}

	/** A task to download json data from url */
	private class ReadTask extends AsyncTask<String, Void , String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog.setMessage("Plotting route please wait...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.setIndeterminate(true);
			Log.e("Some error", "------>"+((AppCompatActivity)mContext).isDestroyed() );
			// This runs on the UI thread; the dialog is shown only while the activity is neither
			// finishing nor destroyed, so it is never shown on a dead window.
			if(mProgressDialog!=null && !((AppCompatActivity)mContext).isFinishing() && !((AppCompatActivity)mContext).isDestroyed())
				if(!mProgressDialog.isShowing())
					mProgressDialog.show();

		}

		@Override
		protected String doInBackground(String... url) {
			String data = "";
			try {
				HttpConnection http = new HttpConnection();
				// Any exception leaves data empty, which onPostExecute treats as no route.
				data = http.readUrl(url[0]);
			} catch (Exception e) {
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("Some error", "------>"+((AppCompatActivity)mContext).isDestroyed() );
			if(mProgressDialog!=null && !((AppCompatActivity)mContext).isFinishing() && !((AppCompatActivity)mContext).isDestroyed())
				if(mProgressDialog.isShowing())
					mProgressDialog.dismiss();

			// An empty or null result, e.g. after a failed download, shows the No Route toast
			// instead of parsing.
			if(result!=null && !result.isEmpty()) {
				Gson googleJson = new Gson();
				directionMO = googleJson.fromJson(result, DirectionMO.class);
				System.out.println("Route Result : " + directionMO.getStatus().toString());
				// The status comparison ignores case; any status other than NOT_FOUND counts as a
				// usable route and is parsed further.
				if(!directionMO.getStatus().toString().equalsIgnoreCase("NOT_FOUND")) {
					// The listener has no null check here, so it must be set first.
					mIDirectionsEntities.setRouteDirection(directionMO);
					ParserTask parserTask = new ParserTask();
					parserTask.execute(result);
				}else{
					Toast.makeText(mContext,"No Route found",Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(mContext,"No Route found",Toast.LENGTH_SHORT).show();
			}
		}

	}


	/** A class to parse the route directions in JSON format */
	private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog.setMessage("Adding Route in Map...");
			mProgressDialog.setCancelable(false);
			mProgressDialog.setIndeterminate(true);
			Log.e("Some error", "------>"+((AppCompatActivity)mContext).isDestroyed() );
			if(mProgressDialog!=null && !((AppCompatActivity)mContext).isFinishing() && !((AppCompatActivity)mContext).isDestroyed())
				if(!mProgressDialog.isShowing())
					mProgressDialog.show();
		}

		@Override
		protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
			JSONObject jObject;
			List<List<HashMap<String, String>>> routes = null;
			try {
				// Parsing errors are printed and leave routes null, which onPostExecute skips.
				jObject = new JSONObject(jsonData[0]);
				PathJSONParser parser = new PathJSONParser();
				routes = parser.parse(jObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return routes;
		}

		@Override
		protected void onPostExecute(List<List<HashMap<String, String>>> result) {
			super.onPostExecute(result);
			Log.e("Some error", "------>"+((AppCompatActivity)mContext).isDestroyed() );
			if(mProgressDialog!=null && !((AppCompatActivity)mContext).isFinishing() && !((AppCompatActivity)mContext).isDestroyed())
				if(mProgressDialog.isShowing())
					mProgressDialog.dismiss();

			// Only a non-null route list reaches the listener; a failed parse produces no
			// callback.
			if(result!=null)
				mIDirectionsEntities.setRouteEnties(result);
		}
	}

}
