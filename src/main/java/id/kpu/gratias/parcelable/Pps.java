/*
 * Holds a ketua name, a Lokasi and a list of petugas, built from JSON or a map and passed through
 * Parcels. The map constructor turns the source lokasi entry (lat, lon and optional nama and
 * alamat) into a map keyed latitude and longitude for Lokasi. A fixed office label fills in a
 * missing name or address.
 */
package id.kpu.gratias.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import id.kpu.gratias.utils.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Pps implements Parcelable {
    private String ketua;
    private Lokasi lokasi;
    private List<String> petugas;

    public Pps(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    public Pps(Map<String, Object> data) {
        try {
            // Unlike Ppk, the text "null" from a missing key is kept, so ketua reads "null"
            // instead of "-".
            this.ketua = String.valueOf(data.get("ketua"));
        } catch (Exception e) {
            this.ketua = "-";
        }

        try {
            // A missing lokasi entry makes the following get throw, which leaves lokasi null.
            Map<String, Object> lokasi = (Map<String, Object>) data.get("lokasi");
            // A missing lat or lon is passed on as the text "null" rather than failing.
            final String lat = String.valueOf(lokasi.get("lat"));
            final String lon = String.valueOf(lokasi.get("lon"));
            final String nama;
            final String alamat;
            if (lokasi.containsKey("nama")) {
                nama = String.valueOf(lokasi.get("nama"));
            } else {
                nama = "Kantor KPU Kelurahan";
            }
            if (lokasi.containsKey("alamat")) {
                alamat = String.valueOf(lokasi.get("alamat"));
            } else {
                alamat = "Kantor KPU Kelurahan";
            }
            // The anonymous HashMap subclass can only capture final locals, which is why nama,
            // alamat, lat and lon are final.
            this.lokasi = new Lokasi(new HashMap<String, Object>() {{
                put("nama", nama);
                put("alamat", alamat);
                put("latitude", lat.replaceAll(" ", ""));
                // Only space characters are stripped from the coordinates.
                put("longitude", lon.replaceAll(" ", ""));
            }});
        } catch (Exception e) {
            this.lokasi = null;
        }

        try {
            // The cast does not check elements, and a missing key stores null.
            this.petugas = (List<String>) data.get("petugas");
        } catch (Exception e) {
            this.petugas = new ArrayList<>();
        }
    }

    public String getKetua() {
        return ketua;
    }

    public void setKetua(String ketua) {
        this.ketua = ketua;
    }

    public Lokasi getLokasi() {
        return lokasi;
    }

    public void setLokasi(Lokasi lokasi) {
        this.lokasi = lokasi;
    }

    public List<String> getPetugas() {
        return petugas;
    }

    public void setPetugas(List<String> petugas) {
        this.petugas = petugas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ketua);
        dest.writeParcelable(this.lokasi, flags);
        dest.writeStringList(this.petugas);
    }

    protected Pps(Parcel in) {
        this.ketua = in.readString();
        this.lokasi = in.readParcelable(Lokasi.class.getClassLoader());
        this.petugas = in.createStringArrayList();
    }

    public static final Parcelable.Creator<Pps> CREATOR = new Parcelable.Creator<Pps>() {
        @Override
        public Pps createFromParcel(Parcel source) {
            return new Pps(source);
        }

        @Override
        public Pps[] newArray(int size) {
            return new Pps[size];
        }
    };
}
