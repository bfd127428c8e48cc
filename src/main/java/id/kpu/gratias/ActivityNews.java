/*
 * Shows a list of articles from an RSS feed. onCreate sets up the custom action bar and starts the
 * parser; when the parser reports back, the list is filled through NewsAdapter. Tapping a row
 * disables the list and opens the detail screen with that article as a parcelable extra, and
 * onResume enables the list again when the user returns.
 */
package id.kpu.gratias;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;

import id.kpu.gratias.adapter.NewsAdapter;
import id.kpu.gratias.utils.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ActivityNews extends AppCompatActivity {
  @BindView(R.id.news_list) ListView newsList;
  @BindView(R.id.loading) ProgressBar spinner;

  private List<Article> articleList;
  private NewsAdapter newsAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news);
    ButterKnife.bind(this);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
      getSupportActionBar().setCustomView(R.layout.custom_actionbar);

      View actionbarCustomView = getSupportActionBar().getCustomView();
      ((TextView) actionbarCustomView.findViewById(R.id.actionbar_title)).setText(R.string.news);
      ImageView actionbarExitButton =
        actionbarCustomView.findViewById(R.id.btn_exit);

      actionbarExitButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          AlertDialog.showExitConfirmation(ActivityNews.this);
        }
      });
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // The net effect is that the progress bar is visible until the parser reports success.
    spinner.setVisibility(View.GONE);
    spinner.setVisibility(View.VISIBLE);

    Parser parser = new Parser();
    parser.execute("http://news.example/feed/");
    parser.onFinish(new Parser.OnTaskCompleted() {
      @Override
      public void onTaskCompleted(ArrayList<Article> list) {
        // The adapter and the click handler share this list, so a tapped position indexes the
        // article that row displays.
        articleList = list;
        spinner.setVisibility(View.GONE);

        newsAdapter = new NewsAdapter(getApplicationContext(), articleList);
        newsList.setAdapter(newsAdapter);

        newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Disabling the list stops further taps from opening a second detail screen while the
            // first one starts.
            newsList.setEnabled(false);
            gotoDetailNews(articleList.get(position));
          }
        });
      }

      @Override
      public void onError() {
        AlertDialog.showConnectionError(ActivityNews.this);
      }
    });
  }

  private void gotoDetailNews(Article article) {
    // The feed library's Article is wrapped in the app's parcelable Article so it can be sent as
    // the "NEWS" extra.
    id.kpu.gratias.parcelable.Article articleParseable =
      new id.kpu.gratias.parcelable.Article(article);

    Intent detailIntent = new Intent(this, ActivityDetailNews.class);
    detailIntent.putExtra("NEWS", articleParseable);
    startActivity(detailIntent);
  }

  @Override
  public void onResume() {
    super.onResume();
    newsList.setEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow enabled in onCreate acts like the back key; the superclass result is still
      // returned.
      case android.R.id.home:
        onBackPressed();
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
