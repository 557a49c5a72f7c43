/*
 * Holds the reply to a save-driver-details call as four strings that Gson fills from the JSON keys
 * named in each @SerializedName. The annotation strings must match the server keys exactly,
 * including case, but the Java field names can be renamed freely. Serializable lets a parsed
 * instance be placed in a Bundle.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveDriverDtlsResult implements Serializable {
    @SerializedName("ErrorMessage")
    private String ErrorMessage;
    /**
     * StatusCode is text, not a number, so callers must compare it as a string; if the key is
     * absent it stays null.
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
