/*
 * Wraps the reply to a feedback save. Gson maps the SaveDriverfeedbackResult array onto a list
 * that starts empty, and the getter returns that same list, so caller edits change this object.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedbackMO {

    @SerializedName("SaveDriverfeedbackResult")
    private List<SaveDriverfeedbackResult> SaveDriverfeedbackResult = new ArrayList<>();

    public List<SaveDriverfeedbackResult> getSaveDriverfeedbackResult() {
        return SaveDriverfeedbackResult;
    }

    public void setSaveDriverfeedbackResult(List<SaveDriverfeedbackResult> SaveDriverfeedbackResult) {
        this.SaveDriverfeedbackResult = SaveDriverfeedbackResult;
    }
}
