/*
 * Delivers a feedback request's result: a FeedbackMO on success or failure text, both tagged with
 * the request type.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.DriverAppRequestType;
import com.pelnenex.android.network.ResponseOutputMO.FeedbackMO;

public interface IFeedbackResponseListener {
    public void onFeedbackSuccess(FeedbackMO response, DriverAppRequestType requestType);
    public void onFeedbackFailure(String text, DriverAppRequestType requestType);
}
