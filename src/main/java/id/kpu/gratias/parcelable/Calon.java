/*
 * Holds one person's name, sex and occupation as strings. It is built from a JSON object through
 * JSON.toMap or from a map, and it moves between Android components as a Parcelable whose fields
 * are written and read back in the same fixed order.
 */
package id.kpu.gratias.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import id.kpu.gratias.utils.JSON;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Calon implements Parcelable {

    private String nama;
    private String jenisKelamin;
    private String pekerjaan;

    public Calon(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    /**
     * Each field is read on its own. String.valueOf turns an absent key into the text "null", so
     * the "-" fallback is taken only when a lookup throws, for instance when data itself is null.
     */
    public Calon(Map<String, Object> data) {
        try {
            nama = String.valueOf(data.get("nama"));
        } catch (Exception e) {
            nama = "-";
        }
        try {
            jenisKelamin = String.valueOf(data.get("jeniskelamin"));
        } catch (Exception e) {
            jenisKelamin = "-";
        }
        try {
            pekerjaan = String.valueOf(data.get("pekerjaan"));
        } catch (Exception e) {
            pekerjaan = "-";
        }
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getJenisKelamin() {
        return jenisKelamin;
    }

    public void setJenisKelamin(String jenisKelamin) {
        this.jenisKelamin = jenisKelamin;
    }

    public String getPekerjaan() {
        return pekerjaan;
    }

    public void setPekerjaan(String pekerjaan) {
        this.pekerjaan = pekerjaan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order nama, jenisKelamin, pekerjaan must match the reads in the Parcel constructor,
        // because a Parcel carries values by position, not by name.
        dest.writeString(this.nama);
        dest.writeString(this.jenisKelamin);
        dest.writeString(this.pekerjaan);
    }

    protected Calon(Parcel in) {
        this.nama = in.readString();
        this.jenisKelamin = in.readString();
        this.pekerjaan = in.readString();
    }

    public static final Parcelable.Creator<Calon> CREATOR = new Parcelable.Creator<Calon>() {
        @Override
        public Calon createFromParcel(Parcel source) {
            return new Calon(source);
        }

        @Override
        public Calon[] newArray(int size) {
            return new Calon[size];
        }
    };
}
