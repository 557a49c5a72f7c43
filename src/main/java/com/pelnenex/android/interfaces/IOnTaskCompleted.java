/*
 * Single callback that receives a Response once a task finishes.
 */
package com.pelnenex.android.interfaces;

import com.pelnenex.android.network.Response;

public interface IOnTaskCompleted {
	
    public void onTaskCompleted(Response response);

}
