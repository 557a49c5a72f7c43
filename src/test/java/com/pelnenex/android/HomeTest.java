/*
 * Drives HomeActivity against the DriverServiceStandIn. Each test registers driver 9840000001
 * (driver id 1), opens home with a saved driver id and flips the duty switch. Going on duty is
 * finished by hand: the service intent that HomeActivity started is checked for its receiver, then
 * run through Robolectric's service controller, whose first command posts the first position
 * report. Later reports come from advancing the main looper's clock by CommonUtils.TIME_INTERVAL,
 * and answers are awaited by polling the snackbar, the latest dialog or the next started activity.
 */
package com.pelnenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.pelnenex.android.activity.HomeActivity;
import com.pelnenex.android.activity.TripDetailsHomeActivity;
import com.pelnenex.android.controller.GetOrderController;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.UrlUtility;
import com.pelnenex.android.services.TestService;
import com.pelnenex.android.utils.CommonUtils;
import com.pelnenex.android.utils.SharedPreferenceUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends DriverAppHost {

    /**
     * Holds one test's alternative data set; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        DriverAppHost.setUpDevice();
        DriverAppHost.registerDriver("9840000001", "secret1");
    }

    /**
     * The id is saved before the activity is built, so it is already there when setup() creates
     * and resumes the screen; id 99 is a driver the DriverServiceStandIn does not know.
     */
    private void openHome(String driverId) {
        SharedPreferenceUtils.saveDriverId(RuntimeEnvironment.getApplication(), driverId);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private SwitchCompat dutySwitch() {
        return (SwitchCompat) home.findViewById(R.id.duty_switch);
    }

    /** Taps the duty switch and waits for the server's answer. */
    private void tapDuty(String expectedMessage) {
        // The wait needs the exact snackbar text, so a different answer only fails after
        // idleUntil's 15-second timeout.
        dutySwitch().performClick();
        DriverAppHost.idleUntil(() -> expectedMessage.equals(DriverAppHost.snackbarText(home)));
    }

    /** Goes on duty and runs TestService as the host would, from the intent HomeActivity sent. */
    private void goOnDuty() {
        tapDuty("You are on duty");
        // getNextStartedService takes the intent off the shadow's queue, so each started service
        // can be read only once.
        Intent service = shadowOf(home).getNextStartedService();
        assertEquals(TestService.class.getName(), service.getComponent().getClassName());
        assertNotNull(service.getParcelableExtra("receiver"));
        // As the service's first command, this sets CommonUtils.running, starts MyGPSTracker and
        // posts the first report, which runs when the main looper next idles.
        Robolectric.buildService(TestService.class, service).create().startCommand(0, 1);
    }

    private void nextPosition() {
        // Moving the clock forward by exactly one interval runs the report that TestService
        // re-posted with a delay of TIME_INTERVAL * 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(CommonUtils.TIME_INTERVAL));
    }

    private Dialog orderDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog with an order_pickup view counts as an order offer; progress
        // dialogs and closed offers give null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.order_pickup) != null ? dialog : null;
    }

    private String offeredPickup() {
        DriverAppHost.idleUntil(() -> orderDialog() != null);
        return ((TextView) orderDialog().findViewById(R.id.order_pickup)).getText().toString();
    }

    @Test
    public void dutySwitchStartsAndStopsTheService() {
        openHome("1");
        goOnDuty();
        assertEquals(true, SharedPreferenceUtils.getDriverDuty(home));
        tapDuty("You are off duty");
        assertFalse(SharedPreferenceUtils.getDriverDuty(home));
        assertEquals(TestService.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void locationPermissionIsAskedOnTheHomeScreen() {
        // With fine location denied, opening home must request it; only the first requested
        // permission is checked.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHome("1");
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void refusedDutyChangeKeepsTheDriverOffDuty() {
        openHome("99");
        tapDuty("Unknown driver");
        // A refused change must leave the switch unchecked, the saved duty off and no service
        // started.
        assertFalse(dutySwitch().isChecked());
        assertFalse(SharedPreferenceUtils.getDriverDuty(home));
        assertNull(shadowOf(home).getNextStartedService());
    }

    @Test
    public void onDutyPositionsAreSentAndABookingIsOffered() throws Exception {
        // The first phase uses the same vehicles and cities but an empty bookings list, so the
        // first report finds no order.
        File noBookings = folder.newFolder();
        for (String name : new String[]{"vehicles.json", "cities.json"}) {
            Files.copy(new File(DriverAppHost.DATA, name).toPath(), new File(noBookings, name).toPath());
        }
        Files.write(new File(noBookings, "bookings.json").toPath(), "[]".getBytes());
        DriverAppHost.standIn().load(noBookings);
        // load replaces the DriverServiceStandIn's state, dropping the driver registered in setUp,
        // so the driver is registered again.
        DriverAppHost.registerDriver("9840000001", "secret1");
        openHome("1");
        goOnDuty();
        // The request's progress dialog appearing and then closing marks the answer to the first
        // report as handled.
        DriverAppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        // TestService copied MyGPSTracker's fix, which came from the last known GPS location set
        // by setUpDevice.
        assertEquals(DriverAppHost.LATITUDE, TestService.latitude, 1e-9);
        assertNull(orderDialog());

        // Reloading the default data brings the bookings back but again clears the driver and its
        // duty, so both are restored through the same endpoints the app uses before the next
        // report.
        DriverAppHost.standIn().load(DriverAppHost.DATA);
        DriverAppHost.registerDriver("9840000001", "secret1");
        DriverAppHost.post("DriverStatusdtls", "{\"Drid\":\"1\",\"Status\":\"ON\"}");
        nextPosition();
        assertEquals("Pick Up : 12 Anna Salai, Chennai", offeredPickup());
    }

    @Test
    public void failedOrderRequestIsShown() {
        String url = UrlUtility.SAVECURRENTLOCATION;
        // Port 9 on the loopback address is expected to refuse the connection. The static URL is
        // restored in finally, or it would carry into later tests in the same JVM.
        UrlUtility.SAVECURRENTLOCATION = "http://127.0.0.1:9/SaveCurrentLocation/";
        try {
            openHome("1");
            goOnDuty();
            DriverAppHost.idleUntil(() -> "Some things went wrong try later".equals(DriverAppHost.snackbarText(home)));
        } finally {
            UrlUtility.SAVECURRENTLOCATION = url;
        }
    }

    @Test
    public void acceptedOrderOpensTheTripScreen() throws Exception {
        openHome("1");
        goOnDuty();
        offeredPickup();
        orderDialog().findViewById(R.id.btn_accept).performClick();
        DriverAppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TripDetailsHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("CRN1001", SharedPreferenceUtils.getTripDetailsMO(home).getSaveCurrentLocationResult().get(0).getCRNId());
        // Accepting must also mark the booking Confirmed on the server, read back here through the
        // same SaveCurrentLocation request the app sends.
        assertEquals("Confirmed", DriverAppHost.post("SaveCurrentLocation", "{\"Drid\":\"1\"}")
                .getAsJsonArray("SaveCurrentLocationResult").get(0).getAsJsonObject().get("PicupStatus").getAsString());
    }

    @Test
    public void tripUnderWayIsOpenedAgainFromHome() throws Exception {
        // The trip is taken to the Start stage directly on the DriverServiceStandIn, and the app's
        // saved copy is cleared, so only the answer to a report can reopen it.
        DriverAppHost.acceptedTrip("Start");
        SharedPreferenceUtils.saveTripDetailsMO(RuntimeEnvironment.getApplication(), null);
        // The controller is kept so the screen can be paused, stopped and resumed later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        goOnDuty();
        DriverAppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TripDetailsHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // While the trip screen lies over home, a report opens nothing.
        controller.pause().stop();
        nextPosition();
        // settle lets the report's request finish before checking that nothing was started while
        // home was stopped.
        settle();
        assertNull(shadowOf(home).getNextStartedActivity());
        // Back home: the next report opens the trip again at its stage.
        controller.restart().resume();
        nextPosition();
        DriverAppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(TripDetailsHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Start", SharedPreferenceUtils.getTripDetailsMO(home).getSaveCurrentLocationResult().get(0).getPicupStatus());
    }

    @Test
    public void rejectedOrderIsNotOfferedAgain() {
        openHome("1");
        goOnDuty();
        assertEquals("Pick Up : 12 Anna Salai, Chennai", offeredPickup());
        orderDialog().findViewById(R.id.btn_reject).performClick();
        DriverAppHost.idleUntil(() -> "Order rejected".equals(DriverAppHost.snackbarText(home)));
        // The next report must offer the other booking, because the rejected one is not offered
        // again.
        nextPosition();
        assertEquals("Pick Up : 8 Arcot Road, Vadapalani", offeredPickup());
    }

    @Test
    public void positionRepliesWithNoListenerAreDropped() {
        // Replies with status 200 and 500 are handed straight to the controller; the test passes
        // if neither call throws.
        GetOrderController.getInstance(RuntimeEnvironment.getApplication()).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.SAVE_DRIVER_LOCATION, 200));
        GetOrderController.getInstance(RuntimeEnvironment.getApplication()).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.SAVE_DRIVER_LOCATION, 500));
    }
}
