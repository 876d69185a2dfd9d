/*
 * Lists nine help topics and opens the selected one in detail. On view creation the localized
 * topic titles and texts are loaded into an insertion-ordered map, and the map's keys are copied
 * into a title list that backs the adapter. A row click uses the row position to take the title
 * from that list and its text from the map, then hands both to a new HelpDetailFragment that the
 * host activity shows.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.InstructionAdapter;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HelpListFragment extends BaseTourFragment implements InstructionAdapter.OnItemClickListener {


    private RecyclerView recyclerView;
    private List<String> titles = new ArrayList<>();
    /**
     * Keyed by the localized title, so two topics whose titles resolve to the same string collapse
     * into one row holding the later text; LinkedHashMap keeps the help_1 to help_9 order.
     */
    private Map<String, String> helpItems = new LinkedHashMap<>();

    private void setupRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Built after loadHelpItems fills the map, so row positions follow the map's key order:
        // row 0 holds help_1's title.
        titles = new ArrayList<String>(helpItems.keySet());

        InstructionAdapter recListAdapter = new InstructionAdapter(getActivity(), getStringProvider(), titles);
        recListAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recListAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }



    /**
     * The map field outlives the view, so when the view is recreated these puts replace existing
     * keys rather than adding more rows.
     */
    private void loadHelpItems() {
        helpItems.put(getStringProvider().getText("help_1"), getStringProvider().getText("help_1_txt"));
        helpItems.put(getStringProvider().getText("help_2"), getStringProvider().getText("help_2_txt"));
        helpItems.put(getStringProvider().getText("help_3"), getStringProvider().getText("help_3_txt"));
        helpItems.put(getStringProvider().getText("help_4"), getStringProvider().getText("help_4_txt"));
        helpItems.put(getStringProvider().getText("help_5"), getStringProvider().getText("help_5_txt"));
        helpItems.put(getStringProvider().getText("help_6"), getStringProvider().getText("help_6_txt"));
        helpItems.put(getStringProvider().getText("help_7"), getStringProvider().getText("help_7_txt"));
        helpItems.put(getStringProvider().getText("help_8"), getStringProvider().getText("help_8_txt"));
        helpItems.put(getStringProvider().getText("help_9"), getStringProvider().getText("help_9_txt"));
    }

    public static HelpListFragment newInstance() {
        return new HelpListFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_help;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadHelpItems();
        setupRecyclerView(view);
    }

    @Override
    public void onItemClick(int pos, View v) {
        // The position comes from the adapter built on titles, so titles.get(pos) is that row's
        // title and the map gives its body text.
        HelpDetailFragment f = HelpDetailFragment.newInstance(titles.get(pos), helpItems.get(titles.get(pos)));
        ((MainActivityNew) getActivity()).showFragment(f);
    }

}
