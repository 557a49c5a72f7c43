/*
 * Wraps a trip-status reply in which the "SaveTripdtlsResult" JSON array becomes a list of
 * SaveTripdtlsResult entries.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TripStatusMO {
    @SerializedName("SaveTripdtlsResult")
    private List<SaveTripdtlsResult> SaveTripdtlsResult = new ArrayList<SaveTripdtlsResult>();

    public List<SaveTripdtlsResult> getSaveTripdtlsResult() {
        return SaveTripdtlsResult;
    }

    public void setSaveTripdtlsResult(List<SaveTripdtlsResult> saveTripdtlsResult) {
        SaveTripdtlsResult = saveTripdtlsResult;
    }
}
