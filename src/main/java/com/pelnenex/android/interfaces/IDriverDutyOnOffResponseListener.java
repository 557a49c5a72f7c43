/*
 * Delivers the result of a duty on/off request: a DriverStatusDetailMO on success or failure text,
 * each with its request type.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.DriverStatusDetailMO;

public interface IDriverDutyOnOffResponseListener {
    public void onDutyOnOffSuccess(DriverStatusDetailMO response, DriverAppRequestType requestType);
    public void onDutyOnOffFailure(String text, DriverAppRequestType requestType);
}
