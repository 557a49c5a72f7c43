/*
 * Holds one city entry as two strings, cityid and citylist. Gson copies them from keys of the same
 * lower-case names and leaves them null when absent.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

public class GetCityListResult {

    @SerializedName("cityid")
    private String cityid;

    @SerializedName("citylist")
    private String citylist;

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCitylist() {
        return citylist;
    }

    public void setCitylist(String citylist) {
        this.citylist = citylist;
    }
}
