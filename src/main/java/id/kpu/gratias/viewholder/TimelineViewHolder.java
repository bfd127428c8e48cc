/*
 * Holds the date text, description text and TimelineView of one timeline row. The holder binds
 * them by id with ButterKnife when it is built and shapes the line from the view type it receives.
 * The getters let an adapter fill the texts later.
 */
package id.kpu.gratias.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;

import id.kpu.gratias.R;

public class TimelineViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_tanggal)
    TextView tanggal;

    @BindView(R.id.tv_deskripsi)
    TextView deskripsi;

    @BindView(R.id.timeline_tahapan_pemilu)
    TimelineView timelineView;

    public TimelineViewHolder(View itemView, int viewType) {
        super(itemView);
        // Binding must come before initLine, since timelineView is null until ButterKnife sets it.
        ButterKnife.bind(this, itemView);
        // viewType is the line type from TimelineView.getTimeLineViewType.
        timelineView.initLine(viewType);
    }

    public TextView getTanggal() {
        return tanggal;
    }

    public TextView getDeskripsi() {
        return deskripsi;
    }

    public TimelineView getTimelineView() {
        return timelineView;
    }
}
