/*
 * Holds one vehicle model entry, an id and a name as strings, mapped by Gson from the Modelid and
 * Modelname keys. The setters assign without this. because their parameters differ in case.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

public class GetVehicleModelResult {

    @SerializedName("Modelid")
    private String Modelid;

    @SerializedName("Modelname")
    private String Modelname;

    public String getModelid() {
        return Modelid;
    }

    public void setModelid(String modelid) {
        Modelid = modelid;
    }

    public String getModelname() {
        return Modelname;
    }

    public void setModelname(String modelname) {
        Modelname = modelname;
    }
}
