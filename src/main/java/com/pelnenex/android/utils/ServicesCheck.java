package com.pelnenex.android.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;

public class ServicesCheck {

	/**
	 * Returns three states: true, false, or null when the reflective lookup or call fails for any
	 * reason. Unboxing the result straight into a boolean throws NullPointerException in the null
	 * case.
	 */
	public Boolean isMobileDataEnabled(Context mContext) {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		try {
			Class<?> c = Class.forName(cm.getClass().getName());
			// getDeclaredMethod finds only methods declared on the exact runtime class, not
			// inherited ones.
			Method m = c.getDeclaredMethod("getMobileDataEnabled");
			// The method is not public, so the call needs setAccessible(true).
			m.setAccessible(true);
			return (Boolean) m.invoke(cm);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/*
	 * Description:This is to check Wifi is connected or not
	 * 
	 * Return :true - if Wifi is connected else false .
	 */

	public Boolean isWifiEnabled(Context mContext) {
		ConnectivityManager connManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// This tests that a Wi-Fi network is connected, not merely that Wi-Fi is switched on.
		if (mWifi.isConnected()) {
			return true;
		} else {
			return false;
		}

	}

	
	/*
	 * Description:This is to check GPS is enabled or disabled
	 * 
	 * Return :true - if GPS is enabled else false .
	 */
	public boolean isGPSEnabled(Context mContext) {
		LocationManager manager = (LocationManager) mContext
				.getSystemService(Context.LOCATION_SERVICE);

		// This reflects the GPS provider setting only; it says nothing about whether a location
		// fix is available.
		if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return true;
		} else {

			return false;
		}
	}


}
