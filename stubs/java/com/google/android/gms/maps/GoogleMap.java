// Stand-in for Google Maps (com.google.android.gms.maps), written from this app's calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The map of a MapView: keeps its markers and camera and shows them on the view's placeholder. */
public class GoogleMap {
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        view.showState();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        view.showState();
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.showState();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The markers on the map (stand-in only: lets a run or test see what was drawn). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
