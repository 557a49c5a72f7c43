/*
 * Maps a driver-feedback save reply through Gson, using the same four keys as the other save
 * results. The @SerializedName strings, not the field names, decide which JSON key fills each
 * field, and any missing key leaves its field null. The class does not implement Serializable.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

public class SaveDriverfeedbackResult {
    @SerializedName("ErrorMessage")
    private String ErrorMessage;
    /**
     * Keep the annotation text in step with the server key; changing it silently leaves the field
     * null.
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
