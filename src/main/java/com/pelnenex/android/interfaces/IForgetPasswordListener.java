/*
 * Delivers a forgot-password request's result: a ForgetPasswordMO on success or failure text, each
 * tagged with the request type.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.ForgetPasswordMO;

public interface IForgetPasswordListener {
    public void onForgetPasswordSuccess(ForgetPasswordMO response, DriverAppRequestType requestType);
    public void onForgetPasswordFailure(String text, DriverAppRequestType requestType);
}
