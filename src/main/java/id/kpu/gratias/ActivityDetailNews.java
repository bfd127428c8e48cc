/*
 * Shows one news article passed in the launching intent under the "NEWS" key. onCreate binds the
 * views with ButterKnife and swaps the action bar for a custom view with a title and an exit
 * button. It then fills in the title, author, formatted publication date, HTML content and a
 * thumbnail that Glide loads. The up arrow enabled there is handled in onOptionsItemSelected,
 * which goes back to the previous screen.
 */
package id.kpu.gratias;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import id.kpu.gratias.parcelable.Article;
import id.kpu.gratias.utils.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ActivityDetailNews extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_author)
    TextView author;

    @BindView(R.id.tv_pub_date)
    TextView publishedDate;

    @BindView(R.id.tv_content)
    TextView content;

    @BindView(R.id.iv_thumbnail)
    ImageView thumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_news);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            // Passing only DISPLAY_SHOW_CUSTOM hides the default title, so only the custom
            // layout's title and exit button show.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.custom_actionbar);
            View actionbarCustomView = getSupportActionBar().getCustomView();
            TextView actionbarTitle = actionbarCustomView.findViewById(R.id.actionbar_title);
            actionbarTitle.setText(R.string.news);
            ImageView actionbarExitButton = actionbarCustomView.findViewById(R.id.btn_exit);
            actionbarExitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.showExitConfirmation(ActivityDetailNews.this);
                }
            });
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            Article article = getIntent().getParcelableExtra("NEWS");
            // The pattern gives a two-digit day, the full month name in English and a four-digit
            // year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.US);

            title.setText(article.getTitle());
            author.setText(article.getAuthor());
            publishedDate.setText(simpleDateFormat.format(article.getPubDate()));
            // The content is parsed as HTML, so markup in the article shows as formatted text
            // rather than raw tags.
            content.setText(Html.fromHtml(article.getContent()));
            Glide.with(this).load(article.getImage()).into(thumbnail);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
