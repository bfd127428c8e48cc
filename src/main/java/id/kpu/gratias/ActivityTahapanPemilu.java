/*
 * Shows a vertical timeline of election stages that arrive from the starting intent as a
 * parcelable list, under the same custom action bar used by the video screen. onCreate binds the
 * layout and sets up the bar's title, exit button and up arrow. It then hands the intent's list
 * straight to TimelineAdapter inside a vertical LinearLayoutManager. onOptionsItemSelected turns a
 * tap on the up arrow into a back press.
 */
package id.kpu.gratias;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.kpu.gratias.adapter.TimelineAdapter;
import id.kpu.gratias.parcelable.TahapanPemilu;
import id.kpu.gratias.utils.AlertDialog;

import java.util.List;

/**
 * Shows the election stages passed in under "TAHAPAN_PEMILU" as a timeline.
 */
public class ActivityTahapanPemilu extends AppCompatActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate, which looks the view up by this id; it is unset
     * before that call.
     */
    @BindView(R.id.rv_tahapan_pemilu)
    RecyclerView rvTahapanPemilu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tahapan_pemilu);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            // setDisplayOptions replaces the whole option mask, so the up-arrow flag has to be
            // added afterwards; done in the other order, this call would clear it.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.custom_actionbar);
            View actionbarCustomView = getSupportActionBar().getCustomView();
            TextView actionbarTitle = actionbarCustomView.findViewById(R.id.actionbar_title);
            actionbarTitle.setText(R.string.tahapan_pemilu);
            ImageView actionbarExitButton = actionbarCustomView.findViewById(R.id.btn_exit);
            actionbarExitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.showExitConfirmation(ActivityTahapanPemilu.this);
                }
            });
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Whatever the intent holds under this key goes to the adapter unchanged, including null
        // when the extra is absent.
        List<TahapanPemilu> tahapanPemiluList = getIntent().getParcelableArrayListExtra("TAHAPAN_PEMILU");
        rvTahapanPemilu.setLayoutManager(new LinearLayoutManager(this));
        rvTahapanPemilu.setAdapter(new TimelineAdapter(tahapanPemiluList));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts as the back key, and the item still goes on to the superclass,
                // whose result is returned.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
