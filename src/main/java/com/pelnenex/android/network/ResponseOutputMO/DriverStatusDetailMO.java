/*
 * Wraps the reply to saving a driver status. The SaveDriverStatusdtlsResult array becomes a list
 * of rows, which stays empty by default until Gson or the setter replaces it.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DriverStatusDetailMO {

	@SerializedName("SaveDriverStatusdtlsResult")
	private List<SaveDriverStatusdtlsResult> SaveDriverStatusdtlsResult = new ArrayList<>();

	public List<SaveDriverStatusdtlsResult> getSaveDriverStatusdtlsResult() {
		return SaveDriverStatusdtlsResult;
	}

	public void setSaveDriverStatusdtlsResult(List<SaveDriverStatusdtlsResult> SaveDriverStatusdtlsResult) {
		this.SaveDriverStatusdtlsResult = SaveDriverStatusdtlsResult;
	}
}
