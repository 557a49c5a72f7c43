/*
 * Shows one trip on a map and lets the driver open turn-by-turn navigation. onCreate reads the
 * trip from the fragment arguments. onCreateView binds views, parses the pickup and delivery
 * coordinates of the first trip entry, then sets up the MapView and asks RoutePathController for
 * driving directions. The route arrives back through setRouteEnties, which draws it as a polyline.
 * Both the directions request and the navigation button choose origin and destination from the
 * same pickup-status rules, so a change to one set of rules should be made to the other.
 */
package com.pelnenex.android.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.pelnenex.android.R;
import com.pelnenex.android.controller.RoutePathController;
import com.pelnenex.android.interfaces.IDirectionsEntities;
import com.pelnenex.android.network.ResponseOutputMO.SaveCurrentLocationResult;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;
import com.pelnenex.android.path.DirectionMO;
import com.pelnenex.android.services.TestService;
import com.pelnenex.android.utils.CommonUtils;
import com.pelnenex.android.utils.ServicesCheck;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

public class ViewMapFragments extends Fragment implements IDirectionsEntities {

    /**
     * Created in initUI. Its lifecycle calls are forwarded from this fragment's own callbacks.
     */
    private MapView mMapView;
    private GoogleMap mGoogleMap;
    private View view;
    /**
     * Filled by initializeData, and null when the stored text has neither a comma nor a space. A
     * null target makes the status branches below skip their route.
     */
    private LatLng PICKUP_LOCATION,DROP_LOCATION;
    /**
     * Snapshot of the driver's position, read from TestService's static fields when the view is
     * created and not refreshed afterwards.
     */
    private LatLng mLatLng;
    /**
     * Kept so initUI can hand it to mMapView.onCreate.
     */
    private Bundle mSavedInstanceState;
    private Snackbar mSnackbar;
    private Bundle bundle;
    private RoutePathController mRoutePathController;
    private PolylineOptions polyLineOptions;
    private ArrayList<LatLng > points;
    private ServicesCheck mServiceCheck;
    /**
     * Holds the last directions URL built by getMapsApiDirectionsUrl.
     */
    public String url;
    private TripDetailsMO mTripDetailsMo;
    @Bind(R.id.crnId) TextView mCRNId;
    private Button startNavigation;
    private Marker mMarker;

    public ViewMapFragments() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs its host's lifecycle forwarded. onCreate reaches it from initUI and
        // onDestroy from this fragment's onDestroy.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment restored with its activity can be removed before it ever had a view.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller is expected to pass the trip under the key "TripDetailsMo". Without
        // arguments, mTripDetailsMo stays null.
        bundle = getArguments();
        if (bundle!=null){
            mTripDetailsMo=(TripDetailsMO) bundle.getSerializable("TripDetailsMo");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.show_map_fragments, container, false);
        mSavedInstanceState = savedInstanceState;
        // Binding has to happen before initUI, which writes the CRN label into mCRNId.
        ButterKnife.bind(this, view);
        mRoutePathController = RoutePathController.getInstance(getActivity());
        mServiceCheck = new ServicesCheck();
        // initializeData must run before initUI, because the URL and the click handler read
        // mLatLng and both parsed locations.
        initializeData();
        initUI(view);

