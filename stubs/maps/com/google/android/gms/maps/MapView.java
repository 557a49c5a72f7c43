// Stand-in for Google Maps' MapView (no served version has getMap, and a real map needs the
// Google Play services app): a plain grey view that hands out one GoogleMap stand-in.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private GoogleMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE0E0E0);
    }

    /** The map exists from here on; before it getMap returns null, as the real one does. */
    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap();
    }

    public GoogleMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
