/*
 * Wraps a login reply. Gson fills the list from the CheckLoginResult array, and the fully
 * qualified element type in the accessors is the same CheckLoginResult class in this package.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginResponseMO {

    @SerializedName("CheckLoginResult")
    private List<CheckLoginResult> CheckLoginResult = new ArrayList<>();

    public List<com.pelnenex.android.network.ResponseOutputMO.CheckLoginResult> getCheckLoginResult() {
        return CheckLoginResult;
    }

    public void setCheckLoginResult(List<com.pelnenex.android.network.ResponseOutputMO.CheckLoginResult> checkLoginResult) {
        CheckLoginResult = checkLoginResult;
    }
}
