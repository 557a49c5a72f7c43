/*
 * Delivers a trip-details result: a TripDetailsMO on success or failure text, each tagged with the
 * request type.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.TripDetailsMO;

public interface IGetOrderResponseListener {
    public void onGetOrderSuccess(TripDetailsMO response, DriverAppRequestType requestType);
    public void onGetOrderFailure(String text, DriverAppRequestType requestType);
}
