/*
 * Feeds a ListView one row per candidate pair, filling the ballot number, the head's name and the
 * deputy's name into the paslon row layout. Positions serve as ids, and recycled rows are reused
 * with only their three texts rebound. The Activity is used solely as the context for inflating
 * rows.
 */
package id.kpu.gratias.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.kpu.gratias.R;
import id.kpu.gratias.parcelable.Paslon;

import java.util.List;

/**
 * One row per candidate pair: ballot number, head and deputy.
 */
public class PaslonListAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<Paslon> paslonList;

    public PaslonListAdapter(Activity activity, List<Paslon> paslonList) {
        this.activity = activity;
        this.paslonList = paslonList;
    }

    @Override
    public int getCount() {
        return paslonList.size();
    }

    @Override
    public Object getItem(int position) {
        return paslonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_list_paslon, parent, false);
        }
        Paslon paslon = paslonList.get(position);
        TextView noUrut = convertView.findViewById(R.id.tv_nourut);
        TextView kepalaDaerah = convertView.findViewById(R.id.tv_kepala_daerah);
        TextView wakilKepalaDaerah = convertView.findViewById(R.id.tv_wakil_kepala_daerah);
        // String.valueOf makes the number text: a bare int given to setText would be looked up as
        // a string resource id.
        noUrut.setText(String.valueOf(paslon.getNoUrut()));
        // Both getKetua and getWakil must return a value, since each name is read through them
        // without a check.
        kepalaDaerah.setText(paslon.getKetua().getNama());
        wakilKepalaDaerah.setText(paslon.getWakil().getNama());
        return convertView;
    }
}
