package com.pelnenex.android.path;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a leg: how far it goes and what to do, as HTML ("Turn <b>left</b> ...").
 */
public class Step {

    @SerializedName("distance")
    private TextValue distance;

    @SerializedName("html_instructions")
    private String htmlInstructions;

    public TextValue getDistance() {
        return distance;
    }

    public String getHtmlInstructions() {
        return htmlInstructions;
    }
}
