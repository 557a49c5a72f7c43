/*
 * Wraps an invoice reply whose GetBookingInvoiceResult array Gson turns into rows. The getter
 * hands back the live list, and the setter stores whatever reference it is given, null included.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookingInvoiceMO {

    @SerializedName("GetBookingInvoiceResult")
    private List<GetBookingInvoiceResult> GetBookingInvoiceResult = new ArrayList<>();

    public List<GetBookingInvoiceResult> getGetBookingInvoiceResult() {
        return GetBookingInvoiceResult;
    }

    public void setGetBookingInvoiceResult(List<GetBookingInvoiceResult> GetBookingInvoiceResult) {
        this.GetBookingInvoiceResult = GetBookingInvoiceResult;
    }
}
