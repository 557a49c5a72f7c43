package com.pelnenex.android.network;

/**
 * What one DriverAppBaseController request gives back: which request it was, the HTTP status (0
 * when the request failed on this side), the body and an optional message telling why it failed.
 */
public class Response {

    private DriverAppRequestType driverAppRequestType;
    private int statusCode;
    private String responseBoday;
    private String optionalMsg;

    public DriverAppRequestType getDriverAppRequestType() {
        return driverAppRequestType;
    }

    public void setDriverAppRequestType(DriverAppRequestType driverAppRequestType) {
        this.driverAppRequestType = driverAppRequestType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getResponseBoday() {
        return responseBoday;
    }

    public void setResponseBoday(String responseBoday) {
        this.responseBoday = responseBoday;
    }

    public void setOptionalMsg(String optionalMsg) {
        this.optionalMsg = optionalMsg;
    }
}
