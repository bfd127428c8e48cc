/*
 * Represents a scheduled debate with its day, theme, panel members, coordinates and address. It is
 * filled from a JSON object or a map and sent between components as a Parcelable. compareTo orders
 * schedules by calendar day, so a list of them can be sorted. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them, and -1 marks a missing date.
 */
package id.kpu.gratias.parcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import id.kpu.gratias.utils.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JadwalDebat implements Parcelable, Comparable {

    private Date tanggal;
    private String tema;
    private List<String> panelis;
    private double latitude;
    private double longitude;
    private String alamat;

    public JadwalDebat(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    public JadwalDebat(Map<String, Object> data) {
        try {
            // Only the day is parsed, in yyyy-MM-dd form. Absent or unparseable text throws and
            // leaves tanggal null, and compareTo cannot handle a null date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            tanggal = simpleDateFormat.parse(String.valueOf(data.get("tanggal")));
        } catch (Exception e) {
            tanggal = null;
        }
        try {
            tema = String.valueOf(data.get("tema"));
        } catch (Exception e) {
            tema = "-";
        }
        try {
            // The cast is unchecked, so only a value that is not a List throws and is replaced by
            // an empty list. An absent key leaves panelis null.
            panelis = (List<String>) data.get("panelis");
        } catch (Exception e) {
            panelis = new ArrayList<>();
        }
        try {
            // Both coordinates fall back together. If lon parses but lat is absent, the text
            // "null" fails Double.valueOf, and the catch resets both values to 0.
            longitude = Double.valueOf(String.valueOf(data.get("lon")));
            latitude = Double.valueOf(String.valueOf(data.get("lat")));
        } catch (Exception e) {
            latitude = 0;
            longitude = 0;
        }
        try {
            alamat = String.valueOf(data.get("alamat"));
        } catch (Exception e) {
            alamat = "-";
        }
    }

    public Date getTanggal() {
        return tanggal;
    }

    public void setTanggal(Date tanggal) {
        this.tanggal = tanggal;
    }

    public String getTema() {
        return tema;
    }

    public void setTema(String tema) {
        this.tema = tema;
    }

    public List<String> getPanelis() {
        return panelis;
    }

    public void setPanelis(List<String> panelis) {
        this.panelis = panelis;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.tanggal != null ? this.tanggal.getTime() : -1);
        dest.writeString(this.tema);
        dest.writeStringList(this.panelis);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.alamat);
    }

    protected JadwalDebat(Parcel in) {
        long tmpTanggal = in.readLong();
        this.tanggal = tmpTanggal == -1 ? null : new Date(tmpTanggal);
        this.tema = in.readString();
        this.panelis = in.createStringArrayList();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.alamat = in.readString();
    }

    public static final Parcelable.Creator<JadwalDebat> CREATOR = new Parcelable.Creator<JadwalDebat>() {
        @Override
        public JadwalDebat createFromParcel(Parcel source) {
            return new JadwalDebat(source);
        }

        @Override
        public JadwalDebat[] newArray(int size) {
            return new JadwalDebat[size];
        }
    };

    @Override
    public int compareTo(@NonNull Object compareObject) {
        JadwalDebat compareJadwalDebat = (JadwalDebat) compareObject;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Formatting as yyyyMMdd turns each day into an integer that grows with the date, so
        // subtraction orders by day and ignores the time of day. The size of the result is not a
        // day count: moving from the 31st of one month to the 1st of the next gives 0201 - 0131 =
        // 70. Both dates must be non-null, and the argument must be a JadwalDebat or the cast
        // throws.
        int compareDate = Integer.valueOf(simpleDateFormat.format(compareJadwalDebat.getTanggal()));
        int currentDate = Integer.valueOf(simpleDateFormat.format(this.tanggal));
        return currentDate - compareDate;
    }
}
