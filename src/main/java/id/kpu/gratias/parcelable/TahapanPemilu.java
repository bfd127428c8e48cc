/*
 * Holds a start date, an end date and a description, parsed from the map entries tanggal_awal,
 * tanggal_akhir and deskripsi in the pattern yyyy-MM-dd. In a parcel, each date travels as epoch
 * milliseconds with -1 marking null. Dates are shown in the pattern "dd MMM yyyy". Instances
 * compare by the calendar day of their start dates.
 */
package id.kpu.gratias.parcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import id.kpu.gratias.utils.JSON;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TahapanPemilu implements Parcelable, Comparable {
    private Date tanggalAwal;
    private Date tanggalAkhir;
    private String deskripsi;

    public TahapanPemilu(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    public TahapanPemilu(Map<String, Object> data) {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
            // month instead of failing. parse reads only a leading match and ignores trailing
            // text. The result is midnight in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Both dates parse in one block, so any failure leaves both null.
            this.tanggalAwal = simpleDateFormat.parse(String.valueOf(data.get("tanggal_awal")));
            // If the map cannot be changed, the put throws, and both dates end up null.
            if (data.get("tanggal_akhir") == null || data.get("tanggal_akhir").equals("")) {
                // A missing or empty end date is replaced by the start date, written back into the
                // caller's map, so the stage spans a single day.
                data.put("tanggal_akhir", data.get("tanggal_awal"));
            }
            this.tanggalAkhir = simpleDateFormat.parse(String.valueOf(data.get("tanggal_akhir")));
        } catch (Exception e) {
            this.tanggalAwal = null;
            this.tanggalAkhir = null;
        }

        try {
            // A missing key stores the text "null"; "-" is used only when data is null.
            this.deskripsi = String.valueOf(data.get("deskripsi"));
        } catch (Exception e) {
            this.deskripsi = "-";
        }
    }

    public Date getTanggalAwal() {
        return tanggalAwal;
    }

    public void setTanggalAwal(Date tanggalAwal) {
        this.tanggalAwal = tanggalAwal;
    }

    public Date getTanggalAkhir() {
        return tanggalAkhir;
    }

    public void setTanggalAkhir(Date tanggalAkhir) {
        this.tanggalAkhir = tanggalAkhir;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getTanggalAwalFormated() {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        // tanggalAwal must be non-null here, because format throws on null, as after a failed
        // parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        return simpleDateFormat.format(this.tanggalAwal);
    }

    public String getTanggalAkhirFormated() {
        // Needs a non-null tanggalAkhir, for the same reason as the start-date formatter.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        return simpleDateFormat.format(this.tanggalAkhir);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null dates are written as -1, and the Parcel constructor reads -1 back as null.
        dest.writeLong(this.tanggalAwal != null ? this.tanggalAwal.getTime() : -1);
        dest.writeLong(this.tanggalAkhir != null ? this.tanggalAkhir.getTime() : -1);
        dest.writeString(this.deskripsi);
    }

    protected TahapanPemilu(Parcel in) {
        // Reads must follow the write order: start date, end date, then description.
        long tmpTanggalAwal = in.readLong();
        this.tanggalAwal = tmpTanggalAwal == -1 ? null : new Date(tmpTanggalAwal);
        long tmpTanggalAkhir = in.readLong();
        this.tanggalAkhir = tmpTanggalAkhir == -1 ? null : new Date(tmpTanggalAkhir);
        this.deskripsi = in.readString();
    }

    public static final Creator<TahapanPemilu> CREATOR = new Creator<TahapanPemilu>() {
        @Override
        public TahapanPemilu createFromParcel(Parcel source) {
            return new TahapanPemilu(source);
        }

        @Override
        public TahapanPemilu[] newArray(int size) {
            return new TahapanPemilu[size];
        }
    };

    @Override
    public int compareTo(@NonNull Object compareObject) {
        TahapanPemilu compareTahapanPemilu = (TahapanPemilu) compareObject;
        // Formatting as yyyyMMdd gives an eight-digit integer per day, so the time of day is
        // ignored. Two starts a day apart within one month differ by 1; across months the gap is
        // larger, but only the sign matters.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // A null start date on either object makes format throw, so both must have parsed.
        int compareDate = Integer.valueOf(simpleDateFormat.format(compareTahapanPemilu.getTanggalAwal()));
        int currentDate = Integer.valueOf(simpleDateFormat.format(this.tanggalAwal));
        return currentDate - compareDate;
    }
}
