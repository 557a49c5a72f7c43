// Stand-in for Google Maps' BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {

    public static final float HUE_YELLOW = 60.0f;

    /**
     * Works with no maps initialization, which the real factory requires before use.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
