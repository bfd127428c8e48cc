/*
 * Holds a video's title and the address that opens it. The JSONObject constructor goes through
 * JSON.toMap to the map constructor, which reads the keys judul and url. writeToParcel and the
 * Parcel constructor carry the two strings in that order, and ActivityVideoSosialisasi lists the
 * titles and passes the address to Uri.parse.
 */
package id.kpu.gratias.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import id.kpu.gratias.utils.JSON;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Socialisation video: its title and the address that opens it.
 */
public class Video implements Parcelable {
    private String judul;
    private String url;

    public Video(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    public Video(Map<String, Object> data) {
        try {
            // An absent key gives the text "null"; the dash replaces only a lookup that throws,
            // such as on a null map.
            this.judul = String.valueOf(data.get("judul"));
        } catch (Exception e) {
            this.judul = "-";
        }

        try {
            this.url = String.valueOf(data.get("url"));
        } catch (Exception e) {
            this.url = "-";
        }
    }

    public String getJudul() {
        return judul;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.judul);
        dest.writeString(this.url);
    }

    protected Video(Parcel in) {
        this.judul = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
