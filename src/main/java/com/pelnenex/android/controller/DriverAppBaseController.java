/*
 * Runs a single HTTP POST off the UI thread and delivers the outcome as a Response to an
 * IOnTaskCompleted. Before execute(), the caller sets the URL, the request type tag and the body
 * string. onPreExecute shows a blocking progress dialog, doInBackground sends the body and reads
 * the reply, and onPostExecute dismisses the dialog and calls back. Network errors are not thrown
 * to the caller; they come back as a Response with status 0 and a short message. The Context must
 * be an AppCompatActivity, because it is cast to one for the lifecycle checks.
 */
package com.pelnenex.android.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.pelnenex.android.interfaces.IOnTaskCompleted;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class DriverAppBaseController extends AsyncTask<String, Void, Response> implements DialogInterface.OnCancelListener {

    private boolean running;

    /**
     * Receives the Response in onPostExecute, on the UI thread, after the dialog is closed.
     */
    private final IOnTaskCompleted mController;

    private final Context mContext;

    private OutputStreamWriter request;
    private URL url;

    private String line;
    private HttpURLConnection urlConnection;

    private String mReqestUrl;
    public static final int POST_REQ = 10;
    private String jsonString;
    private ProgressDialog mProgressDialog;
    private boolean mIsEnabled = false;
    private DriverAppRequestType reqType;
    private int httppReqMethodType = POST_REQ;
    /**
     * Holds the reply body. It stays empty unless the server answers with status 200.
     */
    private String responseData = "";

    public DriverAppBaseController(Context mContext, IOnTaskCompleted mController) {
        super();
        this.mContext = mContext;
        this.mController = mController;
    }

    public void disableProgressDialog(boolean mIsEnabled) {

        this.mIsEnabled = mIsEnabled;
    }


    public String getJsonStringParameters() {
        return jsonString;
    }


    public void setJsonStringParameters(String jsonString) {
        this.jsonString = jsonString;
    }


    @Override
    protected void onPreExecute() {
        // The dialog is indeterminate and cannot be cancelled by the user, so it blocks the screen
        // until onPostExecute dismisses it.
        mProgressDialog = new ProgressDialog(mContext);

        mProgressDialog.setMessage("Please Wait...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setIndeterminate(true);

        Log.e("Some error", "------>" + ((AppCompatActivity) mContext).isDestroyed());
        // The dialog is shown only while the activity is neither finishing nor destroyed, because
        // showing a window for a finishing or destroyed activity fails.
        if (mProgressDialog != null && !((AppCompatActivity) mContext).isFinishing() && !((AppCompatActivity) mContext).isDestroyed()) {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
        super.onPreExecute();
    }

    public void cancelPrevious() {
        this.running = true;
    }


    @Override
    protected Response doInBackground(String... params) {
        /** To read the line from server */

        Response mResponse = new Response();
        mResponse.setDriverAppRequestType(reqType);
        // Starts at -1, and the try and catch paths below replace it with the HTTP code or with 0.
        mResponse.setStatusCode(-1);

        try {
            url = new URL(mReqestUrl);

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");

            // Each timeout is 120000 ms, which is 2 minutes. Going over either one raises a
            // SocketTimeoutException, which is caught below.
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(120000);
            urlConnection.setReadTimeout(120000);
            request = new OutputStreamWriter(
                    urlConnection.getOutputStream());
            // The body is written as it was given. The writer is closed before the status is read,
            // because getResponseCode() completes the request.
            request.write(getJsonStringParameters());
            request.flush();
            request.close();
            if (urlConnection != null) {
                int statusCode = urlConnection.getResponseCode();
                if (statusCode == 200) {
                    InputStreamReader stream_reader = new InputStreamReader(
                            urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(
                            stream_reader);
                    StringBuilder sb = new StringBuilder();
                    // Every line gets "\n" appended, so a one-line body {"a":1} becomes {"a":1}
                    // followed by a newline, whatever the server's own line endings were.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    responseData = sb.toString();
                    System.out.println("MyOut Message from Server:"
                            + responseData.toString());
                    stream_reader.close();
                    reader.close();

                } else {
                    // For a status other than 200 the body is not read, so callers see only the
                    // status code and an empty body.
                    Log.v("CatalogClient", "Response code:" + statusCode);
                    responseData ="";
                }
                mResponse.setDriverAppRequestType(this.reqType);
                mResponse.setStatusCode(statusCode);
                mResponse.setResponseBoday(responseData.toString());
            } else {
                mResponse.setDriverAppRequestType(this.reqType);
                mResponse.setStatusCode(0);
                mResponse.setOptionalMsg("urlConnection null");

            }
        } catch (MalformedURLException e) {
            mResponse.setDriverAppRequestType(this.reqType);
            // Status 0 means no HTTP reply was received. FeedbackController turns 0 into a
            // connectivity message.
            mResponse.setStatusCode(0);
            mResponse.setOptionalMsg("MalformedURLException..");
        } catch (SocketTimeoutException ste) {
            mResponse.setDriverAppRequestType(this.reqType);
            mResponse.setStatusCode(0);
            mResponse.setOptionalMsg("SocketTimeoutException..");
        } catch (IOException e) {
            mResponse.setDriverAppRequestType(this.reqType);
            mResponse.setStatusCode(0);
            mResponse.setOptionalMsg("IOException..");
        } finally {
            // Runs on every path, so the connection is released after success and after each
            // caught error.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return mResponse;
    }


    @Override
    protected void onPostExecute(Response mResponse) {

        super.onPostExecute(mResponse);

        Log.e("Some error", "------>" + ((AppCompatActivity) mContext).isDestroyed());
        // Uses the same lifecycle check as onPreExecute, so a dialog is not dismissed from a
        // window that no longer exists.
        if (mProgressDialog != null && !((AppCompatActivity) mContext).isFinishing() && !((AppCompatActivity) mContext).isDestroyed()) {

            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        // The callback runs after the dialog is closed, so the listener sees the screen unblocked.
        if (mController != null)
            mController.onTaskCompleted(mResponse);

    }


    public DriverAppRequestType getReqType() {
        return reqType;
    }


    public void setReqType(DriverAppRequestType reqType) {
        this.reqType = reqType;
    }


    public int getHttpReqMethodType() {
        return httppReqMethodType;
    }


    public void setHttpReqMethodType(int httppReqMethodType) {
        this.httppReqMethodType = httppReqMethodType;
    }


    public String getUrl() {
        return mReqestUrl;
    }

    public void setUrl(String url) {
        this.mReqestUrl = url;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
