/*
 * Wraps a password reset reply by turning its ForgetPasswordResult array into rows. The list
 * starts empty, so an absent key never yields null.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordMO {

    @SerializedName("ForgetPasswordResult")
    private List<ForgetPasswordResult> ForgetPasswordResult = new ArrayList<>();

    public List<ForgetPasswordResult> getForgetPasswordResult() {
        return ForgetPasswordResult;
    }

    public void setForgetPasswordResult(List<ForgetPasswordResult> ForgetPasswordResult) {
        this.ForgetPasswordResult = ForgetPasswordResult;
    }
}
