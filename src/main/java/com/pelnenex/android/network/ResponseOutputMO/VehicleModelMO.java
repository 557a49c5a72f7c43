/*
 * Wraps a vehicle-model lookup reply. Gson reads the "GetVehicleModelResult" JSON array into a
 * list.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VehicleModelMO {
    @SerializedName("GetVehicleModelResult")
    private List<GetVehicleModelResult> GetVehicleModelResult = new ArrayList<GetVehicleModelResult>();

    public List<GetVehicleModelResult> getGetVehicleModelResult() {
        return GetVehicleModelResult;
    }

    public void setGetVehicleModelResult(List<GetVehicleModelResult> getVehicleModelResult) {
        GetVehicleModelResult = getVehicleModelResult;
    }
}
