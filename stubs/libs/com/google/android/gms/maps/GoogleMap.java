// Stand-in for Google Maps' GoogleMap: keeps markers and camera and lists them as text in its view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final TextView view;
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    /**
     * Returns nothing; the real addMarker returns the placed Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        refresh();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        refresh();
    }

    /**
     * Lists markers and camera as text; a bounds update before layout never throws here, unlike on
     * a real map.
     */
    private void refresh() {
        StringBuilder text = new StringBuilder();
        for (MarkerOptions marker : markers) {
            text.append("Marker: ").append(marker.getTitle());
            if (marker.getSnippet() != null) {
                text.append(" - ").append(marker.getSnippet());
            }
            text.append(" (").append(marker.getPosition()).append(")\n");
        }
        if (camera != null && camera.bounds != null) {
            LatLng centre = camera.bounds.getCenter();
            text.append("Camera: ").append(centre).append(" (bounds ").append(camera.bounds.southwest)
                    .append(" to ").append(camera.bounds.northeast).append(")");
        } else if (camera != null) {
            CameraPosition position = camera.position;
            text.append("Camera: ").append(position.target).append(" zoom ").append(position.zoom);
        }
        if (view != null) {
            view.setText(text.toString().trim());
        }
    }
}
