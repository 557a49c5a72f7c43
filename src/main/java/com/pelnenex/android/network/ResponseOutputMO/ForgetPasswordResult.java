/*
 * Holds one password reset result row as four strings: status code, error text, status message and
 * strServiceRequested. Gson leaves any of them null when the reply omits its key.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordResult {

	@SerializedName("StatusCode")
    private String StatusCode;

	@SerializedName("ErrorMessage")
    private String ErrorMessage;

	/**
	 * Unlike its neighbours, this key starts lower case; Gson matches keys by exact spelling and
	 * case, so the annotation must keep it.
	 */
	@SerializedName("strServiceRequested")
    private String strServiceRequested;

	@SerializedName("StatusMessage")
    private String StatusMessage;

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
