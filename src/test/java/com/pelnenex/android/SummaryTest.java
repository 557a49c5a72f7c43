/*
 * Robolectric tests of the trip completion summary screen, which is opened by an intent carrying
 * the trip id as the CRNID extra. Before each test, the device is prepared and an accepted trip is
 * stored with every stage from Start to Unload. Tests read the invoice fields shown on the screen
 * and compare them with a direct GetBookingInvoice post. rate enters stars and a comment, taps
 * submit and waits until the screen either finishes or shows the expected snackbar message.
 * Further tests cover a failed invoice request, a refused zero-star rating and controller replies
 * that arrive with no screen listening.
 */
package com.pelnenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelnenex.android.activity.HomeActivity;
import com.pelnenex.android.activity.TripCompletionSummaryActivity;
import com.pelnenex.android.controller.FeedbackController;
import com.pelnenex.android.controller.TripSummaryController;
import com.pelnenex.android.network.DriverAppRequestType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest extends DriverAppHost {

    private TripCompletionSummaryActivity activity;

    @Before
    public void setUp() throws Exception {
        DriverAppHost.setUpDevice();
        // These stages leave the trip finished, which is the state the summary screen expects.
        DriverAppHost.acceptedTrip("Start", "ReachPickPoint", "WayToDelivery", "ReachDeliveryPoint", "Unload");
    }

    private void open(String crnId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripCompletionSummaryActivity.class).putExtra("CRNID", crnId);
        activity = Robolectric.buildActivity(TripCompletionSummaryActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void rate(float stars, String expectedMessage) {
        ((RatingBar) activity.findViewById(R.id.rating_bar)).setRating(stars);
        ((EditText) activity.findViewById(R.id.feedback_comment)).setText("On time");
        activity.findViewById(R.id.submit_feedback).performClick();
        // The wait ends on either outcome, so each test checks afterwards which one happened
        // (finishing, or not).
        DriverAppHost.idleUntil(() -> activity.isFinishing() || expectedMessage.equals(DriverAppHost.snackbarText(activity)));
    }

    @Test
    public void showsTheInvoiceOfTheTrip() throws Exception {
        open("CRN1001");
        // The invoice fills in after opening, and a non-empty total is taken as the sign that it
        // has arrived.
        DriverAppHost.idleUntil(() -> !text(R.id.invoice_total).isEmpty());
        // The same invoice is fetched directly, so km and total are compared with the server's
        // values instead of fixed numbers.
        JsonObject invoice = DriverAppHost.post("GetBookingInvoice", "{\"CRN_Id\":\"CRN1001\",\"Drid\":\"1\"}")
                .getAsJsonArray("GetBookingInvoiceResult").get(0).getAsJsonObject();
        assertEquals("CRN ID : CRN1001", text(R.id.invoice_crn));
        assertEquals("Pick Up : 12 Anna Salai, Chennai", text(R.id.invoice_pickup));
        assertEquals("Delivery : 4 GST Road, Tambaram", text(R.id.invoice_delivery));
        assertEquals("Total Km : " + invoice.get("TotalKm").getAsString(), text(R.id.invoice_km));
        assertEquals("Total Hours : 0.00", text(R.id.invoice_hours));
        assertEquals("Pick Up Waiting : 0", text(R.id.invoice_pickup_waiting));
        assertEquals("Delivery Waiting : 0", text(R.id.invoice_delivery_waiting));
        assertEquals("Other Charges : 25.00", text(R.id.invoice_others));
        assertEquals("Total : " + invoice.get("TotalAmt").getAsString(), text(R.id.invoice_total));
    }

    @Test
    public void failedInvoiceRequestShowsItsMessage() {
        open("CRN9999");
        // CRN9999 has no trip for this driver, and the server's failure text is shown as a
        // snackbar.
        DriverAppHost.idleUntil(() -> "No such trip for this driver".equals(DriverAppHost.snackbarText(activity)));
    }

    @Test
    public void ratingClosesTheTripAndReturnsHome() throws Exception {
        open("CRN1001");
        // With an empty expected message, only the screen finishing ends the wait.
        rate(4, "");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // The driver's current order is now CRN1002 instead of the rated CRN1001, which shows the
        // trip was closed.
        assertEquals("CRN1002", DriverAppHost.post("SaveCurrentLocation", "{\"Drid\":\"1\"}")
                .getAsJsonArray("SaveCurrentLocationResult").get(0).getAsJsonObject().get("CRN_Id").getAsString());
    }

    @Test
    public void ratingWithoutStarsIsRefused() {
        open("CRN1001");
        // Zero stars are refused with this message, and the screen must stay open.
        rate(0, "Rating must be 1 to 5");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void repliesWithNoListenerAreDropped() {
        // Each singleton controller gets a success reply and a failure reply with no screen
        // attached. The test passes as long as none of these calls throws.
        TripSummaryController.getInstance(RuntimeEnvironment.getApplication()).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.TRIP_SUMMARY, 200));
        TripSummaryController.getInstance(RuntimeEnvironment.getApplication()).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.TRIP_SUMMARY, 0));
        FeedbackController.getInstance(RuntimeEnvironment.getApplication()).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.FEEDBACK, 200));
        FeedbackController.getInstance(RuntimeEnvironment.getApplication()).onTaskCompleted(DriverAppHost.reply(DriverAppRequestType.FEEDBACK, 0));
    }
}
