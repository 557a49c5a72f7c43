/*
 * Shared base for fragments: it keeps the hosting activity as a Context and requires subclasses to
 * set up their views through initUI. It also offers helpers for a connectivity dialog, a Play
 * Services dialog, short snackbars and the device's ANDROID_ID. When checkPlayServices fails it
 * calls noPlayServices. Both dialog helpers finish the hosting activity when the dialog is
 * cancelled or after sending the user elsewhere. Helpers that use mContext need onCreate to have
 * run first.
 */
package com.pelnenex.android.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.pelnenex.android.R;

/**
 * Base class for all fragment classes
 */
public abstract class DriverAppBaseFragments extends Fragment {

    /**
     * Holds the last snackbar shown by snackBarWithMesg; each call replaces the reference.
     */
    private Snackbar mSnackbar;
    /**
     * The hosting activity, captured in onCreate; it is null until then, so noInternet must not
     * run earlier.
     */
    public Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    public abstract void initUI(View view);

    /**
     * Cancelling the dialog and pressing Settings both finish the hosting activity; Settings first
     * opens the system settings screen through mContext. There is no negative button.
     */
    public void noInternet() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Internet Connection Problem");
        builder.setMessage("Please Enable Internet from Settings");
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                getActivity().finish();
            }
        });
        builder.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Settings.ACTION_SETTINGS);
                        mContext.startActivity(i);
                        getActivity().finish();
                    }
                });

        builder.show();
    }

    /**
     * Shows mesg for Snackbar.LENGTH_SHORT, anchored at view, with white action text and the
     * colorPrimaryDark background resource.
     */
    public void snackBarWithMesg(final View view, final String mesg) {
        mSnackbar = Snackbar.make(view, mesg, Snackbar.LENGTH_SHORT);
        mSnackbar.setActionTextColor(Color.WHITE);
        mSnackbar.getView().setBackgroundResource(R.color.colorPrimaryDark);
        mSnackbar.show();
    }

    public void noPlayServices() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Please Install Google Play Services");
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                getActivity().finish();
            }
        });
        builder.setPositiveButton("Get Play Services", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms&hl=en")));
                    getActivity().finish();
                } catch (ActivityNotFoundException anfe) {
                    startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));
                    getActivity().finish();
                }
            }
        });

        builder.show();
    }

    public void checkPlayServices() {
        int result = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getActivity().getBaseContext());

        // Any result other than ConnectionResult.SUCCESS, including codes the user could resolve,
        // shows the install dialog.
        if (result == ConnectionResult.SUCCESS) {
            Log.d("Play Services", String.valueOf(7095000));
        } else {
            noPlayServices();
        }


    }


    /**
     * Reads Settings.Secure.ANDROID_ID through the activity's content resolver, logs it and
     * returns it. The method is synchronized on this fragment and needs getActivity() to be
     * non-null, so the fragment must be attached.
     */
    public synchronized String getDeviceId() {
        String deviceIMEI = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d("Device Id : ", deviceIMEI.toString());
        return deviceIMEI;
    }

}
