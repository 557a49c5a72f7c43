/*
 * Delivers a trip status result: a TripStatusMO on success or failure text, each tagged with the
 * request type.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.TripStatusMO;

public interface ITripStatusResponseListener {
    public void onTripStatusSuccess(TripStatusMO response, DriverAppRequestType requestType);
    public void onTripStatusFailure(String text, DriverAppRequestType requestType);
}
