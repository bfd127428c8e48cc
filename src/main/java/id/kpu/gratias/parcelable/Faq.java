/*
 * Holds one question and its answer. The JSONObject constructor goes through JSON.toMap to the map
 * constructor, which reads the keys pertanyaan and jawaban. writeToParcel and the Parcel
 * constructor carry the two strings in that same order so the object can travel in an intent, and
 * CREATOR rebuilds it.
 */
package id.kpu.gratias.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import id.kpu.gratias.utils.JSON;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Question from the FAQ list with its answer.
 */
public class Faq implements Parcelable {
    private String pertanyaan;
    private String jawaban;

    public Faq(JSONObject jsonObject) throws JSONException {
        this(JSON.toMap(jsonObject));
    }

    public Faq(Map<String, Object> data) {
        try {
            // A missing key makes data.get return null, and String.valueOf turns that into the
            // text "null"; the dash is used only when the lookup itself throws, as with a null
            // map.
            this.pertanyaan = String.valueOf(data.get("pertanyaan"));
        } catch (Exception e) {
            this.pertanyaan = "-";
        }

        try {
            this.jawaban = String.valueOf(data.get("jawaban"));
        } catch (Exception e) {
            this.jawaban = "-";
        }
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public String getJawaban() {
        return jawaban;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pertanyaan);
        dest.writeString(this.jawaban);
    }

    protected Faq(Parcel in) {
        this.pertanyaan = in.readString();
        this.jawaban = in.readString();
    }

    public static final Parcelable.Creator<Faq> CREATOR = new Parcelable.Creator<Faq>() {
        @Override
        public Faq createFromParcel(Parcel source) {
            return new Faq(source);
        }

        @Override
        public Faq[] newArray(int size) {
            return new Faq[size];
        }
    };
}
