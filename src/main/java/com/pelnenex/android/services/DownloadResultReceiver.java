/*
 * Forwards results sent to this ResultReceiver, for example from a background service, to
 * whichever Receiver was last registered through setReceiver.
 */
package com.pelnenex.android.services;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class DownloadResultReceiver extends ResultReceiver{
    private Receiver mReceiver;


    public DownloadResultReceiver(Context context,Handler handler) {
        // ResultReceiver posts each callback to this handler's thread. With a null handler, the
        // callback runs on the thread that sent the result instead.
        super(handler);

    }

    public interface Receiver {
        public void onReceiveResult(int resultCode, Bundle resultData);
    }
    /**
     * Register before the sender starts, because a result that arrives first is dropped rather
     * than queued.
     */
    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }


    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if(mReceiver!=null){
            System.out.println("Devon :Received Call in Result");
            mReceiver.onReceiveResult(resultCode, resultData);

        }else {
            // No receiver registered yet; the result is only logged.
            System.out.println("Devon :Not Received Call in Result");
        }


    }
}
