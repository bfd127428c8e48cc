/*
 * Holds one record read from a nested key-value map, usually produced by JSON.toMap from a
 * JSONObject, and carries it between Android components as a Parcelable. The map constructor reads
 * each key in its own try block, so a bad or missing value affects only that field and never stops
 * construction. Nested pps, ppk and kabkota maps become Pps, Ppk and KabKota objects, lat and lon
 * become a Lokasi, and the pemilih map yields two integer counts. writeToParcel and the Parcel
 * constructor handle the same seventeen fields in the same order.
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

public class Tps implements Parcelable {

    private String fullcode;

    private String nama;
    private String alamat;
    private String ppdp;
    private String dati1nama;
    private String dati2nama;
    private String dati3nama;
    private String dati4nama;
    private String photourl;
    private List<String> logistik;
    private List<String> kpps;
    private Pps pps;
    private KabKota kabKota;
    private Ppk ppk;
    private Lokasi lokasi;
    private int pemilihPria;
    private int pemilihWanita;

    /**
     * Converts the whole JSON tree before delegating, so nested objects reach the map constructor
     * as Map and arrays as List; a JSONException from the conversion propagates to the caller.
     */
    public Tps(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    public Tps(Map<String, Object> data) {

        // An absent key or a JSON null both end up as the text "null" here, since String.valueOf
        // renders them that way; the "-" fallback is reached only when the lookup throws, as when
        // data itself is null.
        try {
            this.fullcode = String.valueOf(data.get("fullcode"));
        } catch (Exception e) {
            this.fullcode = "-";
        }

        try {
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
            this.ppdp = String.valueOf(data.get("ppdp"));
        } catch (Exception e) {
            this.ppdp = "-";
        }

        try {
            this.dati1nama = String.valueOf(data.get("dati1nama"));
        } catch (Exception e) {
            this.dati1nama = "-";
        }

        try {
            this.dati2nama = String.valueOf(data.get("dati2nama"));
        } catch (Exception e) {
            this.dati2nama = "-";
        }

        try {
            this.dati3nama = String.valueOf(data.get("dati3nama"));
        } catch (Exception e) {
            this.dati3nama = "-";
        }

        try {
            this.dati4nama = String.valueOf(data.get("dati4nama"));
        } catch (Exception e) {
            this.dati4nama = "-";
        }

        try {
            // The cast throws ClassCastException when the value is not a Map, which leaves pps
            // null; what Pps does with a null map is up to its own constructor.
            this.pps = new Pps((Map<String, Object>)data.get("pps"));
        } catch (Exception e) {
            this.pps = null;
        }

        try {
            this.ppk = new Ppk((Map<String, Object>)data.get("ppk"));
        } catch (Exception e) {
            this.ppk = null;
        }

        try {
            this.kabKota = new KabKota((Map<String, Object>)data.get("kabkota"));
        } catch (Exception e) {
            this.kabKota = null;
        }

        try {
            // The cast is unchecked: any List passes, its elements are not checked to be Strings,
            // and a value that is not a list throws and leaves the field null.
            this.logistik = (List<String>)data.get("logistik");
        } catch (Exception e) {
            this.logistik = null;
        }

        try {
            this.kpps = (List<String>)data.get("kpps");
        } catch (Exception e) {
            this.kpps = null;
        }

        // The map never supplies a photo URL; it starts empty and changes only through
        // setPhotourl.
        this.photourl = "";

        try {
            final String lat = String.valueOf(data.get("lat"));
            final String lon = String.valueOf(data.get("lon"));
            // Spaces are stripped from both coordinates before Lokasi sees them, so "-6. 21"
            // becomes "-6.21".
            this.lokasi = new Lokasi(new HashMap<String, Object>(){{
                put("latitude", lat.replaceAll(" ", ""));
                put("longitude", lon.replaceAll(" ", ""));
            }});
        } catch (Exception e) {
            this.lokasi = null;
        }

        try {
            // Both counts are reset together on any failure: a missing pemilih map, or {"l": 120,
            // "p": "x"} where only the second parse throws, leaves both at 0. A JSON number such
            // as 120.5 arrives as a Double whose text "120.5" also fails parseInt.
            final Map<String, Object> pemilih = (Map<String, Object>)data.get("pemilih");

            this.pemilihPria = Integer.parseInt(String.valueOf(pemilih.get("l")));
            this.pemilihWanita = Integer.parseInt(String.valueOf(pemilih.get("p")));
        } catch (Exception e) {
            this.pemilihPria = 0;
            this.pemilihWanita = 0;
        }
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getFullcode() {
        return fullcode;
    }

    public void setFullcode(String fullcode) {
        this.fullcode = fullcode;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getPpdp() {
        return ppdp;
    }

    public void setPpdp(String ppdp) {
        this.ppdp = ppdp;
    }

    public String getDati1nama() {
        return dati1nama;
    }

    public void setDati1nama(String dati1nama) {
        this.dati1nama = dati1nama;
    }

    public String getDati2nama() {
        return dati2nama;
    }

    public void setDati2nama(String dati2nama) {
        this.dati2nama = dati2nama;
    }

    public String getDati3nama() {
        return dati3nama;
    }

    public void setDati3nama(String dati3nama) {
        this.dati3nama = dati3nama;
    }

    public String getDati4nama() {
        return dati4nama;
    }

    public void setDati4nama(String dati4nama) {
        this.dati4nama = dati4nama;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public Pps getPps() {
        return pps;
    }

    public void setPps(Pps pps) {
        this.pps = pps;
    }

    public KabKota getKabKota() {
        return kabKota;
    }

    public void setKabKota(KabKota kabKota) {
        this.kabKota = kabKota;
    }

    public Ppk getPpk() {
        return ppk;
    }

    public void setPpk(Ppk ppk) {
        this.ppk = ppk;
    }

    public Lokasi getLokasi() {
        return lokasi;
    }

    public void setLokasi(Lokasi lokasi) {
        this.lokasi = lokasi;
    }

    public List<String> getLogistik() {
        return logistik;
    }

    public void setLogistik(List<String> logistik) {
        this.logistik = logistik;
    }

    public List<String> getKpps() {
        // A null list is returned as a fresh empty ArrayList that is not stored, so items added to
        // the returned list are lost.
        return kpps == null ? new ArrayList<>() : kpps;
    }

    public void setKpps(List<String> kpps) {
        this.kpps = kpps;
    }

    public int getPemilihPria() {
        return pemilihPria;
    }

    public void setPemilihPria(int pemilihPria) {
        this.pemilihPria = pemilihPria;
    }

    public int getPemilihWanita() {
        return pemilihWanita;
    }

    public void setPemilihWanita(int pemilihWanita) {
        this.pemilihWanita = pemilihWanita;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fullcode);
        out.writeString(nama);
        out.writeString(alamat);
        out.writeString(ppdp);
        out.writeString(dati1nama);
        out.writeString(dati2nama);
        out.writeString(dati3nama);
        out.writeString(dati4nama);
        out.writeString(photourl);
        out.writeStringList(logistik);
        out.writeStringList(kpps);
        out.writeParcelable(pps, flags);
        out.writeParcelable(kabKota, flags);
        out.writeParcelable(ppk, flags);
        out.writeParcelable(lokasi, flags);
        out.writeInt(pemilihPria);
        out.writeInt(pemilihWanita);
    }

    /**
     * Android uses this static field to rebuild Tps objects, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<Tps> CREATOR
            = new Parcelable.Creator<Tps>() {
        public Tps createFromParcel(Parcel in) {
            return new Tps(in);
        }

        public Tps[] newArray(int size) {
            return new Tps[size];
        }
    };

    /**
     * Each nested Parcelable is read with its own class's loader so Parcel can find the concrete
     * type that writeToParcel recorded.
     */
    protected Tps(Parcel in) {
        fullcode = in.readString();
        nama = in.readString();
        alamat = in.readString();
        ppdp = in.readString();
        dati1nama = in.readString();
        dati2nama = in.readString();
        dati3nama = in.readString();
        dati4nama = in.readString();
        photourl = in.readString();
        logistik = in.createStringArrayList();
        kpps = in.createStringArrayList();
        pps = in.readParcelable(Pps.class.getClassLoader());
        kabKota = in.readParcelable(KabKota.class.getClassLoader());
        ppk = in.readParcelable(Ppk.class.getClassLoader());
        lokasi = in.readParcelable(Lokasi.class.getClassLoader());
        pemilihPria = in.readInt();
        pemilihWanita = in.readInt();
    }
}
