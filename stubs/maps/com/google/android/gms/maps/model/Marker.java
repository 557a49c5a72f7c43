// Stand-in for Google Maps' Marker: a placed marker, removable from the map that holds it.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {

    private final MarkerOptions options;
    private final List<Marker> map;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        map.remove(this);
    }
}
