/*
 * Models a booking update reply. Gson fills the list from the top-level UpdatebookingDetailsResult
 * array. The field starts as an empty ArrayList, so a reply that lacks that key still gives
 * callers a non-null list.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AcceptRejectMO implements Serializable {

    @SerializedName("UpdatebookingDetailsResult")
    private List<UpdatebookingDetailsResult> UpdatebookingDetailsResult = new ArrayList<>();

    public List<UpdatebookingDetailsResult> getUpdatebookingDetailsResult() {
        return UpdatebookingDetailsResult;
    }

    public void setUpdatebookingDetailsResult(List<UpdatebookingDetailsResult> UpdatebookingDetailsResult) {
        this.UpdatebookingDetailsResult = UpdatebookingDetailsResult;
    }
}
