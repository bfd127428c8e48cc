/*
 * Builds a record of a location, three name lists, and phone, email and fax strings from a JSON
 * object or a map, and carries it as a Parcelable. The constructor reshapes the nested lokasi map
 * into the keys a Lokasi is built from, filling in defaults and stripping spaces from the
 * coordinates. Lokasi travels nested inside the Parcel through writeParcelable and readParcelable,
 * and every other field follows in a fixed order.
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

public class KabKota implements Parcelable {

    private Lokasi lokasi;
    private List<String> petugas;
    private List<String> komisioner;
    private List<String> sekretaris;
    private String telp;
    private String email;
    private String fax;

    public KabKota(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    public KabKota(Map<String, Object> data) {
        try {
            // Any failure in this block leaves this.lokasi null rather than partly built. For
            // example, a missing lokasi entry makes lokasi.get throw.
            Map<String, Object> lokasi = (Map<String, Object>) data.get("lokasi");
            final String lat = String.valueOf(lokasi.get("lat"));
            final String lon = String.valueOf(lokasi.get("lon"));
            final String nama, alamat;
            // nama and alamat fall back to the same fixed label when their keys are missing. A key
            // that is present with a null value still yields "null".
            if (lokasi.containsKey("nama")) {
                nama = String.valueOf(lokasi.get("nama"));
            } else {
                nama = "Kantor KPU Kab/Kota";
            }
            if (lokasi.containsKey("alamat")) {
                alamat = String.valueOf(lokasi.get("alamat"));
            } else {
                alamat = "Kantor KPU Kab/Kota";
            }
            // The locals are final so that the initializer block of this anonymous HashMap
            // subclass can capture them. Spaces are removed from the coordinates, so "106. 8"
            // becomes "106.8", and Lokasi receives them as strings under latitude and longitude.
            this.lokasi = new Lokasi(new HashMap<String, Object>() {
                {put("nama", nama);put("alamat", alamat);put("latitude", lat.replaceAll(" ","" ));put("longitude", lon.replaceAll(" ",""));}});
        } catch (Exception e) {
            this.lokasi = null;
        }
        try {
            // These casts are unchecked. Only a value that is not a List falls back to an empty
            // list, and an absent key leaves the field null.
            petugas = (List<String>) data.get("petugas");
        } catch (Exception e) {
            petugas = new ArrayList<>();
        }
        try {
            komisioner = (List<String>) data.get("komisioner");
        } catch (Exception e) {
            komisioner = new ArrayList<>();
        }
        try {
            sekretaris = (List<String>) data.get("sekretaris");
        } catch (Exception e) {
            sekretaris = new ArrayList<>();
        }
        try {
            telp = String.valueOf(data.get("telp"));
        } catch (Exception e) {
            telp = "-";
        }
        try {
            email = String.valueOf(data.get("email"));
        } catch (Exception e) {
            email = "-";
        }
        try {
            fax = String.valueOf(data.get("fax"));
        } catch (Exception e) {
            fax = "-";
        }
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

    public List<String> getKomisioner() {
        return komisioner;
    }

    public void setKomisioner(List<String> komisioner) {
        this.komisioner = komisioner;
    }

    public List<String> getSekretaris() {
        return sekretaris;
    }

    public void setSekretaris(List<String> sekretaris) {
        this.sekretaris = sekretaris;
    }

    public String getTelp() {
        return telp;
    }

    public void setTelp(String telp) {
        this.telp = telp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name of Lokasi along with its data, and it accepts a
        // null lokasi. readParcelable needs that name and Lokasi's class loader to rebuild the
        // object.
        dest.writeParcelable(this.lokasi, flags);
        dest.writeStringList(this.petugas);
        dest.writeStringList(this.komisioner);
        dest.writeStringList(this.sekretaris);
        dest.writeString(this.telp);
        dest.writeString(this.email);
        dest.writeString(this.fax);
    }

    protected KabKota(Parcel in) {
        this.lokasi = in.readParcelable(Lokasi.class.getClassLoader());
        this.petugas = in.createStringArrayList();
        this.komisioner = in.createStringArrayList();
        this.sekretaris = in.createStringArrayList();
        this.telp = in.readString();
        this.email = in.readString();
        this.fax = in.readString();
    }

    public static final Parcelable.Creator<KabKota> CREATOR = new Parcelable.Creator<KabKota>() {
        @Override
        public KabKota createFromParcel(Parcel source) {
            return new KabKota(source);
        }

        @Override
        public KabKota[] newArray(int size) {
            return new KabKota[size];
        }
    };
}
