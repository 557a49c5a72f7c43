package com.pelnenex.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.pelnenex.android.utils.CommonUtils;
import com.pelnenex.android.utils.MyGPSTracker;

/**
 * Base class of the app's screens. Before a subclass runs its onCreate, it records in
 * CommonUtils.isConnected whether a network is connected, and takes the device position from
 * MyGPSTracker into latitude and longitude, which then follow each new fix.
 */
public class BaseActivity extends AppCompatActivity {

    public double latitude;
    public double longitude;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        CommonUtils.isConnected = activeNetwork != null && activeNetwork.isConnected();
        new MyGPSTracker(this) {
            @Override
            public void onLocationChanged(Location location) {
                super.onLocationChanged(location);
                BaseActivity.this.latitude = location.getLatitude();
                BaseActivity.this.longitude = location.getLongitude();
            }
        };
        latitude = MyGPSTracker.latitude;
        longitude = MyGPSTracker.longitude;
    }

    public ActionBar setUpToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        return getSupportActionBar();
    }

    public void snackBarWithMesg(View view, String mesg) {
        Snackbar.make(view, mesg, Snackbar.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String message) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * The device id sent with every request: Settings.Secure.ANDROID_ID. Context.getDeviceId
     * is another thing, the framework's virtual device id.
     */
    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
