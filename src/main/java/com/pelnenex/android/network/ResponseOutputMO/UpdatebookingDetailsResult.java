/*
 * Holds the reply to a booking-update call as the four common status strings, each filled by Gson
 * from the key named in its @SerializedName. Those keys are matched case-sensitively, and any key
 * the reply leaves out stays null. Because the class is Serializable, a parsed reply can be
 * carried inside a Bundle.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdatebookingDetailsResult implements Serializable {
    @SerializedName("ErrorMessage")
    private String ErrorMessage;
    /**
     * The code is kept as text, so comparing it with a numeric literal would never match.
     */
    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("StatusMessage")
    private String StatusMessage;
    @SerializedName("strServiceRequested")
    private String strServiceRequested;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getStrServiceRequested() {
        return strServiceRequested;
    }

    public void setStrServiceRequested(String strServiceRequested) {
        this.strServiceRequested = strServiceRequested;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }
}
