/*
 * Shows a list of search terms as either recently searched or popular entries. A constructor flag
 * fixes which row layout every holder uses. Both holder kinds bind the same way: they show the
 * term and forward a tap on the row to the SearchFragment's SearchTermListener. setItems reverses
 * the given list before showing it, so its last element appears first.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHolder> {

    private List<String> items = new ArrayList<>();
    private Context context;
    private SearchFragment.SearchTermListener listener;
    /**
     * Set once in the constructor. onCreateViewHolder ignores viewType and uses only this flag.
     */
    private boolean recentMode;

    public SearchHistoryAdapter(Context context, SearchFragment.SearchTermListener listener, boolean recentMode) {
        this.context = context;
        this.listener = listener;
        this.recentMode = recentMode;
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (recentMode) {
            return new RecentSearchHolder(LayoutInflater.from(context).inflate(R.layout.item_recently_searched, parent, false));
        } else {
            return new PopularSearchHolder(LayoutInflater.from(context).inflate(R.layout.item_popular_search, parent, false));
        }
    }

    /**
     * A common base, so onBindViewHolder can call bind without knowing which layout the row uses.
     */
    abstract class SearchHolder extends RecyclerView.ViewHolder {

        public SearchHolder(View v) {
            super(v);
        }

        public abstract void bind(String term);
    }

    class PopularSearchHolder extends SearchHolder {

        private TextView text;
        private View layout;

        public PopularSearchHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.txt_searched);
            layout = v.findViewById(R.id.layout_item);
        }

        @Override
        public void bind(final String term) {
            text.setText(term);
            // The click listener is replaced on each bind, so a recycled row reports its current
            // term.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTermSelected(term);
                }
            });
        }
    }

    class RecentSearchHolder extends SearchHolder {

        private TextView text;
        private View layout;

        public RecentSearchHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.txt_searched);
            layout = v.findViewById(R.id.layout_item);
        }

        @Override
        public void bind(final String term) {
            text.setText(term);
            // Same as the popular row: each bind attaches a listener that sends this row's current
            // term.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTermSelected(term);
                }
            });
        }
    }

    /**
     * Reverses the caller's list in place and keeps that same list. For example, ["a","b","c"] is
     * shown as c, b, a, and the caller's list now reads the same way. Later changes the caller
     * makes to it reach the adapter without a redraw.
     */
    public void setItems(List<String> items) {
        Collections.reverse(items);
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
