package com.pelnenex.android.path;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One route of a directions answer, made of legs between its waypoints.
 */
public class Route {

    @SerializedName("legs")
    private List<Leg> legs = new ArrayList<>();

    public List<Leg> getLegs() {
        return legs;
    }
}
