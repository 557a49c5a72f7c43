package com.pelnenex.android.path;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One leg of a route: its total distance and duration, and the steps that make it up.
 */
public class Leg {

    @SerializedName("distance")
    private TextValue distance;

    @SerializedName("duration")
    private TextValue duration;

    @SerializedName("steps")
    private List<Step> steps = new ArrayList<>();

    public TextValue getDistance() {
        return distance;
    }

    public TextValue getDuration() {
        return duration;
    }

    public List<Step> getSteps() {
        return steps;
    }
}
