/*
 * Holds a ketua name, a Lokasi and a list of petugas, built from JSON or a map and passed through
 * Parcels. The map constructor reshapes the source lokasi entry, with keys lat, lon and optional
 * nama and alamat, into a new map keyed latitude and longitude for Lokasi. A fixed office label
 * fills in a missing name or address.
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

public class Ppk implements Parcelable {
    private String ketua;
    private Lokasi lokasi;
    private List<String> petugas;

    public Ppk(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    public Ppk(Map<String, Object> data) {
        try {
            this.ketua = String.valueOf(data.get("ketua"));
            // A missing key makes String.valueOf return the text "null", and this check turns that
            // into "-".
            if (this.ketua.equals("null")) {
                this.ketua = "-";
            }
        } catch (Exception e) {
            this.ketua = "-";
        }

        try {
            // If lokasi is missing, the null map throws on the next line and the whole location
            // becomes null.
            Map<String, Object> lokasi = (Map<String, Object>) data.get("lokasi");
            // A missing lat or lon does not throw; Lokasi receives the text "null".
            final String lat = String.valueOf(lokasi.get("lat"));
            final String lon = String.valueOf(lokasi.get("lon"));
            final String nama;
            final String alamat;
            if (lokasi.containsKey("nama")) {
                nama = String.valueOf(lokasi.get("nama"));
            } else {
                nama = "Kantor KPU Kecamatan";
            }
            if (lokasi.containsKey("alamat")) {
                alamat = String.valueOf(lokasi.get("alamat"));
            } else {
                alamat = "Kantor KPU Kecamatan";
            }
            // The double-brace block builds an anonymous HashMap subclass, and the values it
            // captures must be final, as declared above.
            this.lokasi = new Lokasi(new HashMap<String, Object>() {{
                put("nama", nama);
                put("alamat", alamat);
                // Only space characters are removed, so " -6. 21" becomes "-6.21"; tabs and other
                // whitespace remain.
                put("latitude", lat.replaceAll(" ", ""));
                put("longitude", lon.replaceAll(" ", ""));
            }});
        } catch (Exception e) {
            this.lokasi = null;
        }

        try {
            // A missing key stores null, not the empty list.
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

    protected Ppk(Parcel in) {
        this.ketua = in.readString();
        this.lokasi = in.readParcelable(Lokasi.class.getClassLoader());
        this.petugas = in.createStringArrayList();
    }

    public static final Creator<Ppk> CREATOR = new Creator<Ppk>() {
        @Override
        public Ppk createFromParcel(Parcel source) {
            return new Ppk(source);
        }

        @Override
        public Ppk[] newArray(int size) {
            return new Ppk[size];
        }
    };
}
