/*
 * Shows quest specification entries as title and description rows. The first row's title is bold
 * and every other title is normal weight.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.new_version_model.QuestSpecifItem;

import java.util.List;

public class QuestSpecificationAdapter extends RecyclerView.Adapter<QuestSpecificationAdapter.QuestSpecificationViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Held by reference and never replaced, so the list given to the constructor is what gets
     * shown.
     */
    private List<QuestSpecifItem> items;


    public QuestSpecificationAdapter(Context context, List<QuestSpecifItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public QuestSpecificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = inflater.inflate(R.layout.item_quest_specification, parent, false);
        return new QuestSpecificationViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(QuestSpecificationViewHolder holder, int position) {
        // Only position 0 is flagged as first, which is what makes its title bold.
        holder.bind(items.get(position), position == 0);
    }

    class QuestSpecificationViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView descriptionView;

        public QuestSpecificationViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.quest_specif_title);
            descriptionView = (TextView) itemView.findViewById(R.id.quest_specif_description);
        }

        void bind(QuestSpecifItem item, boolean isFirst) {
            titleView.setText(item.getTitle());
            // Builds a typeface from the current one with the wanted style. The style is set on
            // every bind, so a holder recycled from the first row goes back to normal weight.
            titleView.setTypeface(Typeface.create(titleView.getTypeface(), isFirst ? Typeface.BOLD : Typeface.NORMAL));
            descriptionView.setText(item.getDescription());
        }
    }
}
