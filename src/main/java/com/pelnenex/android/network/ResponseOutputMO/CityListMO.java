/*
 * Wraps a city list reply. Gson maps the GetCityListResult array onto rows, and the empty default
 * keeps the getter non-null when the key is missing.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CityListMO {

    @SerializedName("GetCityListResult")
    private List<GetCityListResult> GetCityListResult = new ArrayList<>();

    public List<GetCityListResult> getGetCityListResult() {
        return GetCityListResult;
    }

    public void setGetCityListResult(List<GetCityListResult> GetCityListResult) {
        this.GetCityListResult = GetCityListResult;
    }
}
