/*
 * Lists frequently asked questions received in the launching intent as a parcelable list under
 * "FAQ", shown in a ListView through FaqAdapter. onCreate sets up the same custom action bar as
 * the other screens, and onOptionsItemSelected maps the up arrow to back navigation.
 */
package id.kpu.gratias;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.kpu.gratias.adapter.FaqAdapter;
import id.kpu.gratias.parcelable.Faq;
import id.kpu.gratias.utils.AlertDialog;

import java.util.List;

public class ActivityFaq extends AppCompatActivity {

    @BindView(R.id.faq_list)
    ListView faqList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // Binding must happen before any use of faqList, which stays null until then.
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.custom_actionbar);
            View actionbarCustomView = getSupportActionBar().getCustomView();
            TextView actionbarTitle = actionbarCustomView.findViewById(R.id.actionbar_title);
            actionbarTitle.setText(R.string.faq);
            ImageView actionbarExitButton = actionbarCustomView.findViewById(R.id.btn_exit);
            actionbarExitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.showExitConfirmation(ActivityFaq.this);
                }
            });
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The intent's list goes straight to the adapter, so its order is the order handed to
            // the list view.
            List<Faq> faqs = getIntent().getParcelableArrayListExtra("FAQ");
            FaqAdapter faqAdapter = new FaqAdapter(this, faqs);
            faqList.setAdapter(faqAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow returns to the previous screen like back; other items go only to
                // the superclass.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
