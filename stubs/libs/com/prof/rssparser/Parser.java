// Stand-in for RSS-Parser's Parser: fetches an RSS 2.0 feed off the main thread and reports its items on it.
package com.prof.rssparser;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Parser {
    public interface OnTaskCompleted {
        void onTaskCompleted(ArrayList<Article> list);

        void onError();
    }

    private volatile OnTaskCompleted onComplete;

    public void onFinish(OnTaskCompleted onComplete) {
        this.onComplete = onComplete;
    }

    public void execute(final String url) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Article> articles = null;
                try {
                    InputStream in = new URL(url).openConnection().getInputStream();
                    try {
                        articles = parse(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    articles = null;
                }
                final ArrayList<Article> result = articles;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnTaskCompleted callback = onComplete;
                        if (callback == null) {
                            return;
                        }
                        if (result != null) {
                            callback.onTaskCompleted(result);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        }).start();
    }

    private static ArrayList<Article> parse(InputStream in) throws Exception {
        XmlPullParser xml = Xml.newPullParser();
        xml.setInput(in, null);
        ArrayList<Article> articles = new ArrayList<>();
        Article article = null;
        String description = null;
        String encoded = null;
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            String name = xml.getPrefix() != null ? xml.getPrefix() + ":" + xml.getName() : xml.getName();
            if (event == XmlPullParser.START_TAG) {
                if ("item".equals(name)) {
                    article = new Article();
                    description = null;
                    encoded = null;
                } else if (article == null) {
                    continue;
                } else if ("title".equals(name)) {
                    article.setTitle(xml.nextText().trim());
                } else if ("author".equals(name) || "dc:creator".equals(name)) {
                    article.setAuthor(xml.nextText().trim());
                } else if ("pubDate".equals(name)) {
                    article.setPubDate(parseDate(xml.nextText().trim()));
                } else if ("description".equals(name)) {
                    description = xml.nextText();
                } else if ("content:encoded".equals(name)) {
                    encoded = xml.nextText();
                } else if ("enclosure".equals(name) || "media:content".equals(name)) {
                    String imageUrl = xml.getAttributeValue(null, "url");
                    if (article.getImage() == null && imageUrl != null) {
                        article.setImage(imageUrl);
                    }
                }
            } else if (event == XmlPullParser.END_TAG && "item".equals(name) && article != null) {
                article.setContent(encoded != null ? encoded : description);
                articles.add(article);
                article = null;
            }
        }
        return articles;
    }

    private static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
