/*
 * Wraps the reply to a save-current-location call. Gson reads the "SaveCurrentLocationResult" JSON
 * array into a list of SaveCurrentLocationResult objects.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TripDetailsMO implements Serializable {
    @SerializedName("SaveCurrentLocationResult")
    private List<SaveCurrentLocationResult> SaveCurrentLocationResult = new ArrayList<SaveCurrentLocationResult>();

    public List<SaveCurrentLocationResult> getSaveCurrentLocationResult() {
        // This returns the stored list itself, so changes a caller makes to it show up in this
        // object.
        return SaveCurrentLocationResult;
    }

    public void setSaveCurrentLocationResult(List<SaveCurrentLocationResult> saveCurrentLocationResult) {
        SaveCurrentLocationResult = saveCurrentLocationResult;
    }
}
