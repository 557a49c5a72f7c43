package com.pelnenex.android.path;

import com.google.gson.annotations.SerializedName;

/**
 * A distance or a duration of a directions answer, in the text it is shown as ("12.3 km",
 * "25 mins").
 */
public class TextValue {

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
