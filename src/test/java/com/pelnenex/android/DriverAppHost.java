package com.pelnenex.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.Response;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;
import com.pelnenex.android.services.TestService;
import com.pelnenex.android.utils.CommonUtils;
import com.pelnenex.android.utils.SharedPreferenceUtils;
import com.pelnenex.standin.DriverServiceStandIn;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part for the tests, their base class, and the start: one driver-service stand-in for
 * the whole JVM, the settings that point the app at it, and a device with Wi-Fi connected, mobile data answering,
 * the location and call permissions granted, a location fix and an ANDROID_ID.
 */
public class DriverAppHost {

    public static final File DATA = new File("stubs/data");
    public static final double LATITUDE = 13.0604;
    public static final double LONGITUDE = 80.2496;
    private static DriverServiceStandIn standIn;

    public static synchronized DriverServiceStandIn standIn() throws IOException {
        if (standIn == null) {
            standIn = new DriverServiceStandIn(DATA, 0);
            System.setProperty("driverapp.base.url", standIn.baseUrl());
            System.setProperty("directions.url", standIn.directionsUrl());
        }
        return standIn;
    }

    /** A fresh stand-in state and a device ready to run the app. */
    public static Application setUpDevice() throws IOException {
        standIn().load(DATA);
        CommonUtils.running = false;
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), tm);
        shadowOf(tm).setDataEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        return app;
    }

    /**
     * Lets the requests a test leaves running finish within it, so that none of their answers lands
     * in the next test.
     */
    @After
    public void settle() throws InterruptedException {
        ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while ((requests.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds; requests run on real threads meanwhile. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest snackbar shown in the activity, or null. */
    public static String snackbarText(Activity activity) {
        return snackbarText(activity.getWindow().getDecorView());
    }

    private static String snackbarText(View view) {
        String text = view.getId() == android.support.design.R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String childText = snackbarText(((ViewGroup) view).getChildAt(i));
            text = childText != null ? childText : text;
        }
        return text;
    }

    /** A finished request as DriverAppBaseController hands it to its controller, with an empty JSON body. */
    public static Response reply(DriverAppRequestType requestType, int statusCode) {
        Response response = new Response();
        response.setDriverAppRequestType(requestType);
        response.setStatusCode(statusCode);
        response.setResponseBoday("{}");
        return response;
    }

    /** Registers a driver on the stand-in, as the registration screen does. */
    public static void registerDriver(String mobile, String password) throws IOException {
        post("SaveDriverDtls", "{\"Firstname\":\"Kumar\",\"VType\":\"Driver\",\"Pwd\":\"" + password
                + "\",\"City\":\"Chennai\",\"Mobileno\":\"" + mobile + "\",\"Location\":\"Guindy\"}");
    }

    /**
     * Driver 1 (9840000001) registered, logged in on this device and on duty, with booking CRN1001
     * accepted and taken through the given stages, TestService having reported the device's fix; the
 * app's saved copy of the trip is the
     * stand-in's answer.
     */
    public static TripDetailsMO acceptedTrip(String... stages) throws IOException {
        registerDriver("9840000001", "secret1");
        SharedPreferenceUtils.saveDriverId(RuntimeEnvironment.getApplication(), "1");
        post("DriverStatusdtls", "{\"Drid\":\"1\",\"Status\":\"ON\"}");
        TestService.latitude = LATITUDE;
        TestService.longitude = LONGITUDE;
        post("SaveConfirmedTrip", "{\"CRN_Id\":\"CRN1001\",\"Drid\":\"1\",\"Status\":\"Accept\"}");
        for (String stage : stages) {
            post("SaveTripdtls", "{\"CRN_Id\":\"CRN1001\",\"Drid\":\"1\",\"PickupStatus\":\"" + stage + "\",\"Amount\":\"25\"}");
        }
        TripDetailsMO trip = new Gson().fromJson(post("SaveCurrentLocation", "{\"Drid\":\"1\"}"), TripDetailsMO.class);
        SharedPreferenceUtils.saveTripDetailsMO(RuntimeEnvironment.getApplication(), trip);
        return trip;
    }

    /** Posts a request to the stand-in as the app would, for the state a test starts from. */
    public static JsonObject post(String endpoint, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(standIn().baseUrl() + "/" + endpoint + "/").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
