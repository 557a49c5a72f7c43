// Stand-in for Google Maps' UiSettings: it only keeps the switches the app sets.
package com.google.android.gms.maps;

public class UiSettings {

    private boolean allGestures, zoomControls, compass, myLocationButton;

    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
