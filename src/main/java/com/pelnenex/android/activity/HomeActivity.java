/*
 * Talks to the server through three controllers, each given a JSON request that carries the driver
 * id and the device id. Each answer comes back to one of this class's success or failure
 * callbacks. Every callback reads only the first element of the result list and treats the string
 * status "200" as success. The saved duty flag in SharedPreferenceUtils is what the switch falls
 * back to when a change fails. It is also what restarts the service when the screen is created
 * again. mOfferedOrder and mAcceptRejectStatus carry an offer from the dialog through to the
 * accept or reject answer.
 */
package com.pelnenex.android.activity;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.pelnenex.android.R;
import com.pelnenex.android.controller.AcceptRejectController;
import com.pelnenex.android.controller.DriverDutyOnOffController;
import com.pelnenex.android.controller.GetOrderController;
import com.pelnenex.android.interfaces.IAcceptRejectResponseListener;
import com.pelnenex.android.interfaces.IDriverDutyOnOffResponseListener;
import com.pelnenex.android.interfaces.IGetOrderResponseListener;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.AcceptRejectMO;
import com.pelnenex.android.network.ResponseOutputMO.DriverStatusDetailMO;
import com.pelnenex.android.network.ResponseOutputMO.SaveCurrentLocationResult;
import com.pelnenex.android.network.ResponseOutputMO.SaveDriverStatusdtlsResult;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;
import com.pelnenex.android.network.ResponseOutputMO.UpdatebookingDetailsResult;
import com.pelnenex.android.services.DownloadResultReceiver;
import com.pelnenex.android.services.TestService;
import com.pelnenex.android.utils.SharedPreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen of a logged-in driver. The duty switch posts ON or OFF through
 * DriverDutyOnOffController; once the server takes it, the duty state is saved and TestService is
 * started or stopped. While on duty, each position TestService reports goes to GetOrderController,
 * and an offered (Booked) order is shown with Accept and Reject. An accepted order, or the
 * driver's trip already under way, is saved and opens the trip screen.
 */
