/*
 * Feeds a ListView one row per Faq, putting the question in the title text and the answer in the
 * content text of a two-text row layout shared with the news list. Positions serve as ids. getView
 * reuses a recycled row when the list offers one and only rebinds its texts.
 */
package id.kpu.gratias.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import id.kpu.gratias.R;
import id.kpu.gratias.parcelable.Faq;

import java.util.List;

/**
 * One row per FAQ entry: the question above its answer.
 */
public class FaqAdapter extends BaseAdapter {
    private final Context context;
    private final List<Faq> faqList;

    public FaqAdapter(Context context, List<Faq> faqList) {
        this.context = context;
        this.faqList = faqList;
    }

    @Override
    public int getCount() {
        return faqList.size();
    }

    @Override
    public Object getItem(int position) {
        return faqList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the returned row itself; parent is
            // still passed so the row layout's size attributes apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_kontak, parent, false);
        }
        Faq faq = faqList.get(position);
        TextView pertanyaan = convertView.findViewById(R.id.tv_title);
        TextView jawaban = convertView.findViewById(R.id.tv_content);
        pertanyaan.setText(faq.getPertanyaan());
        jawaban.setText(faq.getJawaban());
        return convertView;
    }
}
