/*
 * Shows region choices in a RecyclerView and reports the tapped RegionNameWrapper to
 * FilterFragment's RegionSelectListener. setRegions builds a fresh list with an extra entry of
 * type 0 at the front. bind picks the layout from the region type: 1 fills the country text, 2 the
 * city block, and any other value shows the localized filter_region_any text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.RegionNameWrapper;
import com.telvafen.audioguide.ui.fragment.FilterFragment;

import java.util.ArrayList;
import java.util.List;

public class RegionFilterAdapter extends RecyclerView.Adapter<RegionFilterAdapter.RegionViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setRegions is called.
     */
    private List<RegionNameWrapper> regions = new ArrayList<>();
    private Context context;
    private FilterFragment.RegionSelectListener listener;

    public RegionFilterAdapter(Context context, FilterFragment.RegionSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        holder.bind(regions.get(position));
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(context)
                .inflate(R.layout.item_regions_filter, parent, false);
        return new RegionViewHolder(v);
    }

    public void setRegions(List<RegionNameWrapper> regions) {
        // the first entry stands for "any region"
        this.regions = new ArrayList<>();
        this.regions.add(new RegionNameWrapper("", 0));
        this.regions.addAll(regions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    class RegionViewHolder extends RecyclerView.ViewHolder {

        private TextView cityText;
        private TextView countryText;
        private View cityLayout;
        private View view;

        public RegionViewHolder(View itemView) {
            super(itemView);
            cityText = itemView.findViewById(R.id.txt_city);
            countryText = itemView.findViewById(R.id.txt_country);
            cityLayout = itemView.findViewById(R.id.layout_city);
            view = itemView.findViewById(R.id.region_block);
        }

        private void onRegionClick(RegionNameWrapper region, View v) {
            listener.onRegionSelected(region);
        }

        public void bind(RegionNameWrapper region) {
            // Each branch sets both views' visibility, because a recycled holder may still show
            // the other layout.
            if (region.getRegionType() == 1) {
                cityLayout.setVisibility(View.GONE);
                countryText.setVisibility(View.VISIBLE);
                countryText.setText(region.getRegionName());
            } else if (region.getRegionType() == 2) {
                countryText.setVisibility(View.GONE);
                cityLayout.setVisibility(View.VISIBLE);
                cityText.setText(region.getRegionName());
            } else {
                cityLayout.setVisibility(View.GONE);
                countryText.setVisibility(View.VISIBLE);
                // The type-0 entry's own name is ignored; the text comes from the app-wide
                // StringProvider.
                countryText.setText(QwixiApp.getInstance().getStringProvider().getText(
                        "filter_region_any"
                ));
            }
            // The region is captured at bind time, so a recycled holder's listener reports the
            // entry it currently shows.
            view.setOnClickListener(v -> onRegionClick(region, v));
        }
    }
}