public class HomeActivity extends BaseActivity implements IDriverDutyOnOffResponseListener, IGetOrderResponseListener,
        IAcceptRejectResponseListener, DownloadResultReceiver.Receiver {

    /**
     * Its checked state is the duty the driver asked for, while the saved flag is the duty the
     * server last took.
     */
    private SwitchCompat mDutySwitch;
    /**
     * Read once in onCreate and sent as Drid in every request this screen makes.
     */
    private String driverId;
    private DriverDutyOnOffController mDriverDutyOnOffController;
    private GetOrderController mGetOrderController;
    private AcceptRejectController mAcceptRejectController;
    private DownloadResultReceiver mReceiver;
    /**
     * Kept so that a new Booked answer is not shown while an offer is still open.
     */
    private AlertDialog mOrderDialog;
    /**
     * The whole answer of the last offered order. Its first result gives the CRN id for accept or
     * reject, and this answer is what gets saved when an accept succeeds.
     */
    private TripDetailsMO mOfferedOrder;
    /**
     * Accept or Reject as last sent; onAcceptRejectSuccess reads it, not the answer, to decide
     * whether to open the trip screen.
     */
    private String mAcceptRejectStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        setUpToolBar((Toolbar) findViewById(R.id.toolbarlayout));
        ((TextView) findViewById(R.id.toolbarlayouttxt)).setText("Home");
        driverId = SharedPreferenceUtils.getDriverId(this);
        mDriverDutyOnOffController = DriverDutyOnOffController.getInstance(this);
        mGetOrderController = GetOrderController.getInstance(this);
        mAcceptRejectController = AcceptRejectController.getInstance(this);
        mReceiver = new DownloadResultReceiver(this, new Handler());
        mReceiver.setReceiver(this);
        // Asks for both location permissions with request code 1 when fine location is not yet
        // granted. The request does not block, so the rest of onCreate runs before the driver
        // answers.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        mDutySwitch = (SwitchCompat) findViewById(R.id.duty_switch);
        // Restores the duty the server last took, so that when a screen is created with duty on,
        // the service is started again and positions keep arriving.
        mDutySwitch.setChecked(SharedPreferenceUtils.getDriverDuty(this));
        if (mDutySwitch.isChecked()) {
            startDutyService();
        }
        // A click, unlike setChecked, comes only from the driver; the switch keeps its new
        // position only once the server has taken it.
        mDutySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already toggled when the click arrives, so isChecked gives the
                // duty asked for; for example, it is true when the driver turns duty on.
                changeDuty(mDutySwitch.isChecked());
            }
        });
    }

    /**
     * Sends the asked duty as ON or OFF, with the position BaseActivity holds as strings. A
     * JSONException is only logged, and the request still goes out with the fields put so far.
     */
    private void changeDuty(boolean onDuty) {
        JSONObject request = new JSONObject();
        try {
            request.put("Drid", driverId);
            request.put("Status", onDuty ? "ON" : "OFF");
            request.put("Latitude", String.valueOf(latitude));
            request.put("Longitude", String.valueOf(longitude));
            request.put("Deviceid", getAndroidId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The answer comes back to onDutyOnOffSuccess or onDutyOnOffFailure on this screen.
        mDriverDutyOnOffController.doDutyOnOff(request);
        mDriverDutyOnOffController.setIDriverDutyOnOffResponseListener(this);
    }

    private void startDutyService() {
        Intent service = new Intent(this, TestService.class);
        // TestService sends positions back through this receiver, and they arrive in
        // onReceiveResult.
        service.putExtra("receiver", mReceiver);
        startService(service);
        // Records that the service runs; stopDutyService records the opposite.
        SharedPreferenceUtils.saveServiceState(this, true);
    }

    private void stopDutyService() {
        stopService(new Intent(this, TestService.class));
        SharedPreferenceUtils.saveServiceState(this, false);
    }

    @Override
    public void onDutyOnOffSuccess(DriverStatusDetailMO response, DriverAppRequestType requestType) {
        // A missing or empty result counts as a failure, which puts the switch back to the saved
        // duty.
        if (response == null || response.getSaveDriverStatusdtlsResult() == null || response.getSaveDriverStatusdtlsResult().isEmpty()) {
            onDutyOnOffFailure(getResources().getString(R.string.response_error), requestType);
            return;
        }
        SaveDriverStatusdtlsResult result = response.getSaveDriverStatusdtlsResult().get(0);
        if (!"200".equals(result.getStatusCode())) {
            onDutyOnOffFailure(result.getStatusMessage(), requestType);
            return;
        }
        // The switch still shows the asked duty here, since only a failure resets it. That value
        // becomes the saved duty and chooses between starting and stopping the service.
        boolean onDuty = mDutySwitch.isChecked();
        SharedPreferenceUtils.saveDriverDuty(this, onDuty);
        if (onDuty) {
            startDutyService();
        } else {
            stopDutyService();
        }
        snackBarWithMesg(findViewById(android.R.id.content), result.getStatusMessage());
    }

    @Override
    public void onDutyOnOffFailure(String text, DriverAppRequestType requestType) {
        // Undoes the click: for example, if the saved duty is true and the driver switched off,
        // the switch goes back to on.
        mDutySwitch.setChecked(SharedPreferenceUtils.getDriverDuty(this));
        snackBarWithMesg(findViewById(android.R.id.content), text);
    }

    /**
     * A position from TestService: it is sent with the driver id, and the answer may hold an order.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Built for each reported position. resultCode is not read, and a missing latitude or
        // longitude key gives 0.0 from Bundle.getDouble.
        JSONObject request = new JSONObject();
        try {
            request.put("Drid", driverId);
            request.put("Latitude", String.valueOf(resultData.getDouble("latitude")));
            request.put("Longitude", String.valueOf(resultData.getDouble("longitude")));
            request.put("Deviceid", getAndroidId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mGetOrderController.getJobOrder(request);
        mGetOrderController.setOrderResponseListener(this);
    }

    /**
     * An offered (Booked) order is shown, once at a time. The driver's trip already under way is
     * saved and opens the trip screen, while this screen is in front. An answer with no order
     * changes nothing here.
     */
    @Override
    public void onGetOrderSuccess(TripDetailsMO response, DriverAppRequestType requestType) {
        if (response == null || response.getSaveCurrentLocationResult() == null || response.getSaveCurrentLocationResult().isEmpty()) {
            return;
        }
        SaveCurrentLocationResult order = response.getSaveCurrentLocationResult().get(0);
        if ("200".equals(order.getStatusCode()) && "Booked".equalsIgnoreCase(order.getPicupStatus())
                && (mOrderDialog == null || !mOrderDialog.isShowing())) {
            mOfferedOrder = response;
            showOrderDialog(order);
        } else if ("200".equals(order.getStatusCode()) && !"Booked".equalsIgnoreCase(order.getPicupStatus())
                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            SharedPreferenceUtils.saveTripDetailsMO(this, response);
            startActivity(new Intent(this, TripDetailsHomeActivity.class));
        }
    }

    @Override
    public void onGetOrderFailure(String text, DriverAppRequestType requestType) {
        snackBarWithMesg(findViewById(android.R.id.content), text);
    }

    private void showOrderDialog(SaveCurrentLocationResult order) {
        // A new dialog is built for each offer and cannot be cancelled, so it ends only through
        // Accept or Reject.
        mOrderDialog = new AlertDialog.Builder(this).create();
        View dialogView = getLayoutInflater().inflate(R.layout.order_dialog, null);
        mOrderDialog.setView(dialogView);
        mOrderDialog.setCancelable(false);
        ((TextView) dialogView.findViewById(R.id.order_pickup)).setText("Pick Up : " + order.getSourceAddress());
        ((TextView) dialogView.findViewById(R.id.order_delivery)).setText("Delivery : " + order.getDeliveryAddress());
        ((TextView) dialogView.findViewById(R.id.order_fare)).setText("Approx.Fare : " + order.getApxfare());
        dialogView.findViewById(R.id.btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptReject("Accept");
            }
        });
        dialogView.findViewById(R.id.btn_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptReject("Reject");
            }
        });
        mOrderDialog.show();
    }

    private void acceptReject(String status) {
        mOrderDialog.dismiss();
        // Kept here because onAcceptRejectSuccess has to know whether this was an accept.
        mAcceptRejectStatus = status;
        JSONObject request = new JSONObject();
        try {
            // The CRN id comes from the stored offer, so mOfferedOrder must be set before the
            // dialog is shown, as onGetOrderSuccess does.
            request.put("CRN_Id", mOfferedOrder.getSaveCurrentLocationResult().get(0).getCRNId());
            request.put("Drid", driverId);
            request.put("Deviceid", getAndroidId());
            request.put("Status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mAcceptRejectController.doAcceptReject(request);
        mAcceptRejectController.setIAcceptRejectResponseListener(this);
    }

    @Override
    public void onAcceptRejectSuccess(AcceptRejectMO response, DriverAppRequestType requestType) {
        if (response == null || response.getUpdatebookingDetailsResult() == null || response.getUpdatebookingDetailsResult().isEmpty()) {
            onAcceptRejectFailure(getResources().getString(R.string.response_error), requestType);
            return;
        }
        UpdatebookingDetailsResult result = response.getUpdatebookingDetailsResult().get(0);
        // Only an accept that the server confirms opens the trip screen. A confirmed Reject, or
        // any other status, only shows the server's message.
        if ("200".equals(result.getStatusCode()) && "Accept".equals(mAcceptRejectStatus)) {
            SharedPreferenceUtils.saveTripDetailsMO(this, mOfferedOrder);
            startActivity(new Intent(this, TripDetailsHomeActivity.class));
        } else {
            snackBarWithMesg(findViewById(android.R.id.content), result.getStatusMessage());
        }
    }

    @Override
    public void onAcceptRejectFailure(String text, DriverAppRequestType requestType) {
        snackBarWithMesg(findViewById(android.R.id.content), text);
    }
}
