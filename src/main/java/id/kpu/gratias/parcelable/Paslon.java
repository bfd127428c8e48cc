/*
 * Builds a candidate-pair record from a JSON object or a key/value map and carries it through an
 * Android Parcel. Each field is filled in its own try block, so a bad entry falls back to a
 * default and does not stop the rest. Nested Calon and JadwalDebat objects are built from sub-maps
 * and travel through the parcel as parcelables. Instances sort by noUrut.
 */
package id.kpu.gratias.parcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import id.kpu.gratias.utils.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Comparable is used raw, so compareTo accepts any Object and casts it to Paslon itself.
 */
public class Paslon implements Parcelable, Comparable {
    private int id;
    private String fullcode;
    private Calon ketua;
    private Calon wakil;
    private String jenisCalon;
    private String jenisPemilihan;
    private String wilayah;
    private String program;
    private String visi;
    private List<String> misi;
    private String keterangan;
    private int noUrut;
    private List<JadwalDebat> jadwalDebat;
    private List<String> parpolPendukung;

    /**
     * Converts the object with JSON.toMap and delegates to the map constructor; a JSONException
     * from the conversion goes to the caller.
     */
    public Paslon(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    public Paslon(Map<String, Object> data) {
        try {
            try {
                // The value is turned into text and then parsed, so an Integer 12 gives "12" and
                // then 12. A Double 12.0 gives "12.0", which Integer.valueOf rejects, so id
                // becomes 0. A missing key gives the text "null", which also gives 0.
                this.id = Integer.valueOf(String.valueOf(data.get("id")));
            } catch (Exception e) {
                this.id = 0;
            }

            try {
                // String.valueOf does not throw for a missing key; it stores the text "null". The
                // "-" fallback is reached only when data itself is null.
                this.fullcode = String.valueOf(data.get("fullcode"));
            } catch (Exception e) {
                this.fullcode = "-";
            }

            try {
                // A value that is not a Map fails the cast and leaves ketua null; what a missing
                // key yields depends on how Calon handles a null map.
                this.ketua = new Calon((Map<String, Object>) data.get("ketua"));
            } catch (Exception e) {
                this.ketua = null;
            }

            try {
                this.wakil = new Calon((Map<String, Object>) data.get("wakil"));
            } catch (Exception e) {
                this.wakil = null;
            }

            try {
                this.jenisCalon = String.valueOf(data.get("jeniscalon"));
            } catch (Exception e) {
                this.jenisCalon = "-";
            }

            try {
                this.jenisPemilihan = String.valueOf(data.get("jenispemilihan"));
            } catch (Exception e) {
                this.jenisPemilihan = "-";
            }

            try {
                this.wilayah = String.valueOf(data.get("wilayah"));
            } catch (Exception e) {
                this.wilayah = "-";
            }

            try {
                this.program = String.valueOf(data.get("program"));
            } catch (Exception e) {
                this.program = "-";
            }

            try {
                this.visi = String.valueOf(data.get("visi"));
            } catch (Exception e) {
                this.visi = "-";
            }

            try {
                // The cast checks only that the value is a List, not its elements, and a missing
                // key stores null rather than the empty list.
                this.misi = (List<String>) data.get("misi");
            } catch (Exception e) {
                this.misi = new ArrayList<>();
            }

            try {
                this.keterangan = String.valueOf(data.get("keterangan"));
            } catch (Exception e) {
                this.keterangan = "-";
            }

            try {
                // Parsed the same way as id, so non-integer text or a missing key gives 0, which
                // sorts first in compareTo.
                this.noUrut = Integer.valueOf(String.valueOf(data.get("nourut")));
            } catch (Exception e) {
                this.noUrut = 0;
            }

            try {
                List<Map<String, Object>> jadwal_debats = (List<Map<String, Object>>) data.get("jadwal_debat");
                this.jadwalDebat = new ArrayList<>();
                for (Map<String, Object> jadwal_debat : jadwal_debats) {
                    this.jadwalDebat.add(new JadwalDebat(jadwal_debat));
                }
            } catch (Exception e) {
                this.jadwalDebat = new ArrayList<>();
            }

            try {
                // As with misi, a missing key stores null and element types are not checked.
                this.parpolPendukung = (List<String>) data.get("parpolpendukung");
            } catch (Exception e) {
                this.parpolPendukung = new ArrayList<>();
            }
        } catch (Exception e) {
            // Each field has its own catch for Exception, so this outer handler only logs what
            // escapes those blocks.
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFullcode() {
        return fullcode;
    }

    public void setFullcode(String fullcode) {
        this.fullcode = fullcode;
    }

    public Calon getKetua() {
        return ketua;
    }

    public void setKetua(Calon ketua) {
        this.ketua = ketua;
    }

    public Calon getWakil() {
        return wakil;
    }

    public void setWakil(Calon wakil) {
        this.wakil = wakil;
    }

    public String getJenisCalon() {
        return jenisCalon;
    }

    public void setJenisCalon(String jenisCalon) {
        this.jenisCalon = jenisCalon;
    }

    public String getJenisPemilihan() {
        return jenisPemilihan;
    }

    public void setJenisPemilihan(String jenisPemilihan) {
        this.jenisPemilihan = jenisPemilihan;
    }

    public String getWilayah() {
        return wilayah;
    }

    public void setWilayah(String wilayah) {
        this.wilayah = wilayah;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getVisi() {
        return visi;
    }

    public void setVisi(String visi) {
        this.visi = visi;
    }

    public List<String> getMisi() {
        return misi;
    }

    public void setMisi(List<String> misi) {
        this.misi = misi;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public int getNoUrut() {
        return noUrut;
    }

    public void setNoUrut(int noUrut) {
        this.noUrut = noUrut;
    }

    public List<JadwalDebat> getJadwalDebat() {
        return jadwalDebat;
    }

    public void setJadwalDebat(List<JadwalDebat> jadwalDebat) {
        this.jadwalDebat = jadwalDebat;
    }

    public List<String> getParpolPendukung() {
        return parpolPendukung;
    }

    public void setParpolPendukung(List<String> parpolPendukung) {
        this.parpolPendukung = parpolPendukung;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields must be written in exactly the order the Parcel constructor reads them; a new
        // field needs the same position in both methods.
        dest.writeInt(this.id);
        dest.writeString(this.fullcode);
        // writeParcelable stores the class name with the object, and a null ketua or wakil is read
        // back as null.
        dest.writeParcelable(this.ketua, flags);
        dest.writeParcelable(this.wakil, flags);
        dest.writeString(this.jenisCalon);
        dest.writeString(this.jenisPemilihan);
        dest.writeString(this.wilayah);
        dest.writeString(this.program);
        dest.writeString(this.visi);
        dest.writeStringList(this.misi);
        dest.writeString(this.keterangan);
        dest.writeInt(this.noUrut);
        dest.writeTypedList(this.jadwalDebat);
        dest.writeStringList(this.parpolPendukung);
    }

    protected Paslon(Parcel in) {
        this.id = in.readInt();
        this.fullcode = in.readString();
        // Calon's class loader lets readParcelable find the Calon CREATOR from the class name
        // stored in the parcel.
        this.ketua = in.readParcelable(Calon.class.getClassLoader());
        this.wakil = in.readParcelable(Calon.class.getClassLoader());
        this.jenisCalon = in.readString();
        this.jenisPemilihan = in.readString();
        this.wilayah = in.readString();
        this.program = in.readString();
        this.visi = in.readString();
        this.misi = in.createStringArrayList();
        this.keterangan = in.readString();
        this.noUrut = in.readInt();
        this.jadwalDebat = in.createTypedArrayList(JadwalDebat.CREATOR);
        this.parpolPendukung = in.createStringArrayList();
    }

    /**
     * The framework finds this static field by the name CREATOR when it rebuilds Paslon objects
     * from a parcel.
     */
    public static final Creator<Paslon> CREATOR = new Creator<Paslon>() {
        @Override
        public Paslon createFromParcel(Parcel source) {
            return new Paslon(source);
        }

        @Override
        public Paslon[] newArray(int size) {
            return new Paslon[size];
        }
    };

    @Override
    public int compareTo(@NonNull Object compareObject) {
        // Passing anything other than a Paslon throws ClassCastException.
        Paslon comparePaslon = (Paslon) compareObject;
        // The sign gives the order: noUrut 1 against 3 returns -2, so 1 comes first, and equal
        // numbers return 0.
        return this.noUrut - comparePaslon.noUrut;
    }
}
