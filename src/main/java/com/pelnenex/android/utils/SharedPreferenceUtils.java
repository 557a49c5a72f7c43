/*
 * Keeps login, driver and trip settings in app-private SharedPreferences so they survive restarts.
 * Each setting has a static save/get pair, and each pair uses its own preferences file named after
 * the key it holds, so the pairs share no stored state. Saves go through an editor and commit.
 * Reads fall back to a default when nothing was saved: false for flags, null for user name and
 * password, and an empty string for the driver id. Trip details are stored as one Gson JSON string
 * and parsed back when read.
 */
package com.pelnenex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;

/**
 * There are no fields; every method opens its named preferences file from the given context on
 * each call, so any context of this app reaches the same stored values.
 */
public class SharedPreferenceUtils {
    public static void saveKeepMeLoginState(Context mContext, boolean KeepMeLoginState) {
        // MODE_PRIVATE is a static constant reached through the instance, and it limits the file
        // to this app.
        SharedPreferences mPrefs = mContext.getSharedPreferences("KeepMeLoginState", mContext.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean("KeepMeLoginState", KeepMeLoginState);
        // commit writes to storage on the calling thread before it returns, so a get made right
        // afterwards reads this value.
        prefsEditor.commit();
    }

    public static boolean getkeepMeLoginState(Context mContext) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("KeepMeLoginState", mContext.MODE_PRIVATE);
        // Returns false when the flag was never saved, so a first launch counts as not kept logged
        // in.
        boolean KeepMeLoginState = mPrefs.getBoolean("KeepMeLoginState", false);
        return KeepMeLoginState;
    }

    public static void saveUserName(Context mContext, String UserName) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("UserName", mContext.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString("UserName", UserName);
        prefsEditor.commit();
    }

    public static String getUserName(Context mContext) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("UserName", mContext.MODE_PRIVATE);
        // Returns null rather than an empty string when no user name has been saved.
        String UserName = mPrefs.getString("UserName", null);
        return UserName;
    }

    public static void savePassword(Context mContext, String Password) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("Password", mContext.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString("Password", Password);
        prefsEditor.commit();
    }

    public static String getPassword(Context mContext) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("Password", mContext.MODE_PRIVATE);
        String Password = mPrefs.getString("Password", null);
        return Password;
    }

    public static void saveDriverId(Context mContext, String driverId) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("DriverId", mContext.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString("DriverId", driverId);
        prefsEditor.commit();
    }

    public static String getDriverId(Context mContext) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("DriverId", mContext.MODE_PRIVATE);
        // Unlike the user name and password getters, this one defaults to an empty string, so a
        // missing driver id arrives as "" rather than null.
        String driverId = mPrefs.getString("DriverId", "");
        return driverId;
    }

    public static void saveServiceState(Context mContext, boolean ServiceState) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("ServiceState", mContext.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean("ServiceState", ServiceState);
        prefsEditor.commit();
    }

    public static boolean getServiceState(Context mContext) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("ServiceState", mContext.MODE_PRIVATE);
        boolean serviceState = mPrefs.getBoolean("ServiceState", false);
        return serviceState;
    }

    public static void saveDriverDuty(Context mContext, boolean driverDuty) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("DriverDuty", mContext.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean("DriverDuty", driverDuty);
        prefsEditor.commit();
    }

    public static boolean getDriverDuty(Context mContext) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("DriverDuty", mContext.MODE_PRIVATE);
        boolean driverDuty = mPrefs.getBoolean("DriverDuty", false);
        return driverDuty;
    }

    public static void saveRemberMe(Context mContext, boolean remberme) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("RemberMe", mContext.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean("RemberMe", remberme);
        prefsEditor.commit();
    }

    public static boolean getRemberMe(Context mContext) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("RemberMe", mContext.MODE_PRIVATE);
        boolean RemberMe = mPrefs.getBoolean("RemberMe", false);
        return RemberMe;
    }

    public static void saveTripDetailsMO(Context mContext, TripDetailsMO mTripDetailsMO) {

        SharedPreferences mPrefs = mContext.getSharedPreferences("TripDetailsMO", mContext.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        // Gson serializes the object's fields into one JSON string. Since the key is overwritten
        // on each save, the file holds only the latest trip.
        String json = gson.toJson(mTripDetailsMO);
        prefsEditor.putString("TripDetailsMO", json);
        prefsEditor.commit();
    }

    public static TripDetailsMO getTripDetailsMO(Context mContext) {

        SharedPreferences mPrefs = mContext.getSharedPreferences("TripDetailsMO", mContext.MODE_PRIVATE);

        Gson gson = new Gson();
        // When no trip has been saved, the empty default is what gets passed to Gson.
        String json = mPrefs.getString("TripDetailsMO", "");
        // Parsing builds a new object on every call, so edits to the returned object are not
        // stored until saveTripDetailsMO is called again.
        TripDetailsMO obj = gson.fromJson(json, TripDetailsMO.class);
        return obj;
    }

    public static void saveLoginStatus(Context mContext, boolean loginStatus){
        SharedPreferences mPrefs = mContext.getSharedPreferences("loginStatus", mContext.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putBoolean("loginStatus", loginStatus);
        prefsEditor.commit();
    }

    /**
     * loginStatus is separate from KeepMeLoginState and RemberMe; each of the three flags has its
     * own file, and saving one does not change the others.
     */
    public static boolean getLoginStatus(Context mContext) {
        SharedPreferences mPrefs = mContext.getSharedPreferences("loginStatus", mContext.MODE_PRIVATE);
        boolean loginStatus = mPrefs.getBoolean("loginStatus", false);
        return loginStatus;
    }

}
