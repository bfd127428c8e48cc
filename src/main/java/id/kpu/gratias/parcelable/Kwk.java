/*
 * Holds one person's identity fields plus codes and names for four region levels. It is built from
 * a JSON object or a map and carried as a Parcelable. The constructor reads each key separately
 * with its own fallback, expands the sex codes L and P into full words, and turns the disability
 * flag into a boolean. getNikFormated gives a masked nik for display, while getNik returns the
 * full value. writeToParcel and the Parcel constructor must handle the fourteen fields in the same
 * order, with the boolean carried as one byte.
 */
package id.kpu.gratias.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import id.kpu.gratias.utils.JSON;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Kwk implements Parcelable {

    //Sensitive Data
    private String nik;
    private String nama;
    private String jenisKelamin;
    private String statusPerkawinan;
    private boolean statusDisabilitas;

    //Address kwk
    private String fullCode;
    /**
     * Each of the four dati levels keeps a code and a name, read from the keys dati<n>fullcode and
     * dati<n>nama.
     */
    private String dati1FullCode;
    private String dati1Nama;
    private String dati2FullCode;
    private String dati2Nama;
    private String dati3FullCode;
    private String dati3Nama;
    private String dati4FullCode;
    private String dati4Nama;


    public Kwk(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    /**
     * An absent key gives the text "null" through String.valueOf. The "-" fallback appears only
     * when a lookup throws, such as when data is null.
     */
    public Kwk(Map<String, Object> data) {
        try {
            nik = String.valueOf(data.get("nik"));
        } catch (Exception e) {
            nik = "-";
        }
        try {
            nama = String.valueOf(data.get("nama"));
        } catch (Exception e) {
            nama = "-";
        }
        try {
            // Codes L and P are expanded to full words. Any other value, including an absent one
            // that shows as "null", is kept as its text. setJenisKelamin repeats this mapping, so
            // both paths store the expanded form.
            switch (String.valueOf(data.get("jk"))) {
                case "L":
                    jenisKelamin = "LAKI-LAKI";
                    break;
                case "P":
                    jenisKelamin = "PEREMPUAN";
                    break;
                default:
                    jenisKelamin = String.valueOf(data.get("jk"));
                    break;
            }
        } catch (Exception e) {
            jenisKelamin = "-";
        }
        try {
            statusPerkawinan = String.valueOf(data.get("status_perkawinan"));
        } catch (Exception e) {
            statusPerkawinan = "-";
        }
        try {
            // The comparison is on the value's text. An Integer 1 or the string "1" gives true,
            // while "true", "0" or an absent key gives false.
            statusDisabilitas = String.valueOf(data.get("status_disabilitas")).equalsIgnoreCase("1");
        } catch (Exception e) {
            statusDisabilitas = false;
        }

        try {
            fullCode = String.valueOf(data.get("fullcode"));
        } catch (Exception e) {
            fullCode = "-";
        }
        try {
            dati1FullCode = String.valueOf(data.get("dati1fullcode"));
        } catch (Exception e) {
            dati1FullCode = "-";
        }
        try {
            dati1Nama = String.valueOf(data.get("dati1nama"));
        } catch (Exception e) {
            dati1Nama = "-";
        }
        try {
            dati2FullCode = String.valueOf(data.get("dati2fullcode"));
        } catch (Exception e) {
            dati2FullCode = "-";
        }
        try {
            dati2Nama = String.valueOf(data.get("dati2nama"));
        } catch (Exception e) {
            dati2Nama = "-";
        }
        try {
            dati3FullCode = String.valueOf(data.get("dati3fullcode"));
        } catch (Exception e) {
            dati3FullCode = "-";
        }
        try {
            dati3Nama = String.valueOf(data.get("dati3nama"));
        } catch (Exception e) {
            dati3Nama = "-";
        }
        try {
            dati4FullCode = String.valueOf(data.get("dati4fullcode"));
        } catch (Exception e) {
            dati4FullCode = "-";
        }
        try {
            dati4Nama = String.valueOf(data.get("dati4nama"));
        } catch (Exception e) {
            dati4Nama = "-";
        }
    }

    public String getNik() {
        return nik;
    }

    public String getNikFormated() {
        // Keeps all but the last four characters and appends four asterisks, so "1234567890"
        // becomes "123456****". A nik shorter than four characters makes substring throw, and a
        // null nik throws on length.
        int nikLength = nik.length();
        String maskedNikStr = "****";
        String resultStr = nik.substring(0, nikLength - 4) + maskedNikStr;
        return resultStr;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getNama() {
        return nama;
    }

    public String getNamaFormatted() {
        // Returns nama as stored, unchanged.
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getJenisKelamin() {
        return jenisKelamin;
    }

    public void setJenisKelamin(String jenisKelamin) {
        // Switching on a null string throws NullPointerException, so callers must pass a non-null
        // value.
        switch (jenisKelamin) {
            case "L":
                this.jenisKelamin = "LAKI-LAKI";
                break;
            case "P":
                this.jenisKelamin = "PEREMPUAN";
                break;
            default:
                this.jenisKelamin = jenisKelamin;
                break;
        }
    }

    public String getStatusPerkawinan() {
        return statusPerkawinan;
    }

    public void setStatusPerkawinan(String statusPerkawinan) {
        this.statusPerkawinan = statusPerkawinan;
    }

    public boolean isStatusDisabilitas() {
        return statusDisabilitas;
    }

    public void setStatusDisabilitas(boolean statusDisabilitas) {
        this.statusDisabilitas = statusDisabilitas;
    }

    public String getFullCode() {
        return fullCode;
    }

    public void setFullCode(String fullCode) {
        this.fullCode = fullCode;
    }

    public String getDati1FullCode() {
        return dati1FullCode;
    }

    public void setDati1FullCode(String dati1FullCode) {
        this.dati1FullCode = dati1FullCode;
    }

    public String getDati1Nama() {
        return dati1Nama;
    }

    public void setDati1Nama(String dati1Nama) {
        this.dati1Nama = dati1Nama;
    }

    public String getDati2FullCode() {
        return dati2FullCode;
    }

    public void setDati2FullCode(String dati2FullCode) {
        this.dati2FullCode = dati2FullCode;
    }

    public String getDati2Nama() {
        return dati2Nama;
    }

    public void setDati2Nama(String dati2Nama) {
        this.dati2Nama = dati2Nama;
    }

    public String getDati3FullCode() {
        return dati3FullCode;
    }

    public void setDati3FullCode(String dati3FullCode) {
        this.dati3FullCode = dati3FullCode;
    }

    public String getDati3Nama() {
        return dati3Nama;
    }

    public void setDati3Nama(String dati3Nama) {
        this.dati3Nama = dati3Nama;
    }

    public String getDati4FullCode() {
        return dati4FullCode;
    }

    public void setDati4FullCode(String dati4FullCode) {
        this.dati4FullCode = dati4FullCode;
    }

    public String getDati4Nama() {
        return dati4Nama;
    }

    public void setDati4Nama(String dati4Nama) {
        this.dati4Nama = dati4Nama;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor field for field. Inserting or
        // moving one write shifts every later read.
        dest.writeString(this.nik);
        dest.writeString(this.nama);
        dest.writeString(this.jenisKelamin);
        dest.writeString(this.statusPerkawinan);
        // The boolean is written as byte 1 or 0 and read back in the Parcel constructor as true
        // for any non-zero byte.
        dest.writeByte(this.statusDisabilitas ? (byte) 1 : (byte) 0);
        dest.writeString(this.fullCode);
        dest.writeString(this.dati1FullCode);
        dest.writeString(this.dati1Nama);
        dest.writeString(this.dati2FullCode);
        dest.writeString(this.dati2Nama);
        dest.writeString(this.dati3FullCode);
        dest.writeString(this.dati3Nama);
        dest.writeString(this.dati4FullCode);
        dest.writeString(this.dati4Nama);
    }

    protected Kwk(Parcel in) {
        this.nik = in.readString();
        this.nama = in.readString();
        this.jenisKelamin = in.readString();
        this.statusPerkawinan = in.readString();
        this.statusDisabilitas = in.readByte() != 0;
        this.fullCode = in.readString();
        this.dati1FullCode = in.readString();
        this.dati1Nama = in.readString();
        this.dati2FullCode = in.readString();
        this.dati2Nama = in.readString();
        this.dati3FullCode = in.readString();
        this.dati3Nama = in.readString();
        this.dati4FullCode = in.readString();
        this.dati4Nama = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild Kwk instances and
     * typed arrays of them.
     */
    public static final Parcelable.Creator<Kwk> CREATOR = new Parcelable.Creator<Kwk>() {
        @Override
        public Kwk createFromParcel(Parcel source) {
            return new Kwk(source);
        }

        @Override
        public Kwk[] newArray(int size) {
            return new Kwk[size];
        }
    };
}
