/*
 * Lists LanguageFilter entries as checkbox rows and writes each toggle back into the matching
 * filter object, then tells the OnFilterChangedListener. setFilters must run before the
 * RecyclerView asks for a count. The holder keeps at least one language checked by counting
 * checked filters across the whole list.
 */
package adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.LanguageFilter;

import java.util.List;

public class LanguageFilterAdapter extends RecyclerView.Adapter<LanguageFilterAdapter.LanguageViewHolder> {
    private static final String TAG = "p";

    private final LayoutInflater inflater;
    private final OnFilterChangedListener listener;

    /**
     * Held by reference; checkbox state is stored in these objects, so the caller sees every
     * accepted toggle.
     */
    private List<LanguageFilter> filters;

    public interface OnFilterChangedListener {
        public void onFilterChanged();
    }

    public LanguageFilterAdapter(Context context, OnFilterChangedListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.bind(filters.get(position));
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageViewHolder(inflater.inflate(R.layout.item_language_filter, parent, false));
    }

    public void setFilters(List<LanguageFilter> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private TextView titleText;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.enableCb);
            titleText = itemView.findViewById(R.id.languageTitle);
        }

        /**
         * When the user unchecks, the filter still reads checked, so a count of one means it is
         * the last one. With two checked, unchecking one counts 2 and is accepted. The reverting
         * setChecked(true) fires this method again with checked true, which stores true and
         * notifies the listener.
         */
        private void onCheckedChanged(LanguageFilter filter, CompoundButton cb, boolean checked) {
            Log.d(TAG, "**onCheckedChanged: ");
            // the last checked language cannot be unchecked
            if (!checked && isOnlyOneChecked()) {
                checkBox.setChecked(true);
            } else {
                filter.setInChecked(checked);
                listener.onFilterChanged();
            }
        }

        void bind(final LanguageFilter filter) {
            titleText.setText(filter.getTitle());
            // Detaching the listener first stops setChecked from firing a recycled holder's old
            // listener against the previous filter.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(filter.isInChecked());

            checkBox.setOnCheckedChangeListener((v, b) -> onCheckedChanged(filter, v, b));
        }
    }

    private boolean isOnlyOneChecked() {
        int checkedCount = 0;
        for (LanguageFilter filter : filters) {
            if (filter.isInChecked()) {
                checkedCount++;
            }
        }
        return checkedCount == 1;
    }
}
