// Stand-in for Google Maps (com.google.android.gms.maps), written from this app's calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A map placeholder: a grey box that names the camera target and the marker count of its GoogleMap.
 * The map is handed to getMapAsync callbacks once onCreate has run.
 */
public class MapView extends FrameLayout {
    private final TextView placeholder;
    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private boolean created;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        for (OnMapReadyCallback callback : pending) callback.onMapReady(map);
        pending.clear();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        created = false;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (created) callback.onMapReady(map);
        else pending.add(callback);
    }

    void showState() {
        CameraPosition camera = map.getCameraPosition();
        placeholder.setText(String.format(Locale.US, "Map %.5f, %.5f zoom %.0f, %d markers",
                camera.target.latitude, camera.target.longitude, camera.zoom, map.getMarkers().size()));
    }
}
