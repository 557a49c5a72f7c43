/*
 * Reports an accept/reject request's outcome: the parsed AcceptRejectMO on success or failure
 * text, each tagged with its request type.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.AcceptRejectMO;

public interface IAcceptRejectResponseListener {
    public void onAcceptRejectSuccess(AcceptRejectMO response, DriverAppRequestType requestType);
    public void onAcceptRejectFailure(String text, DriverAppRequestType requestType);
}
