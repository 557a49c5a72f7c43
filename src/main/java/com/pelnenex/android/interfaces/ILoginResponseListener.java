/*
 * Delivers a login result: a LoginResponseMO on success or failure text, each tagged with the
 * request type.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.LoginResponseMO;

public interface ILoginResponseListener {
    public void onLoginSuccess(LoginResponseMO response, DriverAppRequestType requestType);
    public void onLoginFailure(String text, DriverAppRequestType requestType);
}
