/*
 * Lists socialisation videos by title and opens the tapped one in whatever app handles its
 * address. onCreate builds the same custom action bar as the timeline screen and reads the video
 * list from the intent. It copies each title into a string list for an ArrayAdapter. It keeps the
 * original list so that a tapped position maps back to its video. The up arrow is turned into a
 * back press.
 */
package id.kpu.gratias;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.kpu.gratias.parcelable.Video;
import id.kpu.gratias.utils.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos passed in under "VIDEO" by title; tapping one opens its address.
 */
public class ActivityVideoSosialisasi extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind through ActivityVideoSosialisasi_ViewBinding and cleared to null
     * by its unbind.
     */
    @BindView(R.id.video_list)
    ListView videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_sosialisasi);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.custom_actionbar);
            View actionbarCustomView = getSupportActionBar().getCustomView();
            TextView actionbarTitle = actionbarCustomView.findViewById(R.id.actionbar_title);
            actionbarTitle.setText(R.string.video_sosialisasi);
            ImageView actionbarExitButton = actionbarCustomView.findViewById(R.id.btn_exit);
            actionbarExitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.showExitConfirmation(ActivityVideoSosialisasi.this);
                }
            });
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Final so the click listener below can read it; the loop dereferences it, so a missing
        // extra ends onCreate with a NullPointerException.
        final List<Video> videos = getIntent().getParcelableArrayListExtra("VIDEO");
        // Titles are added in list order, so index n here and in videos is the same video; tapping
        // the third row, for example, opens videos.get(2).
        List<String> judulList = new ArrayList<>();
        for (Video video : videos) {
            judulList.add(video.getJudul());
        }
        videoList.setAdapter(new ArrayAdapter<>(this, R.layout.custom_textview_listitem, judulList));
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ACTION_VIEW with the parsed address lets the system choose the handler;
                // startActivity throws ActivityNotFoundException if no installed app accepts it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videos.get(position).getUrl()));
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The item still reaches the superclass after the back press, and its result is
                // returned.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
