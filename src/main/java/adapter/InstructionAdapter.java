/*
 * Shows a list of instruction strings below a single header row in a RecyclerView. Position 0 is
 * always the header and every later position maps to items at position minus one, so getItemCount,
 * getItemViewType and onBindViewHolder must keep the same offset. Row taps are reported through an
 * optional OnItemClickListener with the index into items, not the adapter position. The header
 * text comes from the StringProvider.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;

import java.util.ArrayList;
import java.util.List;

public class InstructionAdapter extends RecyclerView.Adapter<InstructionAdapter.BaseViewHolder> {

    public static final int TITLE_TYPE_HEADER = 1;
    public static final int TITLE_TYPE_DEFAULT = 2;
    private List<String> items = new ArrayList<>();
    private OnItemClickListener listener;
    private LayoutInflater inflater;
    private StringProvider stringProvider;
    private Context context;

    public InstructionAdapter(Context context, StringProvider stringProvider, List<String> items) {
        this.context = context;
        // Replaces the empty default list, so a null argument makes getItemCount throw.
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.stringProvider = stringProvider;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position 0 is the header, items start at position 1
        if (position != 0) {
            ((InstructionViewHolder) holder).bindText(items.get(position - 1));
        } else {
            ((HeaderViewHolder) holder).bindTitle();
        }
        holder.itemView.setTag(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TITLE_TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_filter_header, parent, false));
        } else {
            return new InstructionViewHolder(inflater.inflate(R.layout.view_instruction, parent, false));
        }
    }

    public void setOnItemClickListener(InstructionAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: three instructions give a count of four, and position 2
        // shows items[1].
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TITLE_TYPE_HEADER;
        } else {
            return TITLE_TYPE_DEFAULT;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {

        private TextView overviewTitle;
        private TextView filterText;
        private View filterLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            overviewTitle = itemView.findViewById(R.id.tvScreenName);
            // This text is replaced by help_title whenever the header is bound.
            overviewTitle.setText(stringProvider.getText("bbar_overview"));
            filterLayout = itemView.findViewById(R.id.lFilter);
            filterText = itemView.findViewById(R.id.tvFilter);
        }

        public void bindTitle() {
            overviewTitle.setText(stringProvider.getText("help_title"));
        }
    }

    public class InstructionViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView instructionTitle;
        RelativeLayout instructionLayout;

        public InstructionViewHolder(View v) {
            super(v);
            instructionLayout = v.findViewById(R.id.adapter_instruction);
            instructionTitle = v.findViewById(R.id.adapter_instruction_title);
            // The listener is attached once per holder and reads the position at tap time, so it
            // stays correct after recycling.
            instructionLayout.setOnClickListener(this);
        }

        public void bindText(String text) {
            instructionTitle.setText(text);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Converts back to an item index: tapping layout position 1 reports 0, the first
                // instruction. Taps are dropped while no listener is set.
                listener.onItemClick(getLayoutPosition() - 1, view);
            }
        }
    }
}
