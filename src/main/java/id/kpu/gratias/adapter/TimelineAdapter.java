/*
 * Feeds a RecyclerView from a list of TahapanPemilu entries, one timeline row per entry, inflated
 * from item_timeline and filled with a date range and a description. The Context is captured in
 * onCreateViewHolder and reused in onBindViewHolder, so a holder must be created before any bind,
 * which the RecyclerView ensures.
 */
package id.kpu.gratias.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.vipulasri.timelineview.TimelineView;

import id.kpu.gratias.R;
import id.kpu.gratias.parcelable.TahapanPemilu;
import id.kpu.gratias.viewholder.TimelineViewHolder;

import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineViewHolder> {
    private final List<TahapanPemilu> tahapanPemiluList;
    private Context context;

    public TimelineAdapter(List<TahapanPemilu> tahapanPemiluList) {
        this.tahapanPemiluList = tahapanPemiluList;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on where position falls within the item count, so the first and last
        // rows can draw their connector lines differently from the middle ones.
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }

    @Override
    @NonNull
    public TimelineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in the field because onBindViewHolder has no parent from which to read a Context.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_timeline, parent, false);
        return new TimelineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TimelineViewHolder holder, int position) {
        TahapanPemilu tahapanPemilu = tahapanPemiluList.get(position);

        // Every row gets the same active marker and colour, whatever its entry holds.
        holder.getTimelineView().setMarker(ContextCompat.getDrawable(context, R.drawable.ic_timeline_marker_active),
                ContextCompat.getColor(context, R.color.colorTimelineMarker));

        String strResultFormat = context.getResources().getString(R.string.timeline_tanggal);
        // The timeline_tanggal format string takes the start date first and then the end date.
        holder.getTanggal().setText(String.format(strResultFormat,tahapanPemilu.getTanggalAwalFormated(),tahapanPemilu.getTanggalAkhirFormated()));
        holder.getDeskripsi().setText(tahapanPemilu.getDeskripsi());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return (tahapanPemiluList != null ? tahapanPemiluList.size() : 0);
    }
}
