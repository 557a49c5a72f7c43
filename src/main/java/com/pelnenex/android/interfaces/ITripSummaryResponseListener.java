/*
 * Delivers a trip summary result: a BookingInvoiceMO on success or failure text, each tagged with
 * the request type.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.BookingInvoiceMO;

public interface ITripSummaryResponseListener {
    public void onTripSummarySuccess(BookingInvoiceMO response, DriverAppRequestType requestType);
    public void onTripSummaryFailure(String text, DriverAppRequestType requestType);
}
