/*
 * Delivers a driver registration result: a RegisterationResponseMO on success or failure text,
 * each tagged with the request type that produced it.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.RegisterationResponseMO;

public interface IRegisterationResponseListener {
    public void onRegisterationSuccess(RegisterationResponseMO response, DriverAppRequestType requestType);
    public void onRegisterationFailure(String text, DriverAppRequestType requestType);
}
