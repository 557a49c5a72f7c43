/*
 * Shows one delivery trip as a five-step strip above a three-tab pager and lets the driver advance
 * the trip one step at a time. On create it binds the views, requests the driver's current order,
 * draws the strip from any trip cached in shared preferences, and hands that trip to the tab
 * adapter in a bundle. Tapping the single clickable step sends its status through
 * TripStatusController; after a success, the order is fetched again through
 * UpdateGetOrderController, and onGetOrderSuccess caches the new trip, redraws the strip and,
 * while the screen is active, rebuilds the tabs. Of the two updateTripStatus overloads, the one
 * taking a TripDetailsMO draws the strip and the one taking a status string sends it.
 */
package com.pelnenex.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.pelnenex.android.R;
import com.pelnenex.android.adapter.TabFragmentAdapter;
import com.pelnenex.android.controller.TripStatusController;
import com.pelnenex.android.controller.UpdateGetOrderController;
import com.pelnenex.android.interfaces.IGetOrderResponseListener;
import com.pelnenex.android.interfaces.ITripStatusResponseListener;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.SaveCurrentLocationResult;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;
import com.pelnenex.android.network.ResponseOutputMO.TripStatusMO;
import com.pelnenex.android.utils.CommonUtils;
import com.pelnenex.android.utils.ServicesCheck;
import com.pelnenex.android.utils.SharedPreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TripDetailsHomeActivity extends BaseActivity implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener, IGetOrderResponseListener, ITripStatusResponseListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar mToolbar;
    private TextView toolBarText;
    private Activity activity;
    private TabFragmentAdapter adapter;
    private ServicesCheck mServiceCheck;
    private String driverId;
    private TripDetailsMO mTripDetailsMo;
    /**
     * Stays null until a trip with at least one result entry is known. It carries the trip to the
     * tab adapter under the key TripDetailsMo, so setupTablayout may pass the adapter null.
     */
    private Bundle bundle = null;
    /**
     * Set true in onStart and onResume and false in onPause, onStop, onDestroy and back
     * navigation. onGetOrderSuccess rebuilds the pager adapter only while it is true.
     */
    public boolean active;
    private TripStatusController mTripStatusController;
    private UpdateGetOrderController mUpdateGetOrderController;
    /**
     * Shared by createJsonRequest and checkJobOrder. Each one replaces it with a new object before
     * filling it, so a body already handed to a controller is not changed by a later request.
     */
    private JSONObject mJsonObject;
    private Context mContext;
    private AlertDialog alert;
    public Fragment currentFragment;
    /**
     * Reassigned every time the amount dialog is built; the submit listener reads the current one.
     */
    private EditText amountInput;
    private ActionBar mCustomToolBar;
    private LatLng mLatLng;
    /**
     * Each of the five step layouts pairs a name text with a time text.
     * updateTripStatus(TripDetailsMO) decides which single layout, if any, is clickable.
     */
    @Bind(R.id.start_txt)
    public TextView startTxt;
    @Bind(R.id.start_time_txt)
    public TextView startTimeTxt;
    @Bind(R.id.start_layout)
    public LinearLayout startLayout;
    @Bind(R.id.reached_pickup_txt)
    public TextView reachedPickupTxt;
    @Bind(R.id.reached_pickup_time_txt)
    public TextView reachedPickupTimeTxt;
    @Bind(R.id.reached_pickup_layout)
    public LinearLayout reachedPickupLayout;
    @Bind(R.id.pickup_loaded_txt)
    public TextView pickupLoadedTxt;
    @Bind(R.id.pickup_loaded_time_txt)
    public TextView pickupLoadedTimeTxt;
    @Bind(R.id.pickup_loaded_layout)
    public LinearLayout pickupLoadedLayout;
    @Bind(R.id.reached_delivery_txt)
    public TextView reachedDeliveryTxt;
    @Bind(R.id.reached_delivery_time_txt)
    public TextView reachedDeliveryTimeTxt;
    @Bind(R.id.reached_delivery_layout)
    public LinearLayout reachedDeliveryLayout;
    @Bind(R.id.unloaded_txt)
    public TextView unloadedTxt;
    @Bind(R.id.unloaded_time_txt)
    public TextView unloadedTimeTxt;
    @Bind(R.id.unloaded_layout)
    public LinearLayout unloadedLayout;
    @Bind(R.id.horizontalscrolview)
    HorizontalScrollView horizontalscrolview;

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        active=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        active = false;
    }

    /**
     * Leaving this screen goes to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes any
     * activities stacked above an existing HomeActivity, and then finishes this one. The toolbar
     * arrow also comes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        active = false;
        Intent callLogin = new Intent(this, HomeActivity.class);
        callLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(callLogin);
        finish();
    }

    /**
     * Scrolls the strip to the given step's left and top position as its parent reports it once
     * the pending layout pass has placed it, so that it also works from onCreate.
     */
    private void setPosistionForScrollView(final LinearLayout layout) {
        horizontalscrolview.post(new Runnable() {
            @Override
            public void run() {
                int x = layout.getLeft();
                int y = layout.getTop();
                horizontalscrolview.scrollTo(x, y);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_details);
        // Binding has to come before initialiseData, because drawing a cached trip writes to the
        // bound views.
        ButterKnife.bind(this);
        activity = this;
        mContext = this;
        // initialiseData runs before setupTablayout so that the bundle built from a cached trip
        // already exists when the adapter is created.
        initialiseData();
        mToolbar = (Toolbar) findViewById(R.id.toolbarlayout);
        toolBarText = (TextView) findViewById(R.id.toolbarlayouttxt);
        toolBarText.setText("Trip Details");
        // The base-class toolbar setup and setSupportActionBar both enable the up arrow. The
        // navigation listener below sends it to onBackPressed instead of the default up behaviour.
        mCustomToolBar = super.setUpToolBar(mToolbar);
        mCustomToolBar.setDisplayHomeAsUpEnabled(true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        setupTablayout();
    }

    /**
     * driverId is read first because checkJobOrder sends nothing when it is empty. The order
     * request is only sent here and its reply is handled in onGetOrderSuccess; the strip is first
     * drawn from the trip last saved in shared preferences.
     */
    private void initialiseData() {
        driverId = SharedPreferenceUtils.getDriverId(mContext);
        mServiceCheck = new ServicesCheck();
        mUpdateGetOrderController = UpdateGetOrderController.getInstance(mContext);
        mTripStatusController = TripStatusController.getInstance(mContext);
        mTripDetailsMo = new TripDetailsMO();
        checkJobOrder();
        mTripDetailsMo = SharedPreferenceUtils.getTripDetailsMO(mContext);
        // A missing trip, or one with no result entries, counts as no trip: the strip keeps its
        // layout defaults and bundle stays null.
        if (mTripDetailsMo != null && mTripDetailsMo.getSaveCurrentLocationResult() != null && mTripDetailsMo.getSaveCurrentLocationResult().size() > 0) {
            updateTripStatus(mTripDetailsMo);
            bundle = new Bundle();
            bundle.putSerializable("TripDetailsMo", mTripDetailsMo);
        }
    }

    /**
     * Draws the first result entry. It copies the five step names and times into the strip. From
     * the pickup status it makes only the next step clickable, colours done steps
     * register_btn_color and pending steps colorPrimaryDark, and scrolls to the last done step.
     * The statuses Unload and closed, and any status not listed, open
     * TripCompletionSummaryActivity with the trip's CRN id and finish this screen.
     */
    private void updateTripStatus(TripDetailsMO mTripDetailsMo) {
        SaveCurrentLocationResult tripMo = mTripDetailsMo.getSaveCurrentLocationResult().get(0);
        startTxt.setText(tripMo.getStartBtnName().toString().trim());
        startTimeTxt.setText(tripMo.getStartDate().toString().trim());
        reachedPickupTxt.setText(tripMo.getReachPickPointBtnName().toString().trim());
        reachedPickupTimeTxt.setText(tripMo.getReachPickPointDate().toString().trim());
        pickupLoadedTxt.setText(tripMo.getWayToDeliveryBtnName().toString().trim());
        pickupLoadedTimeTxt.setText(tripMo.getWayToDeliveryDate().toString().trim());
        reachedDeliveryTxt.setText(tripMo.getReachDeliveryPointBtnName().toString().trim());
        reachedDeliveryTimeTxt.setText(tripMo.getReachDeliveryPointDate().toString().trim());
        unloadedTxt.setText(tripMo.getUnloadBtnName().toString().trim());
        unloadedTimeTxt.setText(tripMo.getUnloadDate().toString().trim());
        // Every step starts unclickable, so the Unload, closed and fallback branches leave the
        // strip inert.
        startLayout.setClickable(false);
        reachedPickupLayout.setClickable(false);
        pickupLoadedLayout.setClickable(false);
        reachedDeliveryLayout.setClickable(false);
        unloadedLayout.setClickable(false);
        // Statuses are trimmed and compared ignoring case. Confirmed or Booked means no step is
        // done yet, so only the start step is clickable and every name has the pending colour.
        if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Confirmed") || tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Booked")) {
            startLayout.setClickable(true);
            reachedPickupLayout.setClickable(false);
            pickupLoadedLayout.setClickable(false);
            reachedDeliveryLayout.setClickable(false);
            unloadedLayout.setClickable(false);
            startTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            reachedPickupTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            pickupLoadedTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            reachedDeliveryTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            unloadedTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Start")) {
            startLayout.setClickable(false);
            reachedPickupLayout.setClickable(true);
            pickupLoadedLayout.setClickable(false);
            reachedDeliveryLayout.setClickable(false);
            unloadedLayout.setClickable(false);
            startTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            reachedPickupTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            pickupLoadedTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            reachedDeliveryTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            unloadedTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            setPosistionForScrollView(startLayout);
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("ReachPickPoint")) {
            startLayout.setClickable(false);
            reachedPickupLayout.setClickable(false);
            pickupLoadedLayout.setClickable(true);
            reachedDeliveryLayout.setClickable(false);
            unloadedLayout.setClickable(false);
            startTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            reachedPickupTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            pickupLoadedTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            reachedDeliveryTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            unloadedTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            setPosistionForScrollView(reachedPickupLayout);
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("WayToDelivery")) {
            startLayout.setClickable(false);
            reachedPickupLayout.setClickable(false);
            pickupLoadedLayout.setClickable(false);
            reachedDeliveryLayout.setClickable(true);
            unloadedLayout.setClickable(false);
            startTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            reachedPickupTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            pickupLoadedTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            reachedDeliveryTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            unloadedTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            setPosistionForScrollView(pickupLoadedLayout);
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("ReachDeliveryPoint")) {
            startLayout.setClickable(false);
            reachedPickupLayout.setClickable(false);
            pickupLoadedLayout.setClickable(false);
            reachedDeliveryLayout.setClickable(false);
            unloadedLayout.setClickable(true);
            startTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            reachedPickupTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            pickupLoadedTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            reachedDeliveryTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            unloadedTxt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            setPosistionForScrollView(reachedDeliveryLayout);
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Unload")) {
            startLayout.setClickable(false);
            reachedPickupLayout.setClickable(false);
            pickupLoadedLayout.setClickable(false);
            reachedDeliveryLayout.setClickable(false);
            unloadedLayout.setClickable(false);
            startTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            reachedPickupTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            pickupLoadedTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            reachedDeliveryTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            unloadedTxt.setTextColor(getResources().getColor(R.color.register_btn_color));
            setPosistionForScrollView(unloadedLayout);
            Intent callInVoice = new Intent(this, TripCompletionSummaryActivity.class);
            callInVoice.putExtra("CRNID", mTripDetailsMo.getSaveCurrentLocationResult().get(0).getCRNId().toString().trim());
            callInVoice.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(callInVoice);
            finish();
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("closed")) {
            Intent callInVoice = new Intent(this, TripCompletionSummaryActivity.class);
            callInVoice.putExtra("CRNID", mTripDetailsMo.getSaveCurrentLocationResult().get(0).getCRNId().toString().trim());
            callInVoice.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(callInVoice);
            finish();
        } else {
            Intent callInVoice = new Intent(this, TripCompletionSummaryActivity.class);
            callInVoice.putExtra("CRNID", mTripDetailsMo.getSaveCurrentLocationResult().get(0).getCRNId().toString().trim());
            callInVoice.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(callInVoice);
            finish();
        }
    }


    /**
     * Adds three tabs with custom views and keeps the pager and tabs in step both ways: swiping a
     * page updates the selected tab through TabLayoutOnPageChangeListener, and tapping a tab sets
     * the pager item. The adapter receives the tab count (three) and the current bundle, which may
     * be null.
     */
    private void setupTablayout() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tab_trip_details));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tab_view_map));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tab_show_route));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), this, bundle);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Each step handler sends the status of the step it stands for with amount "0". Only the
     * unload step asks for an amount first.
     */
    @OnClick(R.id.start_layout)
    public void onClickStartBtn() {

        updateTripStatus("Start", "0");
    }

    @OnClick(R.id.reached_pickup_layout)
    public void onClickReachedPickUpBtn() {

        updateTripStatus("ReachPickPoint", "0");
    }

    @OnClick(R.id.pickup_loaded_layout)
    public void onClickPickUpLoadedBtn() {

        updateTripStatus("WayToDelivery", "0");
    }

    @OnClick(R.id.reached_delivery_layout)
    public void onClickReachedDeliveryBtn() {
        updateTripStatus("ReachDeliveryPoint", "0");

    }

    @OnClick(R.id.unloaded_layout)
    public void onClickUnLoadedBtn() {
        showAmountDialog();


    }

    /**
     * Works only when mobile data or Wi-Fi is enabled. It shows a dialog that cannot be cancelled;
     * its submit button closes the dialog and sends Unload with the entered amount. Without either
     * connection, a snackbar asks the driver to check the connection.
     */
    private void showAmountDialog() {
        if (mServiceCheck.isMobileDataEnabled(mContext) || mServiceCheck.isWifiEnabled(mContext)) {
            alert = new AlertDialog.Builder(mContext).create();
            LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View dialogView = factory.inflate(R.layout.amount_layout, null);
            alert.setView(dialogView);
            Button submit = (Button) dialogView.findViewById(R.id.btn_submit);
            alert.setCancelable(false);
            amountInput = (EditText) dialogView.findViewById(R.id.input_mobile);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tollorOtherAmount = "0";
                    // Blank input is sent as "0"; any other input is sent as typed after trimming,
                    // so " 120 " becomes "120".
                    if (amountInput.getText().toString().trim().isEmpty()) {
                        tollorOtherAmount = "0";
                    } else {
                        tollorOtherAmount = amountInput.getText().toString().trim();
                    }
                    // The dialog is closed before the status is sent, so the snackbar or redraw
                    // that follows is not hidden behind it.
                    alert.dismiss();
                    updateTripStatus("Unload", tollorOtherAmount);
                }
            });
            alert.show();
        } else {
            snackBarWithMesg(activity.findViewById(android.R.id.content), "Please check your internet connections");
        }
    }

    /**
     * Does nothing when no trip with a result entry is loaded or when driverId is empty, and shows
     * a snackbar when there is no mobile data or Wi-Fi. The request uses the CRN id of the first
     * result entry. This activity is registered to get the reply through onTripStatusSuccess or
     * onTripStatusFailure.
     */
    private void updateTripStatus(String eventStatus, String amount) {
        if (mTripDetailsMo != null && mTripDetailsMo.getSaveCurrentLocationResult() != null && mTripDetailsMo.getSaveCurrentLocationResult().size() > 0) {
            if (mServiceCheck.isMobileDataEnabled(mContext) || mServiceCheck.isWifiEnabled(mContext)) {
                if (!driverId.isEmpty()) {
                    mTripStatusController.updateTripStatus(createJsonRequest(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getCRNId().toString().trim(), eventStatus, amount));
                    mTripStatusController.setITripStatusResponseListener(this);
                }
            } else {
                snackBarWithMesg(activity.findViewById(android.R.id.content), "Please check your internet connections");
            }
        }
    }

    /**
     * Builds the status body with every value as a string: CRN_Id, Deviceid, Drid, PickupStatus,
     * Latitude, Longitude and Amount. Latitude and longitude go through String.valueOf, so a
     * latitude of 12.5 is sent as "12.5". A JSONException is caught and the object is returned
     * with the keys put so far.
     */
    private JSONObject createJsonRequest(String CRNId, String pickStatus, String amount) {
        mJsonObject = new JSONObject();
        try {
            mJsonObject.put("CRN_Id", CRNId);
            mJsonObject.put("Deviceid", getAndroidId());
            mJsonObject.put("Drid", driverId);
            mJsonObject.put("PickupStatus", pickStatus);
            mJsonObject.put("Latitude", String.valueOf(latitude));
            mJsonObject.put("Longitude", String.valueOf(longitude));
            mJsonObject.put("Amount", amount);
        } catch (JSONException e) {
        }
        Log.d("TripStatusRequest", mJsonObject.toString());
        return mJsonObject;
    }

    @Override
    public void onTripStatusFailure(String message, DriverAppRequestType reqType) {
        snackBarWithMesg(activity.findViewById(android.R.id.content), message);
    }

    /**
     * A non-null reply does not redraw the strip itself. It requests the order again, so the strip
     * is redrawn from the server's trip in onGetOrderSuccess. A null reply shows an error
     * snackbar.
     */
    @Override
    public void onTripStatusSuccess(TripStatusMO tripStatusMO, DriverAppRequestType reqType) {
        Log.d("onTripStatusSuccess", String.valueOf(tripStatusMO));
        if (tripStatusMO != null) {
            checkJobOrder();
        } else {
            snackBarWithMesg(activity.findViewById(android.R.id.content), "Some things went wrong");
        }
    }

    /**
     * Decides connectivity from CommonUtils.isConnected, not ServicesCheck. With an empty driverId
     * nothing is sent and no message appears. The body carries Drid, Latitude, Longitude and
     * Deviceid, all as strings.
     */
    private void checkJobOrder() {
        if (CommonUtils.isConnected) {
            if (!driverId.isEmpty()) {
                try {
                    mJsonObject = new JSONObject();
                    mJsonObject.put("Drid", driverId);
                    mJsonObject.put("Latitude", String.valueOf(latitude));
                    mJsonObject.put("Longitude", String.valueOf(longitude));
                    mJsonObject.put("Deviceid", getAndroidId());
                } catch (JSONException e) {
                }
                Log.d("checkJobOrder", mJsonObject.toString());
                mUpdateGetOrderController.getJobOrder(mJsonObject);
                mUpdateGetOrderController.setOrderResponseListener(this);
            }
        } else {
            snackBarWithMesg(activity.findViewById(android.R.id.content), "Please check your internet connections");
        }
    }

    @Override
    public void onGetOrderFailure(String message, DriverAppRequestType reqType) {
        snackBarWithMesg(activity.findViewById(android.R.id.content), message);
    }

    /**
     * Accepts the reply only when its first result entry has a status code of "200", trimmed and
     * compared ignoring case. It then saves the trip to shared preferences so the next onCreate
     * draws it, rebuilds the bundle, redraws the strip and refreshes the tabs. A null reply or any
     * other code shows a no-order snackbar.
     */
    @Override
    public void onGetOrderSuccess(TripDetailsMO tripDetailsMO, DriverAppRequestType reqType) {
        Log.d("onTripStatusSuccess", String.valueOf(tripDetailsMO));
        if (tripDetailsMO != null) {
            mTripDetailsMo = tripDetailsMO;
            if (mTripDetailsMo.getSaveCurrentLocationResult().get(0).getStatusCode() != null && mTripDetailsMo.getSaveCurrentLocationResult().get(0).getStatusCode().toString().trim().equalsIgnoreCase("200")) {
                SharedPreferenceUtils.saveTripDetailsMO(mContext, mTripDetailsMo);
                bundle = new Bundle();
                bundle.putSerializable("TripDetailsMo", mTripDetailsMo);
                updateTripStatus(mTripDetailsMo);
                // While active, a new adapter carrying the new bundle replaces the old one. Page
                // listeners are cleared before one is added again, so the listener added in
                // setupTablayout does not remain alongside the new one. Reselecting a tab also
                // moves the pager here.
                if (active) {
                    adapter = new TabFragmentAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), this, bundle);
                    viewPager.setAdapter(adapter);
                    viewPager.clearOnPageChangeListeners();
                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            viewPager.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                            viewPager.setCurrentItem(tab.getPosition());
                        }
                    });

                }
                // Runs whether or not the screen is active. When inactive, only the existing
                // adapter is notified, and it was created with the earlier bundle.
                adapter.notifyDataSetChanged();
            } else {
                snackBarWithMesg(activity.findViewById(android.R.id.content), "No Order Found.Please try later..");
            }
        } else {
            snackBarWithMesg(activity.findViewById(android.R.id.content), "No Order Found.Please try later..");
        }
    }

    /**
     * A cancel or dismiss reported to these listeners finishes this activity.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }
}
