package com.pelnenex.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import com.pelnenex.android.utils.CommonUtils;
import com.pelnenex.android.utils.MyGPSTracker;

/**
 * Runs while the driver is on duty. At its start and then every CommonUtils.TIME_INTERVAL seconds,
 * while CommonUtils.running, it takes the current fix into the static latitude and longitude and sends
 * it ("latitude", "longitude") to the DownloadResultReceiver it was started with (extra
 * "receiver"). A later start only hands it a new receiver.
 */
public class TestService extends Service {

    public static double latitude;
    public static double longitude;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ResultReceiver receiver;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!CommonUtils.running) {
                return;
            }
            latitude = MyGPSTracker.latitude;
            longitude = MyGPSTracker.longitude;
            Bundle bundle = new Bundle();
            bundle.putDouble("latitude", latitude);
            bundle.putDouble("longitude", longitude);
            receiver.send(0, bundle);
            handler.postDelayed(this, CommonUtils.TIME_INTERVAL * 1000L);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean firstStart = receiver == null;
        receiver = intent.getParcelableExtra("receiver");
        if (firstStart) {
            CommonUtils.running = true;
            new MyGPSTracker(this);
            handler.post(report);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        CommonUtils.running = false;
        handler.removeCallbacks(report);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
