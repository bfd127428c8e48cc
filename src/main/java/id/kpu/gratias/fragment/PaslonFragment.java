/*
 * Shows two lists of Paslon entries, for governor and for regency/city, taken from the fragment
 * arguments, each with a title formatted from its first entry. Tapping an entry disables both
 * lists and opens ActivityDetailPaslon for it; onResume enables them again. Each ListView is given
 * a fixed height equal to its content by setListViewHeightBasedOnChildren.
 */
package id.kpu.gratias.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.kpu.gratias.ActivityDetailPaslon;
import id.kpu.gratias.R;
import id.kpu.gratias.adapter.PaslonListAdapter;
import id.kpu.gratias.parcelable.Paslon;

import java.util.List;

public class PaslonFragment extends Fragment {

    @BindView(R.id.gubernur_container)
    LinearLayout gubernurContainer;

    @BindView(R.id.kabkota_container)
    LinearLayout kabkotaContainer;

    @BindView(R.id.gubernur_title)
    TextView gubernurTitle;

    @BindView(R.id.kabkota_title)
    TextView kabkotaTitle;

    @BindView(R.id.gubernur_list)
    ListView gubernurList;

    @BindView(R.id.kabkota_list)
    ListView kabkotaList;

    @BindView(R.id.logo_27)
    ImageView logo;
    /**
     * Filled from the arguments in onActivityCreated; if there are no arguments they stay null.
     */
    private List<Paslon> paslonGubernur;
    private List<Paslon> paslonKabKota;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paslon, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            paslonGubernur = bundle.getParcelableArrayList("PASLON_GUBERNUR");
            paslonKabKota = bundle.getParcelableArrayList("PASLON_KABKOTA");
        }
        // Any exception in this block, such as a null or empty governor list, hides both sections
        // and shows a toast.
        try {
            /* paslon gubernur */
            Paslon _paslon = paslonGubernur.get(0);
            Context context = getContext();
            // Without a Context nothing is filled in and no toast appears, so both sections keep
            // their layout defaults.
            if(context != null) {
                String strResultFormat = context.getResources().getString(R.string.pasangan_calon);
                // The format receives the election type twice and then the region, and the result
                // is upper-cased.
                gubernurTitle.setText(String.format(strResultFormat,_paslon.getJenisPemilihan(),_paslon.getJenisPemilihan(),_paslon.getWilayah()).toUpperCase());
                PaslonListAdapter paslonListAdapter = new PaslonListAdapter(getActivity(),paslonGubernur);
                gubernurList.setAdapter(paslonListAdapter);
                gubernurList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Both lists are disabled before the detail screen starts, so a second tap
                        // cannot open another one; onResume turns them back on.
                        gubernurList.setEnabled(false);
                        kabkotaList.setEnabled(false);
                        gotoDetailPaslon(paslonGubernur.get(position));
                    }
                });
                // Sets the list height after the adapter is attached, because the helper measures
                // the adapter's views.
                setListViewHeightBasedOnChildren(gubernurList);
                /* paslon kabupaten/kota */

                if(paslonKabKota.size() > 0) {
                    // The title for this section comes from the first regency/city entry.
                    Paslon _paslonKabKota = paslonKabKota.get(0);
                    kabkotaTitle.setText(String.format(strResultFormat,_paslonKabKota.getJenisPemilihan(),_paslonKabKota.getJenisPemilihan(),_paslonKabKota.getWilayah()).toUpperCase());
                    PaslonListAdapter paslonListAdapter2 = new PaslonListAdapter(getActivity(),paslonKabKota);
                    kabkotaList.setAdapter(paslonListAdapter2);
                    kabkotaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            gubernurList.setEnabled(false);
                            kabkotaList.setEnabled(false);
                            gotoDetailPaslon(paslonKabKota.get(position));
                        }
                    });
                    setListViewHeightBasedOnChildren(kabkotaList);
                } else {
                    // An empty regency/city list hides only its own section; the governor section
                    // stays visible.
                    kabkotaContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            kabkotaContainer.setVisibility(View.GONE);
            gubernurContainer.setVisibility(View.GONE);
            Toast.makeText(getActivity(),"Gagal mengambil data pasangan calon gubernur!",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The selected entry goes to the detail screen under the "PASLON" extra.
     */
    private void gotoDetailPaslon(Paslon paslon) {
        Intent detailIntent = new Intent(getActivity(), ActivityDetailPaslon.class);
        detailIntent.putExtra("PASLON", paslon);
        startActivity(detailIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again on return from the detail screen, undoing the disable
        // done on a tap.
        gubernurList.setEnabled(true);
        kabkotaList.setEnabled(true);
    }

    /**
     * Sums the measured height of every item, adds one divider between each pair plus 10 pixels,
     * and writes the total as the list's layout height. For example, three items of 100 px with a
     * 2 px divider give 300 + 4 + 10 = 314. Nothing changes when the list has no adapter.
     */
    public static void setListViewHeightBasedOnChildren( ListView listview) {
        ListAdapter adapter = listview.getAdapter();
        if (adapter != null) {
            int totalItemsHeight = 0;

            // Built from the list's current width, but with UNSPECIFIED mode, so the size in the
            // spec does not limit the item.
            int itemWidth = View.MeasureSpec.makeMeasureSpec(listview.getWidth(), View.MeasureSpec.UNSPECIFIED);

            // get combined height of all items
            View listItem = null;
            for (int itemPos = 0; itemPos < adapter.getCount(); itemPos++) {
                // The previous item view is passed back as convertView, so the adapter may reuse
                // it; each height is read right after that item is measured.
                listItem = adapter.getView(itemPos, listItem, listview);
                // Layout params are set only on the view returned for position 0.
                if (itemPos == 0) {
                    listItem.setLayoutParams(
                            new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                listItem.measure(itemWidth, View.MeasureSpec.UNSPECIFIED);
                totalItemsHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listview.getLayoutParams();
            // The count minus one gives the number of gaps between items, one divider for each.
            params.height = totalItemsHeight  + (listview.getDividerHeight() * (adapter.getCount() - 1)) + 10;
            listview.setLayoutParams(params);
        }
    }

}
