/*
 * Robolectric tests of the trip details screen. It has a strip of five step layouts (start,
 * reached pickup, loaded, reached delivery, unloaded) and pager tabs for details, map and route.
 * Each test stores an accepted trip with some stages already passed, then builds the screen, which
 * reads that stored trip. Only the next step's layout is clickable, and tap waits until the step's
 * text turns the DONE colour after the server answers. Unload asks for an extra amount in a
 * dialog, then closes the screen and starts the summary. Other tests read back the markers,
 * polylines and camera of the map tab, the route tab's steps, the polyline decoder, the up arrow
 * and controller replies with no listener.
 */
package com.pelnenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.pelnenex.android.activity.HomeActivity;
import com.pelnenex.android.activity.TripCompletionSummaryActivity;
import com.pelnenex.android.activity.TripDetailsHomeActivity;
import com.pelnenex.android.controller.UpdateGetOrderController;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.fragments.ShowRouteFragments;
import com.pelnenex.android.fragments.TripDetailsFragment;
import com.pelnenex.android.fragments.ViewMapFragments;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;
import com.pelnenex.android.path.HttpConnection;
import com.pelnenex.android.path.PathJSONParser;
import com.pelnenex.android.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripTest extends DriverAppHost {

    /**
     * Text colours for a step that is done and for one still to do; getCurrentTextColor is
     * compared against these.
     */
    private static final int DONE = 0xFF2E7D32;
    private static final int NOT_DONE = 0xFF0D47A1;
    /**
     * Reassigned by open and by the recreate test. Helpers always read the current screen through
     * this field.
     */
    private TripDetailsHomeActivity activity;

    @Before
    public void setUp() throws Exception {
        DriverAppHost.setUpDevice();
    }

    private void open() {
        // No extras are passed, because the screen takes its trip from the stored TripDetailsMO,
        // as the test that saves a changed trip and reopens shows.
        activity = Robolectric.buildActivity(TripDetailsHomeActivity.class).setup().get();
    }

    private TextView text(int id) {
        return (TextView) activity.findViewById(id);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // The pager may attach the fragment after the screen is set up, so shown waits and then
        // looks again, never returning null.
        DriverAppHost.idleUntil(() -> find(type) != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments that are detached or have no view, such as those left over from a rebuilt
            // tab or a recreated screen, are skipped. The first live match wins.
            if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Taps a step and waits until the strip shows the stage the server then answers. */
    private void tap(int layout, int doneText) {
        activity.findViewById(layout).performClick();
        // The colour changes only when the server's answer moves the strip on, so this wait covers
        // the round trip.
        DriverAppHost.idleUntil(() -> text(doneText).getCurrentTextColor() == DONE);
    }

    /**
     * Exactly one of the five layouts may be clickable. Passing an id outside the list would
     * require all five to be unclickable.
     */
    private void assertOnlyTappable(int tappable) {
        for (int layout : new int[]{R.id.start_layout, R.id.reached_pickup_layout, R.id.pickup_loaded_layout, R.id.reached_delivery_layout, R.id.unloaded_layout}) {
            assertEquals(layout == tappable, activity.findViewById(layout).isClickable());
        }
    }

    /**
     * Tot_Others on the invoice is where the amount entered at Unload ends up.
     */
    private String invoiceOthers() throws Exception {
        return DriverAppHost.post("GetBookingInvoice", "{\"CRN_Id\":\"CRN1001\",\"Drid\":\"1\"}")
                .getAsJsonArray("GetBookingInvoiceResult").get(0).getAsJsonObject().get("Tot_Others").getAsString();
    }

    /** Taps Unload, enters the amount and waits for the trip summary to open. */
    private void unload(String amount) {
        activity.findViewById(R.id.unloaded_layout).performClick();
        // The amount field is found from the dialog's root view; it uses the id input_mobile.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).getRootView();
        ((EditText) dialog.findViewById(R.id.input_mobile)).setText(amount);
        dialog.findViewById(R.id.btn_submit).performClick();
        DriverAppHost.idleUntil(() -> activity.isFinishing());
        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(TripCompletionSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary must get the trip id, because that screen loads its invoice by CRNID.
        assertEquals("CRN1001", summary.getStringExtra("CRNID"));
    }

    @Test
    public void stepsFollowTheServerUpToTheSummary() throws Exception {
        // With no stages passed, Start is the only step that can be tapped.
        DriverAppHost.acceptedTrip();
        open();
        assertEquals("Start Trip", text(R.id.start_txt).getText().toString());
        assertEquals("Unloaded", text(R.id.unloaded_txt).getText().toString());
        assertEquals(NOT_DONE, text(R.id.start_txt).getCurrentTextColor());
        assertOnlyTappable(R.id.start_layout);
        // A fix at the pickup, given after the screen opened, is the position the step sends.
        Location pickup = new Location(LocationManager.GPS_PROVIDER);
        pickup.setLatitude(13.0827);
        pickup.setLongitude(80.2707);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(pickup);
        // The looper is idled so the screen receives the fix before the step is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.start_layout, R.id.start_txt);
        // The first TripStatusRequest log entry is the JSON body of the Start request, and its
        // coordinates are sent as strings.
        JSONObject sent = new JSONObject(ShadowLog.getLogsForTag("TripStatusRequest").get(0).msg);
        assertEquals("13.0827", sent.getString("Latitude"));
        assertEquals("80.2707", sent.getString("Longitude"));
        assertFalse(text(R.id.start_time_txt).getText().toString().isEmpty());
        assertEquals(NOT_DONE, text(R.id.reached_pickup_txt).getCurrentTextColor());
        assertOnlyTappable(R.id.reached_pickup_layout);
        tap(R.id.reached_pickup_layout, R.id.reached_pickup_txt);
        assertOnlyTappable(R.id.pickup_loaded_layout);
        tap(R.id.pickup_loaded_layout, R.id.pickup_loaded_txt);
        tap(R.id.reached_delivery_layout, R.id.reached_delivery_txt);
        assertOnlyTappable(R.id.unloaded_layout);
        assertEquals("Start", SharedPreferenceUtils.getTripDetailsMO(activity).getSaveCurrentLocationResult().get(0).getStartBtnName().split(" ")[0]);
        // The spaces around 25 are dropped, and the invoice then shows 25.00.
        unload("  25 ");
        assertEquals("25.00", invoiceOthers());
    }

    @Test
    public void emptyAmountIsSentAsZero() throws Exception {
        // With four stages passed, the screen opens with only Unloaded tappable.
        DriverAppHost.acceptedTrip("Start", "ReachPickPoint", "WayToDelivery", "ReachDeliveryPoint");
        open();
        assertOnlyTappable(R.id.unloaded_layout);
        unload("");
        // An empty amount reaches the invoice as 0.00.
        assertEquals("0.00", invoiceOthers());
    }

    @Test
    public void orderThatIsNotFoundIsShown() throws Exception {
        DriverAppHost.acceptedTrip();
        // The host's data is loaded again from DATA after the trip was stored, and the driver
        // registered. The order request then gets the not-found message, while the strip stays at
        // Start.
        DriverAppHost.standIn().load(DriverAppHost.DATA);
        DriverAppHost.registerDriver("9840000001", "secret1");
        open();
        DriverAppHost.idleUntil(() -> "No Order Found.Please try later..".equals(DriverAppHost.snackbarText(activity)));
        assertOnlyTappable(R.id.start_layout);
    }

    @Test
    public void detailsTabShowsTheTripAndDials() throws Exception {
        TripDetailsMO trip = DriverAppHost.acceptedTrip();
        open();
        View details = shown(TripDetailsFragment.class).getView();
        // TripDistance holds distance and time separated by "/". Each part is shown trimmed in its
        // own field.
        String[] distanceTime = trip.getSaveCurrentLocationResult().get(0).getTripDistance().split("/");
        assertEquals("CRN ID : CRN1001", ((TextView) details.findViewById(R.id.cnr_id)).getText().toString());
        assertEquals("Approx.Fare :" + trip.getSaveCurrentLocationResult().get(0).getApxfare(), ((TextView) details.findViewById(R.id.approx_fare)).getText().toString());
        assertEquals(distanceTime[0].trim(), ((TextView) details.findViewById(R.id.distance)).getText().toString());
        assertEquals(distanceTime[1].trim(), ((TextView) details.findViewById(R.id.time)).getText().toString());
        assertEquals("18-12-2026 09:30", ((TextView) details.findViewById(R.id.date_time)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) details.findViewById(R.id.pickup_contact_person)).getText().toString());
        assertEquals("4 GST Road, Tambaram", ((TextView) details.findViewById(R.id.delivery_address)).getText().toString());
        // With the permission denied, the tap must request CALL_PHONE instead of dialling.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.pickup_contact_number).performClick();
        // ButterKnife's debounced click is enabled again from the looper, for the next tap too.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Once the permission is granted, the same number is dialled with ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.pickup_contact_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9840012345", call.getDataString());
    }

    private GoogleMap currentMap() {
        ViewMapFragments map = find(ViewMapFragments.class);
        // Null until the map tab is live; a rebuilt tab gives a different GoogleMap, so callers
        // fetch it again.
        return map == null ? null : ((MapView) map.getView().findViewById(R.id.mapView)).getMap();
    }

    @Test
    public void mapTabShowsTheRouteToTheStageDestination() throws Exception {
        DriverAppHost.acceptedTrip("Start", "ReachPickPoint");
        open();
        // The polyline appears only once the route has been fetched, later than the marker.
        DriverAppHost.idleUntil(() -> currentMap() != null && !currentMap().getPolylines().isEmpty());
        GoogleMap map = currentMap();
        LatLng pickup = map.getMarkers().get(0).getPosition();
        assertEquals(13.0827, pickup.latitude, 1e-9);
        assertEquals(80.2707, pickup.longitude, 1e-9);
        // The camera centres on the bounds from the driver's position to the pickup, which is
        // their average. With the start 13.0604 shown in the navigation link, the latitude is
        // (13.0604 + 13.0827) / 2 = 13.07155.
        assertEquals((DriverAppHost.LATITUDE + 13.0827) / 2, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals((DriverAppHost.LONGITUDE + 80.2707) / 2, map.getCameraPosition().target.longitude, 1e-9);
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        // The tolerance is 1e-5 because encoded polylines keep five decimal places.
        assertEquals(DriverAppHost.LATITUDE, route.get(0).latitude, 1e-5);
        assertEquals(13.0827, route.get(route.size() - 1).latitude, 1e-5);
        assertEquals(80.2707, route.get(route.size() - 1).longitude, 1e-5);
        find(ViewMapFragments.class).getView().findViewById(R.id.navigation).performClick();
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        // The navigation link gives start and destination with six decimals and is sent to the
        // Google Maps app package.
        assertEquals("http://maps.google.com/maps?saddr=13.060400,80.249600&daddr=13.082700,80.270700", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getComponent().getPackageName());

        // Loaded on this live screen: the rebuilt tab leads to the delivery point.
        tap(R.id.pickup_loaded_layout, R.id.pickup_loaded_txt);
        assertEquals(12.9249, currentMap().getMarkers().get(0).getPosition().latitude, 1e-9);
        // Held in a variable so the wait watches this map's polylines, not whichever map the tab
        // holds later.
        GoogleMap delivery = currentMap();
        DriverAppHost.idleUntil(() -> !delivery.getPolylines().isEmpty());
        route = delivery.getPolylines().get(0).getPoints();
        assertEquals(80.1000, route.get(route.size() - 1).longitude, 1e-5);
        find(ViewMapFragments.class).getView().findViewById(R.id.navigation).performClick();
        assertEquals("http://maps.google.com/maps?saddr=13.060400,80.249600&daddr=12.924900,80.100000", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void turnedScreenRebuildsItsTabs() throws Exception {
        DriverAppHost.acceptedTrip("Start", "ReachPickPoint");
        ActivityController<TripDetailsHomeActivity> screen = Robolectric.buildActivity(TripDetailsHomeActivity.class).setup();
        activity = screen.get();
        DriverAppHost.idleUntil(() -> currentMap() != null && !currentMap().getPolylines().isEmpty());
        // recreate returns a new activity, so the field must be reassigned before the helpers run
        // again.
        activity = screen.recreate().get();
        DriverAppHost.idleUntil(() -> currentMap() != null && !currentMap().getPolylines().isEmpty());
        assertEquals(13.0827, currentMap().getMarkers().get(0).getPosition().latitude, 1e-9);
    }

    private ShowRouteFragments routeTab() {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        return shown(ShowRouteFragments.class);
    }

    private String distanceAndTime() {
        // The tab is looked up on every check, because its fragment can be replaced while the
        // route loads.
        DriverAppHost.idleUntil(() -> routeTab().getView() != null
                && ((TextView) routeTab().getView().findViewById(R.id.time_distance)).getText().length() > 0);
        return ((TextView) routeTab().getView().findViewById(R.id.time_distance)).getText().toString();
    }

    @Test
    public void routeTabListsTheSteps() throws Exception {
        DriverAppHost.acceptedTrip();
        open();
        // The same directions request, from the driver's position to the pickup, is made directly,
        // so the expected distance and time come from the server and are not fixed.
        JSONObject leg = new JSONObject(new HttpConnection().readUrl(DriverAppHost.standIn().directionsUrl()
                + "?origin=13.0604,80.2496&destination=13.0827,80.2707")).getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0);
        assertEquals("Distance & Time : " + leg.getJSONObject("distance").getString("text") + " / " + leg.getJSONObject("duration").getString("text"), distanceAndTime());
        RecyclerView steps = (RecyclerView) routeTab().getView().findViewById(R.id.recyclerView);
        DriverAppHost.idleUntil(() -> steps.getChildCount() > 0);
        // The route for this leg has three steps, and the first is shown at the top of the list.
        assertEquals(3, steps.getAdapter().getItemCount());
        assertEquals("Head northeast", ((TextView) steps.getChildAt(0).findViewById(R.id.direction_txt)).getText().toString());
    }

    @Test
    public void pointsWithASpaceAreReadAndAMissingPointHasNoRoute() throws Exception {
        TripDetailsMO trip = DriverAppHost.acceptedTrip();
        // A point written as latitude and longitude separated by a space is still read, because a
        // route with a distance is then found.
        trip.getSaveCurrentLocationResult().get(0).setPickupPoint("13.0827 80.2707");
        SharedPreferenceUtils.saveTripDetailsMO(RuntimeEnvironment.getApplication(), trip);
        open();
        assertTrue(distanceAndTime().startsWith("Distance & Time : 3."));

        // An empty pickup point leaves no route to request, and the screen shows a toast instead.
        trip.getSaveCurrentLocationResult().get(0).setPickupPoint("");
        SharedPreferenceUtils.saveTripDetailsMO(RuntimeEnvironment.getApplication(), trip);
        open();
        DriverAppHost.idleUntil(() -> "No Route found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void polylinesAreDecodedInOrder() throws Exception {
        // The route has two steps whose polylines decode to two points and one point. They are
        // joined in order into one list of three, with lat and lng as strings.
        List<List<HashMap<String, String>>> routes = new PathJSONParser().parse(new JSONObject(
                "{\"routes\":[{\"legs\":[{\"steps\":[{\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC\"}},"
                        + "{\"polyline\":{\"points\":\"_t~fGfzxbW\"}}]}]}]}"));
        assertEquals(1, routes.size());
        assertEquals(3, routes.get(0).size());
        assertEquals("38.5", routes.get(0).get(0).get("lat"));
        assertEquals("-120.2", routes.get(0).get(0).get("lng"));
        assertEquals("40.7", routes.get(0).get(1).get("lat"));
        assertEquals("-120.95", routes.get(0).get(1).get("lng"));
        assertEquals("43.252", routes.get(0).get(2).get("lat"));
        assertEquals("-126.453", routes.get(0).get(2).get("lng"));
    }

    @Test
    public void upArrowReturnsToHome() throws Exception {
        DriverAppHost.acceptedTrip();
        open();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbarlayout);
        // The up arrow is the toolbar's ImageButton child, and any such child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP must be set, so returning home does not stack a second HomeActivity on top.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void orderRepliesWithNoListenerAreDropped() {
        // A success reply and a failure reply reach the singleton with no screen attached. The
        // test passes as long as neither call throws.
        UpdateGetOrderController.getInstance(RuntimeEnvironment.getApplication()).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.SAVE_DRIVER_LOCATION, 200));
        UpdateGetOrderController.getInstance(RuntimeEnvironment.getApplication()).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.SAVE_DRIVER_LOCATION, 500));
    }
}
