/*
 * Shows the details of one trip. onCreate takes a serialized TripDetailsMO from the fragment
 * arguments. onCreateView inflates the layout, binds the views, parses the pickup and delivery
 * coordinates, then fills the text views from the first SaveCurrentLocationResult. Tapping either
 * contact icon dials the matching phone number. The IDirectionsEntities route callbacks are
 * implemented empty, so route results delivered here have no effect.
 */
package com.pelnenex.android.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.pelnenex.android.R;
import com.pelnenex.android.controller.RoutePathController;
import com.pelnenex.android.interfaces.IDirectionsEntities;
import com.pelnenex.android.network.ResponseOutputMO.SaveCurrentLocationResult;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;
import com.pelnenex.android.path.DirectionMO;
import com.pelnenex.android.utils.Alertdialogs;
import com.pelnenex.android.utils.MyGPSTracker;
import com.pelnenex.android.utils.ServicesCheck;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Timer;

public class TripDetailsFragment extends Fragment implements IDirectionsEntities
{
    Timer timer = new Timer();
    private String url;
    private MyGPSTracker mMyGPSTracker;
    private ServicesCheck mServiceCheck;
    private Activity mActivity;
    /**
     * Set only by initializeData. PICKUP_LOCATION and DROP_LOCATION stay null when their source
     * string has no comma.
     */
    private LatLng PICKUP_LOCATION, DROP_LOCATION, CURRENT_LOCATION;
    private SaveCurrentLocationResult tripDetails;
    private Bundle bundle;
    private Alertdialogs mAlertdialogs;
    private RoutePathController mRoutePathController;
    private Bundle mSavedInstanceState;
    /**
     * Bound fields are package-private so the ViewBinder in this package can assign them directly.
     * They are valid only between onCreateView and onDestroyView.
     */
    @Bind(R.id.cnr_id)
    TextView mCNRID;
    @Bind(R.id.approx_fare)
    TextView mApproxFare;
    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.distance)
    TextView mDistance;
    @Bind(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    @Bind(R.id.date_time)
    TextView mDateTime;
    @Bind(R.id.pickup_contact_person)
    TextView mPickupContactPerson;
    @Bind(R.id.pickup_contact_number)
    ImageView mPickupContactNumber;
    @Bind(R.id.pick_up_address)
    TextView mPickUpAddress;
    @Bind(R.id.pickup_location_trip_layout)
    LinearLayout mPickupLocationTripLayout;
    @Bind(R.id.delivery_contact_person)
    TextView mDeliveryContactPerson;
    @Bind(R.id.delivery_contact_number)
    ImageView mDeliveryContactNumber;
    @Bind(R.id.delivery_address)
    TextView mDeliveryAddress;
    @Bind(R.id.drop_location_trip_layout)
    LinearLayout mDropLocationTripLayout;
    /**
     * Every reader uses element 0 of getSaveCurrentLocationResult(), so the list must hold at
     * least one entry.
     */
    public TripDetailsMO mTripDetailsMo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Callers must put a TripDetailsMO under the key "TripDetailsMo" in the arguments before
        // the fragment is created. initializeData, initUI and onClick use it without a null check.
        bundle = getArguments();
        if (bundle != null)
        {
            mTripDetailsMo = (TripDetailsMO) bundle.getSerializable("TripDetailsMo");
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.trip_details_fragment_container, container, false);
        mSavedInstanceState = savedInstanceState;
        mActivity = getActivity();
        // Binding has to come before initUI, which writes straight into the bound text views.
        ButterKnife.bind(this, view);
        mRoutePathController = RoutePathController.getInstance(getActivity());
        mAlertdialogs = new Alertdialogs(getActivity());
        mMyGPSTracker = new MyGPSTracker(getActivity());
        mServiceCheck = new ServicesCheck();
        // initializeData and initUI both depend on mTripDetailsMo having been read in onCreate.
        initializeData();
        initUI(view);
        return view;
    }

    private void initializeData()
    {
        // Reads the static coordinates held on MyGPSTracker at this moment, after the tracker
        // instance above has been constructed.
        CURRENT_LOCATION = new LatLng(MyGPSTracker.latitude, MyGPSTracker.longitude);
        // The point is "lat,lng", for example "12.97,77.59", which becomes tokens "12.97" and
        // "77.59" and so LatLng(12.97, 77.59). Tokens after the second are ignored, and a
        // non-numeric token makes Double.parseDouble throw NumberFormatException.
        if (mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupPoint().contains(","))
        {
            StringTokenizer tokens = new StringTokenizer(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupPoint(), ",");
            String lat = tokens.nextToken();
            String lng = tokens.nextToken();
            PICKUP_LOCATION = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }
        if (mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryPoint().contains(","))
        {
            StringTokenizer tokens = new StringTokenizer(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryPoint(), ",");
            String lat = tokens.nextToken();
            String lng = tokens.nextToken();
            DROP_LOCATION = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }
    }

    public void initUI(View v)
    {
        // Kept in a field so the displayed record is the same element 0 that onClick later reads.
        tripDetails = mTripDetailsMo.getSaveCurrentLocationResult().get(0);
        mCNRID.setText("CRN ID : " + tripDetails.getCRNId().toString().trim());
        mApproxFare.setText("Approx.Fare :" + tripDetails.getApxfare().toString().trim());
        // The trip distance is "distance/time", so "12 km/30 min" puts "12 km" in mDistance and
        // "30 min" in mTime. Without a '/', both views keep their layout text.
        if (tripDetails.getTripDistance().contains("/"))
        {
            StringTokenizer tokens = new StringTokenizer(tripDetails.getTripDistance(), "/");
            String distance = tokens.nextToken();
            String time = tokens.nextToken();
            mTime.setText(time.toString().trim());
            mDistance.setText(distance.toString().trim());
        }
        mDateTime.setText(tripDetails.getPickupDateTime().toString().trim());
        mPickupContactPerson.setText(tripDetails.getPickupContactPerson().toString().trim());
        mPickUpAddress.setText(tripDetails.getSourceAddress().toString().trim());
        mDeliveryContactPerson.setText(tripDetails.getDeliverContactPerson().toString().trim());
        mDeliveryAddress.setText(tripDetails.getDeliveryAddress().toString().trim());
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the bound fields, so nothing may touch them after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.pickup_contact_number, R.id.delivery_contact_number})
    public void onClick(View view)
    {
        // Both icons share this handler, bound by @OnClick, and the view id selects whose number
        // is dialled.
        switch (view.getId())
        {
            case R.id.pickup_contact_number:
                // An empty pickup number means the tap does nothing. The number is trimmed before
                // being passed on.
                if (!mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupMobile().isEmpty())
                {
                    makeCall(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupMobile().toString().trim());
                }
                break;
            case R.id.delivery_contact_number:
                // Same rule for the delivery side, using getDeliverMobileNo.
                if (!mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliverMobileNo().isEmpty())
                {
                    makeCall(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliverMobileNo().toString().trim());
                }
                break;
        }
    }

    private void makeCall(String phoneNumber)
    {
        // Guards again because makeCall takes any string. A null or empty number does nothing.
        if (phoneNumber != null && !phoneNumber.isEmpty())
        {
            // ACTION_CALL dials straight away and needs the CALL_PHONE permission, so the first
            // tap asks for it and a tap once it is granted dials.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            {
                // Request code 1 is the only one this fragment uses.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // A trimmed number such as "9876543210" becomes the URI "tel:9876543210".
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(callIntent);
        }
    }

    /**
     * Left empty, so route data delivered to this fragment is discarded.
     */
    @Override
    public void setRouteEnties(List<List<HashMap<String, String>>> routes)
    {

    }

    /**
     * Left empty as well, so a direction result delivered here is ignored.
     */
    @Override
    public void setRouteDirection(DirectionMO directionMO)
    {

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Clear the support Fragment's private child fragment manager via reflection
        try
        {
            // The lookup uses Fragment.class rather than getClass(), because getDeclaredField does
            // not search superclasses and the field is declared on the support Fragment.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // Setting it to null drops this fragment's reference to its child fragment manager
            // once it is detached.
            childFragmentManager.set(this, null);
        }
        catch (NoSuchFieldException e)
        {
        }
        catch (IllegalAccessException e)
        {
        }
    }
}
