/*
 * Shows one trip's details and the driving route for its current stage. onCreate reads a
 * TripDetailsMO from the arguments under "TripDetailsMo". onCreateView fills the labels from the
 * first SaveCurrentLocationResult, parses the pickup and delivery points into LatLng values,
 * builds a Directions URL and passes it to the RoutePathController. The controller answers through
 * the IDirectionsEntities callback setRouteDirection, which fills the distance/time label and the
 * step list. The arguments must be set before the view is created, and the result list must hold
 * at least one entry.
 */
package com.pelnenex.android.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.pelnenex.android.R;
import com.pelnenex.android.adapter.MyAdapter;
import com.pelnenex.android.controller.RoutePathController;
import com.pelnenex.android.interfaces.IDirectionsEntities;
import com.pelnenex.android.network.ResponseOutputMO.SaveCurrentLocationResult;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;
import com.pelnenex.android.path.DirectionMO;
import com.pelnenex.android.services.TestService;
import com.pelnenex.android.utils.CommonUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class ShowRouteFragments extends Fragment implements IDirectionsEntities {

    @Bind(R.id.cnr_id)
    TextView cnrId;
    @Bind(R.id.source_address)
    TextView sourceAddress;
    @Bind(R.id.destination_address)
    TextView destinationAddress;
    @Bind(R.id.time_distance)
    TextView timeDistance;

    /**
     * Obtained in onCreateView from RoutePathController.getInstance; this fragment registers
     * itself on it as the result listener.
     */
    public RoutePathController mRoutePathController;
    private Bundle mSavedInstanceState;
    private DirectionMO mDirectionMO;
    private RecyclerView recyclerView;
    private Bundle bundle;
    private TripDetailsMO mTripDetailsMo;
    private MyAdapter mAdapter;
    private String OriDest;
    private String url;
    /**
     * CURRENT_LOCATION is read from TestService's static coordinates when the view is built.
     * PICKUP_LOCATION and DROP_LOCATION are parsed from the trip and stay null when their string
     * has neither a comma nor a space.
     */
    private LatLng CURRENT_LOCATION, PICKUP_LOCATION, DROP_LOCATION;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = this.getArguments();
        // When there are no arguments, mTripDetailsMo stays null, and onCreateView relies on it
        // having been set.
        if (bundle != null) {
            mTripDetailsMo = (TripDetailsMO) bundle.getSerializable("TripDetailsMo");
        }



    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.show_route_fragments, container, false);
        mSavedInstanceState = savedInstanceState;
        mRoutePathController = RoutePathController.getInstance(getActivity());
        mDirectionMO = new DirectionMO();
        // Binding must come before the setText calls below, because it is what assigns cnrId,
        // sourceAddress and destinationAddress.
        ButterKnife.bind(this, mRootView);

        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cnrId.setText("CRN ID : " + mTripDetailsMo.getSaveCurrentLocationResult().get(0).getCRNId().toString());
        sourceAddress.setText("Pick Up Location : " + mTripDetailsMo.getSaveCurrentLocationResult().get(0).getSourceAddress().toString());
        destinationAddress.setText("Drop Point Location : " + mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryAddress().toString());


        CURRENT_LOCATION = new LatLng(TestService.latitude, TestService.longitude);

        // Points arrive as "lat,lng" or "lat lng"
        if (mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupPoint().contains(",")) {
            // The comma is tested first, so "12.97, 77.59" splits into "12.97" and " 77.59", and
            // parseDouble trims the space. Only the first two tokens are read, so "12.97 77.59 0"
            // gives (12.97, 77.59).
            StringTokenizer tokens = new StringTokenizer(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupPoint(), ",");
            String lat = tokens.nextToken();
            String lng = tokens.nextToken();
            PICKUP_LOCATION = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } else if (mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupPoint().contains(" ")) {
            StringTokenizer tokens = new StringTokenizer(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupPoint(), " ");
            String lat = tokens.nextToken();
            String lng = tokens.nextToken();
            PICKUP_LOCATION = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } else {
            PICKUP_LOCATION = null;
        }
        // The delivery point is parsed into DROP_LOCATION by the same rules as the pickup point.
        if (mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryPoint().contains(",")) {
            StringTokenizer tokens = new StringTokenizer(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryPoint(), ",");
            String lat = tokens.nextToken();
            String lng = tokens.nextToken();
            DROP_LOCATION = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } else if (mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryPoint().contains(" ")) {
            StringTokenizer tokens = new StringTokenizer(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryPoint(), " ");
            String lat = tokens.nextToken();
            String lng = tokens.nextToken();
            DROP_LOCATION = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } else {
            DROP_LOCATION = null;
        }

        // Called only here, so each created view requests the route once.
        getRouteDirection();

        return mRootView;
    }


    private void getRouteDirection() {
        // Nothing is requested while CommonUtils.isConnected is false, which leaves the distance
        // label and the list empty. The listener is set right after parseDirection starts the
        // request.
        if (CommonUtils.isConnected) {
            mRoutePathController.parseDirection(getMapsApiDirectionsUrl(CURRENT_LOCATION, PICKUP_LOCATION, DROP_LOCATION));
            mRoutePathController.setmIDirectionsEntities(this);
        }
    }


    private String getMapsApiDirectionsUrl(LatLng mLatLng, LatLng PICKUP_LOCATION, LatLng DROP_LOCATION) {
        // The status, trimmed and compared without case, picks the leg. Confirmed, Booked, Start
        // and ReachPickPoint route from the current location to pickup; WayToDelivery,
        // ReachDeliveryPoint and Unload route from it to drop; any other status routes pickup to
        // drop. Example: status " start ", current (1.0,2.0) and pickup (3.0,4.0) give
        // "origin=1.0,2.0&destination=3.0,4.0".
        SaveCurrentLocationResult tripMo = mTripDetailsMo.getSaveCurrentLocationResult().get(0);
        String OriDest = "";
        if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Confirmed")) {
            if (PICKUP_LOCATION != null)
                OriDest = "origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + PICKUP_LOCATION.latitude + "," + PICKUP_LOCATION.longitude;
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Booked")) {
            if (PICKUP_LOCATION != null)
                OriDest = "origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + PICKUP_LOCATION.latitude + "," + PICKUP_LOCATION.longitude;
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Start")) {
            if (PICKUP_LOCATION != null)
                OriDest = "origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + PICKUP_LOCATION.latitude + "," + PICKUP_LOCATION.longitude;
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("ReachPickPoint")) {
            if (PICKUP_LOCATION != null)
                OriDest = "origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + PICKUP_LOCATION.latitude + "," + PICKUP_LOCATION.longitude;
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("WayToDelivery")) {
            if (DROP_LOCATION != null)
                OriDest = "origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + DROP_LOCATION.latitude + "," + DROP_LOCATION.longitude;
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("ReachDeliveryPoint")) {
            if (DROP_LOCATION != null)
                OriDest = "origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + DROP_LOCATION.latitude + "," + DROP_LOCATION.longitude;
        } else if (tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Unload")) {
            if (DROP_LOCATION != null)
                OriDest = "origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + DROP_LOCATION.latitude + "," + DROP_LOCATION.longitude;
        } else {
            if (PICKUP_LOCATION != null && DROP_LOCATION != null)
                OriDest = "origin=" + PICKUP_LOCATION.latitude + "," + PICKUP_LOCATION.longitude + "&destination=" + DROP_LOCATION.latitude + "," + DROP_LOCATION.longitude;
        }

        // The base address can be overridden with the directions.url system property. When the
        // needed point is null, OriDest stays empty and the query starts "?&sensor=false", with no
        // origin or destination.
        url = System.getProperty("directions.url", "https://maps.googleapis.com/maps/api/directions/json") + "?" + OriDest + "&sensor=false&units=metric&mode=driving";
        return url;

    }


    @Override
    public void setRouteDirection(DirectionMO directionMO) {
        // A null result is ignored; otherwise the first leg of the first route supplies the
        // distance and duration texts. Any exception, such as an empty route list or a null
        // timeDistance after onDestroyView, is caught and skips the rest of the block.
        mDirectionMO = directionMO;
        if (mDirectionMO != null) {
            try {
                timeDistance.setText("Distance & Time : " + mDirectionMO.getRoutes().get(0).getLegs().get(0).getDistance().getText().toString() + " / " + mDirectionMO.getRoutes().get(0).getLegs().get(0).getDuration().getText().toString());
                // A new adapter is built for each response instead of updating an existing one.
                mAdapter = new MyAdapter(directionMO);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

                recyclerView.setItemAnimator(new DefaultItemAnimator());
            } catch (Exception e) {

            }
        }

    }

    /**
     * Empty; this fragment uses only the DirectionMO callback.
     */
    @Override
    public void setRouteEnties(List<List<HashMap<String, String>>> routes) {

    }



    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the support Fragment's private mChildFragmentManager to null by reflection
            // after detach. If the field is absent or cannot be written, the exception is ignored
            // and detach completes normally.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound TextViews, so view fields must not be used after this point.
        ButterKnife.unbind(this);
    }
}
