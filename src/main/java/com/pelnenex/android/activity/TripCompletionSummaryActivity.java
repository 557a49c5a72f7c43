/*
 * onCreate asks for the invoice at once, and the feedback later carries the same CRN id, driver id
 * and device id; createJsonRequest builds both requests. Each answer's first result is checked for
 * the string status "200". A miss shows a message and leaves the screen as it is, so the driver
 * can submit again. A successful feedback ends this screen and brings the home screen back to the
 * front.
 */
package com.pelnenex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnenex.android.R;
import com.pelnenex.android.controller.FeedbackController;
import com.pelnenex.android.controller.TripSummaryController;
import com.pelnenex.android.interfaces.IFeedbackResponseListener;
import com.pelnenex.android.interfaces.ITripSummaryResponseListener;
import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.BookingInvoiceMO;
import com.pelnenex.android.network.ResponseOutputMO.FeedbackMO;
import com.pelnenex.android.network.ResponseOutputMO.GetBookingInvoiceResult;
import com.pelnenex.android.network.ResponseOutputMO.SaveDriverfeedbackResult;
import com.pelnenex.android.utils.SharedPreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invoice of the finished trip named by the "CRNID" extra, fetched through TripSummaryController.
 * The driver then rates the trip through FeedbackController and goes back to the home screen.
 */
public class TripCompletionSummaryActivity extends BaseActivity implements ITripSummaryResponseListener, IFeedbackResponseListener {

    /**
     * Taken from the "CRNID" extra and null when the extra is missing; putting a null value into a
     * JSONObject leaves the key out.
     */
    private String mCrnId;
    private String driverId;
    private FeedbackController mFeedbackController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_summary);
        mCrnId = getIntent().getStringExtra("CRNID");
        driverId = SharedPreferenceUtils.getDriverId(this);
        mFeedbackController = FeedbackController.getInstance(this);
        findViewById(R.id.submit_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
        // Kept local because only the feedback controller is needed after onCreate.
        TripSummaryController tripSummaryController = TripSummaryController.getInstance(this);
        tripSummaryController.getBookingInvoice(createJsonRequest());
        tripSummaryController.setITripSummaryResponse(this);
    }

    /**
     * Builds a new object on each call, so submitFeedback can add its fields without changing the
     * invoice request.
     */
    private JSONObject createJsonRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("CRN_Id", mCrnId);
            request.put("Drid", driverId);
            request.put("Deviceid", getAndroidId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private void submitFeedback() {
        JSONObject request = createJsonRequest();
        try {
            // The rating is rounded to a whole number and sent as text: 3.5 stars gives Math.round
            // 4, sent as "4", and 2.0 gives "2".
            request.put("Rating", String.valueOf(Math.round(((RatingBar) findViewById(R.id.rating_bar)).getRating())));
            // The comment is trimmed, so an empty box sends an empty string.
            request.put("Comments", ((EditText) findViewById(R.id.feedback_comment)).getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mFeedbackController.submitFeedBack(request);
        mFeedbackController.setIFeedbackResponseListener(this);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onTripSummarySuccess(BookingInvoiceMO response, DriverAppRequestType requestType) {
        if (response == null || response.getGetBookingInvoiceResult() == null || response.getGetBookingInvoiceResult().isEmpty()) {
            onTripSummaryFailure(getResources().getString(R.string.response_error), requestType);
            return;
        }
        GetBookingInvoiceResult invoice = response.getGetBookingInvoiceResult().get(0);
        // A non-200 invoice shows getMsgStatus and leaves the labels as the layout has them.
        if (!"200".equals(invoice.getStatusCode())) {
            onTripSummaryFailure(invoice.getMsgStatus(), requestType);
            return;
        }
        // Each value follows its label as the server gave it, with no formatting; a null field
        // shows as "null" through string concatenation.
        setText(R.id.invoice_crn, "CRN ID : " + invoice.getCRNID());
        setText(R.id.invoice_pickup, "Pick Up : " + invoice.getPickupPoint());
        setText(R.id.invoice_delivery, "Delivery : " + invoice.getDeliveryPoint());
        setText(R.id.invoice_km, "Total Km : " + invoice.getTotalKm());
        setText(R.id.invoice_hours, "Total Hours : " + invoice.getTotalHrs());
        setText(R.id.invoice_pickup_waiting, "Pick Up Waiting : " + invoice.getPickupWaiting());
        setText(R.id.invoice_delivery_waiting, "Delivery Waiting : " + invoice.getDeliveryWaiting());
        setText(R.id.invoice_others, "Other Charges : " + invoice.getTotOthers());
        setText(R.id.invoice_total, "Total : " + invoice.getTotalAmt());
    }

    @Override
    public void onTripSummaryFailure(String text, DriverAppRequestType requestType) {
        snackBarWithMesg(findViewById(android.R.id.content), text);
    }

    @Override
    public void onFeedbackSuccess(FeedbackMO response, DriverAppRequestType requestType) {
        if (response == null || response.getSaveDriverfeedbackResult() == null || response.getSaveDriverfeedbackResult().isEmpty()) {
            onFeedbackFailure(getResources().getString(R.string.response_error), requestType);
            return;
        }
        SaveDriverfeedbackResult result = response.getSaveDriverfeedbackResult().get(0);
        if (!"200".equals(result.getStatusCode())) {
            onFeedbackFailure(result.getStatusMessage(), requestType);
            return;
        }
        Toast.makeText(this, result.getStatusMessage(), Toast.LENGTH_SHORT).show();
        Intent home = new Intent(this, HomeActivity.class);
        // CLEAR_TOP without single-top: if a HomeActivity is already in the back stack, the
        // screens above it are closed and it is created again. Its onCreate then runs again and
        // restores the duty switch.
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        // finish also closes this screen when no HomeActivity was in the stack.
        finish();
    }

    @Override
    public void onFeedbackFailure(String text, DriverAppRequestType requestType) {
        snackBarWithMesg(findViewById(android.R.id.content), text);
    }
}