        return view;
    }


    // Parses the pickup and delivery points ("lat,lng" or "lat lng") of the first trip entry.
    private void initializeData() {
        // Current location comes from TestService's static latitude and longitude at this moment.
        mLatLng=new LatLng(TestService.latitude,TestService.longitude);
        // A comma is tried first. "12.97,77.59" gives lat 12.97 and lng 77.59, and "12.97, 77.59"
        // also works because Double.parseDouble ignores the leading space. Only the first two
        // tokens are used.
        if(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupPoint().contains(",")){

            StringTokenizer tokens = new StringTokenizer(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupPoint(), ",");
            String lat = tokens.nextToken();
            String lng = tokens.nextToken();
            PICKUP_LOCATION = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }else if(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupPoint().contains(" ")){
            StringTokenizer tokens = new StringTokenizer(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getPickupPoint(), " ");
            String lat = tokens.nextToken();
            String lng = tokens.nextToken();
            PICKUP_LOCATION = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }else{
            // With no separator there is no usable point.
            PICKUP_LOCATION=null;
        }
        // The delivery point is parsed by the same rules as the pickup point.
        if(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryPoint().contains(",")){

            StringTokenizer tokens = new StringTokenizer(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryPoint(), ",");
            String lat = tokens.nextToken();
            String lng = tokens.nextToken();
            DROP_LOCATION = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }else if(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryPoint().contains(" ")){
            StringTokenizer tokens = new StringTokenizer(mTripDetailsMo.getSaveCurrentLocationResult().get(0).getDeliveryPoint(), " ");
            String lat = tokens.nextToken();
            String lng = tokens.nextToken();
            DROP_LOCATION = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        }else{
            DROP_LOCATION=null;
        }
    }

    public void initUI(View view) {

        try {
            mMapView = (MapView) view.findViewById(R.id.mapView);
            startNavigation=(Button)view.findViewById(R.id.navigation);
            startNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is trimmed and compared case-insensitively. Confirmed, Booked,
                    // Start and ReachPickPoint navigate from the current position to pickup.
                    // WayToDelivery, ReachDeliveryPoint and Unload navigate from the current
                    // position to drop. Any other status navigates from pickup to drop.
                    SaveCurrentLocationResult tripMo=mTripDetailsMo.getSaveCurrentLocationResult().get(0);
                    if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Confirmed")){
                        if (PICKUP_LOCATION != null) {
                            startNavigation(mLatLng,PICKUP_LOCATION);
                        }
                    }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Booked")){
                        if (PICKUP_LOCATION != null) {
                            startNavigation(mLatLng,PICKUP_LOCATION);
                        }
                    }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Start")){
                        if (PICKUP_LOCATION != null) {
                            startNavigation(mLatLng,PICKUP_LOCATION);
                        }
                    }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("ReachPickPoint")){
                        if (PICKUP_LOCATION != null) {
                            startNavigation(mLatLng,PICKUP_LOCATION);
                        }

                    }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("WayToDelivery")){
                        if (DROP_LOCATION != null) {
                            startNavigation(mLatLng,DROP_LOCATION);
                        }
                    }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("ReachDeliveryPoint")){
                        if (DROP_LOCATION != null) {
                            startNavigation(mLatLng,DROP_LOCATION);
                        }
                    }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Unload")){
                        if (DROP_LOCATION != null) {
                            startNavigation(mLatLng,DROP_LOCATION);
                        }

                    }else{
                        // An unmatched status needs both points, since neither end is the current
                        // position.
                        if (PICKUP_LOCATION != null && DROP_LOCATION != null) {
                            startNavigation(PICKUP_LOCATION,DROP_LOCATION);
                        }
                    }
                }
            });

            // The MapView must receive onCreate before getMap is called on it.
            mMapView.onCreate(mSavedInstanceState);

            mGoogleMap = mMapView.getMap();
            try {
                // Initializing the Maps library lets BitmapDescriptorFactory and
                // CameraUpdateFactory be used. A failure here is only logged.
                MapsInitializer.initialize(getActivity().getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The map is configured only while CommonUtils.isConnected is true. Otherwise only the
            // snackbar is shown and no route is requested.
            if (CommonUtils.isConnected) {

                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mGoogleMap.getUiSettings().setAllGesturesEnabled(true);
                mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
                mGoogleMap.getUiSettings().setCompassEnabled(true);
                mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
                // Either fine or coarse location permission is enough. Without both, the
                // my-location layer, the route request and the CRN label are all skipped.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    mGoogleMap.setMyLocationEnabled(true);
                    // Building the URL also adds the destination marker and moves the camera. The
                    // route itself is delivered to setRouteEnties on this fragment, which is
                    // registered on the next line.
                    mRoutePathController.parseDirection(getMapsApiDirectionsUrl(mLatLng,PICKUP_LOCATION,DROP_LOCATION));
                    mRoutePathController.setmIDirectionsEntities(this);
                    // Label text is "CRN ID : " followed by the trimmed CRN id of the first trip
                    // entry.
                    mCRNId.setText("CRN ID : "+mTripDetailsMo.getSaveCurrentLocationResult().get(0).getCRNId().toString().trim());
                }

            } else {
                snackBarWithMesg(getActivity().findViewById(android.R.id.content), "Please your internet connections");
            }
        } catch (Exception e) {
            // Any exception during setup shows a generic toast instead of crashing, and the map
            // may be left partly configured.
            Toast.makeText(getActivity(), "Something went wrong Please try again", Toast.LENGTH_SHORT).show();
        }
    }
    private void startNavigation(LatLng sourceLatLng, LatLng destinationLatLng) {
        try {
            // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals. A
            // source of 12.97,77.59 becomes saddr=12.970000,77.590000.
            String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f", sourceLatLng.latitude, sourceLatLng.longitude, destinationLatLng.latitude, destinationLatLng.longitude);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            // This targets the Google Maps app directly. If that app is missing, startActivity
            // throws and the catch tells the driver so.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            getActivity().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Something went wrong Please try again", Toast.LENGTH_SHORT).show();
        }
    }
    public void snackBarWithMesg(View view, String mesg) {

        // A short snackbar on the given view with the primary dark colour as its background.
        mSnackbar = Snackbar.make(view, mesg, Snackbar.LENGTH_SHORT);
        mSnackbar.setActionTextColor(Color.WHITE);
        mSnackbar.getView().setBackgroundResource(R.color.colorPrimaryDark);
        mSnackbar.show();
    }
    /**
     * Returns the Directions request URL and, as a side effect, marks the destination and centres
     * the camera through showMapCenter. It uses the same status rules as the navigation button.
     * The parameters shadow the fields of the same names.
     */
    private String getMapsApiDirectionsUrl(LatLng mLatLng,LatLng PICKUP_LOCATION,LatLng DROP_LOCATION) {

        String OriDest="";
        // Only the first trip entry is considered.
        SaveCurrentLocationResult tripMo=mTripDetailsMo.getSaveCurrentLocationResult().get(0);
        if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Confirmed")){
            if (PICKUP_LOCATION != null) {
                OriDest="origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + PICKUP_LOCATION.latitude + "," + PICKUP_LOCATION.longitude;
                showMapCenter(mLatLng,PICKUP_LOCATION);
            }
        }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Booked")){
            if (PICKUP_LOCATION != null) {
                OriDest="origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + PICKUP_LOCATION.latitude + "," + PICKUP_LOCATION.longitude;
                showMapCenter(mLatLng,PICKUP_LOCATION);
            }
        }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Start")){
            if (PICKUP_LOCATION != null) {
                OriDest="origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + PICKUP_LOCATION.latitude + "," + PICKUP_LOCATION.longitude;
                showMapCenter(mLatLng,PICKUP_LOCATION);

            }
        }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("ReachPickPoint")){
            if (PICKUP_LOCATION != null) {
                OriDest="origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + PICKUP_LOCATION.latitude + "," + PICKUP_LOCATION.longitude;
                showMapCenter(mLatLng,PICKUP_LOCATION);
            }

        }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("WayToDelivery")){
            if (DROP_LOCATION != null) {
                OriDest="origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + DROP_LOCATION.latitude + "," + DROP_LOCATION.longitude;
                showMapCenter(mLatLng,DROP_LOCATION);
            }
        }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("ReachDeliveryPoint")){
            if (DROP_LOCATION != null) {
                OriDest="origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + DROP_LOCATION.latitude + "," + DROP_LOCATION.longitude;
                showMapCenter(mLatLng,DROP_LOCATION);
            }
        }else if(tripMo.getPicupStatus().toString().trim().equalsIgnoreCase("Unload")){
            if (DROP_LOCATION != null) {
                OriDest="origin=" + mLatLng.latitude + "," + mLatLng.longitude + "&destination=" + DROP_LOCATION.latitude + "," + DROP_LOCATION.longitude;
                showMapCenter(mLatLng,DROP_LOCATION);
            }
        }else{
            // Any other status routes from pickup to drop and needs both points.
            if (PICKUP_LOCATION != null && DROP_LOCATION != null) {
                OriDest="origin=" + PICKUP_LOCATION.latitude + "," + PICKUP_LOCATION.longitude + "&destination=" + DROP_LOCATION.latitude + "," + DROP_LOCATION.longitude;
                showMapCenter(PICKUP_LOCATION,DROP_LOCATION);
            }
        }
        // The base address can be overridden with the "directions.url" system property. If no
        // branch set OriDest, the query has no origin or destination. Example:
        // origin=12.97,77.59&destination=13.0,77.6 gives
        // …/json?origin=12.97,77.59&destination=13.0,77.6&sensor=false&units=metric&mode=driving.
        url = System.getProperty("directions.url", "https://maps.googleapis.com/maps/api/directions/json") + "?" + OriDest + "&sensor=false&units=metric&mode=driving";
        return url;
    }
    /**
     * Places a flat yellow marker at the destination, then frames the source and destination on
     * screen.
     */
    private void showMapCenter(LatLng source, LatLng destination) {
        if (mMarker != null) {
            mMarker.remove();
        }
        if (mGoogleMap != null) {
            // The anchor (0,1) puts the icon's bottom-left corner on the destination.
            mGoogleMap.addMarker(new MarkerOptions().anchor(0.0f, 1.0f).position(destination).flat(true).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)));

        }
        // The bounds are the smallest box that holds both points.
        LatLngBounds bounds = new LatLngBounds.Builder().include(new LatLng(source.latitude, source.longitude)).include(new LatLng(destination.latitude, destination.longitude)).build();


        Point displaySize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(displaySize);
        // Passing explicit width and height lets the bounds update work before the map has been
        // laid out. The padding is 10 pixels.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, displaySize.x, displaySize.y, 10));

        // A 2000 ms animation to the centre of the bounds at zoom 10 with north up then replaces
        // the zoom that fitted the bounds.
        CameraPosition cameraPosition = CameraPosition.builder().target(bounds.getCenter()).zoom(10).bearing(0).build();
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000, null);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mCRNId through the generated binder so the destroyed view is not kept.
        ButterKnife.unbind(this);
    }

    @Override
    public void setRouteDirection(DirectionMO directionMO) {

    }

    @Override
    public void setRouteEnties(List<List<HashMap<String, String>>> routes) {

        for (int i = 0; i < routes.size(); i++) {
            points = new ArrayList<LatLng>();
            polyLineOptions = new PolylineOptions();
            List<HashMap<String, String>> path = routes.get(i);
            for (int j = 0; j < path.size(); j++) {
                HashMap<String, String> point = path.get(j);
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);
                points.add(position);
            }
            polyLineOptions.addAll(points);
            polyLineOptions.width(7);
            polyLineOptions.color(Color.BLUE).geodesic(true);
        }

        // With an empty list the loop does nothing, and a polyline is added only if options remain
        // from an earlier call.
        if (polyLineOptions != null) {
            mGoogleMap.addPolyline(polyLineOptions);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the support library's child fragment manager so a re-attach does not reuse a stale one.
        try {
            // If the support library has no such field, or access is refused, the exception is
            // ignored and detaching goes on normally.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException ignored) {
        } catch (IllegalAccessException ignored) {
        }
    }
}
