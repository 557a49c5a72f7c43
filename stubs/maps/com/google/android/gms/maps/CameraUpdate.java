// Stand-in for Google Maps' CameraUpdate: a bounds to centre on, or a whole camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdate {

    private final LatLngBounds bounds;
    private final CameraPosition position;

    CameraUpdate(LatLngBounds bounds, CameraPosition position) {
        this.bounds = bounds;
        this.position = position;
    }

    /** A bounds update centres the camera on the bounds and keeps its zoom and bearing. */
    CameraPosition applyTo(CameraPosition current) {
        if (position != null) {
            return position;
        }
        return CameraPosition.builder().target(bounds.getCenter()).zoom(current.zoom).bearing(current.bearing).build();
    }
}
