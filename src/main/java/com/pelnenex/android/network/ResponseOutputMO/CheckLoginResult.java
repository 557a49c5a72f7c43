/*
 * Holds one row of a login check reply. Gson copies the Deviceid, Drid, MsgStatus and StatusCode
 * keys into string fields and leaves any absent key null, so callers compare codes as strings and
 * must guard against null.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

public class CheckLoginResult {

    @SerializedName("Deviceid")
    private String Deviceid;

    @SerializedName("Drid")
    private String Drid;

    @SerializedName("MsgStatus")
    private String MsgStatus;

    @SerializedName("StatusCode")
    private String StatusCode;

    public String getDeviceid() {
        return Deviceid;
    }

    /**
     * The parameter and the field differ only in case, so this plain assignment reaches the field;
     * renaming the parameter to match would make it assign to itself.
     */
    public void setDeviceid(String deviceid) {
        Deviceid = deviceid;
    }

    public String getDrid() {
        return Drid;
    }

    public void setDrid(String drid) {
        Drid = drid;
    }

    public String getMsgStatus() {
        return MsgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        MsgStatus = msgStatus;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }
}
