/*
 * Accept/reject callback that carries the AcceptRejectMO or an error string, with no request type.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.ResponseOutputMO.AcceptRejectMO;

public interface IOnAcceptRejectCallback {

    public void onSuccess(AcceptRejectMO response);
	
	public void onFailure(String error);


}
