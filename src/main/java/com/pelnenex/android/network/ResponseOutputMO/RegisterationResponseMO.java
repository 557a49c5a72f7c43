/*
 * Wraps a driver registration reply by mapping its SaveDriverDtlsResult array to a list of rows.
 * The list starts empty, so callers can test isEmpty() when the key is absent.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegisterationResponseMO implements Serializable {

	@SerializedName("SaveDriverDtlsResult")
	private List<SaveDriverDtlsResult> SaveDriverDtlsResult = new ArrayList<>();

	public List<SaveDriverDtlsResult> getSaveDriverDtlsResult() {
		return SaveDriverDtlsResult;
	}

	public void setSaveDriverDtlsResult(List<SaveDriverDtlsResult> SaveDriverDtlsResult) {
		this.SaveDriverDtlsResult = SaveDriverDtlsResult;
	}
}
