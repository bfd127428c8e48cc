/*
 * Copies five fields from the parser library's article into a Parcelable, so a feed item can ride
 * in an intent extra. writeToParcel and the Parcel constructor must keep the same order (title,
 * author, date, content, image), because a Parcel is read back by position. The date travels as
 * epoch milliseconds. CREATOR is the hook Android uses to rebuild an instance.
 */
package id.kpu.gratias.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Parcelable copy of a feed item, so it can travel as an intent extra.
 */
public class Article implements Parcelable {
    private String title;
    private String author;
    private Date pubDate;
    private String content;
    private String image;

    public Article(com.prof.rssparser.Article article) {
        this.title = article.getTitle();
        this.author = article.getAuthor();
        this.pubDate = article.getPubDate();
        this.content = article.getContent();
        this.image = article.getImage();
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.author);
        // -1 marks a null date, as in TahapanPemilu.
        dest.writeLong(this.pubDate != null ? this.pubDate.getTime() : -1);
        dest.writeString(this.content);
        dest.writeString(this.image);
    }

    protected Article(Parcel in) {
        this.title = in.readString();
        this.author = in.readString();
        long tmpPubDate = in.readLong();
        // Any other value becomes a Date again; 0, for example, gives the epoch instant rather
        // than null.
        this.pubDate = tmpPubDate == -1 ? null : new Date(tmpPubDate);
        this.content = in.readString();
        this.image = in.readString();
    }

    /**
     * Android finds this field by its name through reflection, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
