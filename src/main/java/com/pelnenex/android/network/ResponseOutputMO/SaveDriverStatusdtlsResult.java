/*
 * Maps a driver-status save reply onto the same four JSON keys as the other save results:
 * ErrorMessage, StatusCode, StatusMessage and strServiceRequested. Gson matches those keys
 * case-sensitively through @SerializedName, and any key the reply leaves out stays null. The class
 * is not Serializable, so it cannot be put into a Bundle as is.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

public class SaveDriverStatusdtlsResult {
    @SerializedName("ErrorMessage")
    private String ErrorMessage;
    /**
     * The status code arrives as a string, so any check on it must be a string comparison.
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
