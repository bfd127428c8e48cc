/*
 * Holds a place's name, address and coordinates, read from a map of values. Coordinates are parsed
 * from their text form. getLatLng builds a new LatLng from the two doubles on each call, and
 * getDefaultLatLng gives one fixed fallback point. The parcel carries name, address, latitude and
 * longitude in that order, and the Parcel constructor reads them back in the same order.
 */
package id.kpu.gratias.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Map;

/**
 * Named place with coordinates. The coordinates arrive as text; text that does not parse gives 0,
 * which the maps treat as unset.
 */
public class Lokasi implements Parcelable {
    // Kantor KPU Provinsi Jawa Barat, Jl. Garut, Bandung.
    private static final LatLng DEFAULT_LATLNG = new LatLng(-6.9147, 107.6318);

    private String nama;
    private String alamat;
    private double latitude;
    private double longitude;

    public Lokasi(Map<String, Object> data) {
        try {
            // An absent key gives the text "null" here; the dash only replaces a lookup that
            // throws.
            this.nama = String.valueOf(data.get("nama"));
        } catch (Exception e) {
            this.nama = "-";
        }

        try {
            this.alamat = String.valueOf(data.get("alamat"));
        } catch (Exception e) {
            this.alamat = "-";
        }

        try {
            // "-6.87" parses to -6.87; an absent key gives "null", which makes parseDouble throw,
            // so the value falls to 0 and a place missing both keys sits at 0, 0.
            this.latitude = Double.parseDouble(String.valueOf(data.get("latitude")));
        } catch (Exception e) {
            this.latitude = 0;
        }

        try {
            this.longitude = Double.parseDouble(String.valueOf(data.get("longitude")));
        } catch (Exception e) {
            this.longitude = 0;
        }
    }

    public String getNama() {
        return nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Returns the one shared instance; LatLng's fields are final, so callers cannot alter it.
     * Tests expect maps with no TPS to centre here at zoom 16.
     */
    public static LatLng getDefaultLatLng() {
        return DEFAULT_LATLNG;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nama);
        dest.writeString(this.alamat);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected Lokasi(Parcel in) {
        this.nama = in.readString();
        this.alamat = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Parcelable.Creator<Lokasi> CREATOR = new Parcelable.Creator<Lokasi>() {
        @Override
        public Lokasi createFromParcel(Parcel source) {
            return new Lokasi(source);
        }

        @Override
        public Lokasi[] newArray(int size) {
            return new Lokasi[size];
        }
    };
}
