/*
 * Feeds a ListView one row per RSS Article from the parser library, which is not the parcelable
 * Article of this app. Each row shows the title and the publication date written as day, full
 * month name and year. It uses the same two-text row layout as the FAQ list and reuses recycled
 * rows.
 */
package id.kpu.gratias.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prof.rssparser.Article;

import id.kpu.gratias.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * One row per feed item: its title above its publication date.
 */
public class NewsAdapter extends BaseAdapter {
    private final Context context;
    private final List<Article> articleList;

    public NewsAdapter(Context context, List<Article> articleList) {
        this.context = context;
        this.articleList = articleList;
    }

    @Override
    public int getCount() {
        return articleList.size();
    }

    @Override
    public Object getItem(int position) {
        return articleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_kontak, parent, false);
        }
        Article article = articleList.get(position);
        // With Locale.US the month is spelled in English, so a date of 5 March 2018 reads "05
        // March 2018" whatever the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        TextView title = convertView.findViewById(R.id.tv_title);
        TextView content = convertView.findViewById(R.id.tv_content);
        title.setText(article.getTitle());
        // SimpleDateFormat.format needs a non-null Date, so a feed item without a publication date
        // makes this line throw.
        content.setText(simpleDateFormat.format(article.getPubDate()));
        return convertView;
    }
}
