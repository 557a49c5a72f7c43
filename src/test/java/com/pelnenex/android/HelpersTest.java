/*
 * Checks helpers shared by the screens, against a login screen built fresh for each test. One test
 * feeds Alertdialogs' time-and-distance dialog with a directions answer fetched from the
 * DriverServiceStandIn. Another reaches the base fragment's device id, alert and snackbar helpers
 * through a minimal fragment subclass.
 */
package com.pelnenex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelnenex.android.activity.LoginScreenActivity;
import com.pelnenex.android.fragments.DriverAppBaseFragments;
import com.pelnenex.android.path.DirectionMO;
import com.pelnenex.android.path.HttpConnection;
import com.pelnenex.android.utils.Alertdialogs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends DriverAppHost {

    /** A caller of the base fragment's helpers. */
    public static class Caller extends DriverAppBaseFragments {
        /**
         * Left empty because only the inherited helpers are called.
         */
        @Override
        public void initUI(View view) {
        }
    }

    private LoginScreenActivity activity;

    @Before
    public void setUp() throws Exception {
        DriverAppHost.setUpDevice();
        activity = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
    }

    @Test
    public void timeDistanceDialogReadsTheFirstLeg() throws Exception {
        // The origin is the host's fix and the destination is fixed. The expected sentence is
        // built from the same parsed answer, so the test pins the dialog's wording and which leg
        // it reads, not the numbers themselves.
        DirectionMO direction = new Gson().fromJson(new HttpConnection().readUrl(DriverAppHost.standIn().directionsUrl()
                + "?origin=13.0604,80.2496&destination=13.0827,80.2707"), DirectionMO.class);
        new Alertdialogs(activity).showTimeDistance(direction, activity);
        String distance = direction.getRoutes().get(0).getLegs().get(0).getDistance().getText();
        String duration = direction.getRoutes().get(0).getLegs().get(0).getDuration().getText();
        // The sentence is compared whole, so any change to the dialog's wording must be made here
        // too.
        assertEquals("Your are " + distance + " away from start location You will reach in " + duration + " to start location",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.time_distnace)).getText().toString());
    }

    @Test
    public void baseFragmentHelpersRun() {
        Caller caller = new Caller();
        // commitNow attaches the fragment at once, before its helpers are called on the next
        // lines.
        activity.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();
        // device-1 is the ANDROID_ID that setUpDevice wrote into secure settings.
        assertEquals("device-1", caller.getDeviceId());
        caller.checkPlayServices();
        assertEquals("Please Install Google Play Services", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        caller.noInternet();
        assertEquals("Internet Connection Problem", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        caller.snackBarWithMesg(activity.findViewById(android.R.id.content), "Saved");
        // The snackbar is found by searching the decor view for snackbar_text, and it is polled
        // for rather than read at once.
        DriverAppHost.idleUntil(() -> "Saved".equals(DriverAppHost.snackbarText(activity)));
    }
}
