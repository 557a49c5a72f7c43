package com.pelnenex.android.path;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a directions answer: its status ("OK", "NOT_FOUND", ...) and its routes.
 */
public class DirectionMO {

    @SerializedName("status")
    private String status;

    @SerializedName("routes")
    private List<Route> routes = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public List<Route> getRoutes() {
        return routes;
    }
}
