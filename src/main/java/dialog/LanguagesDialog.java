// Missing app class, written from its caller (FilterFragment): picks tour languages with LanguageFilterAdapter.
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LanguageFilterAdapter;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.LanguageFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Dialog listing every language of the languages_settings array as a checkable row and, on OK,
 * passing the checked titles to the listener; Cancel passes nothing.
 */
public class LanguagesDialog {

    /**
     * Created once in the constructor; show only displays it.
     */
    private final AlertDialog dialog;

    public LanguagesDialog(Context context, StringProvider stringProvider, Set<String> selected, String currentLanguageName,
                           final OnLanguagesSelectedListener listener) {
        // Rows keep the array order, and the OK handler reads the checked state back from these
        // same objects.
        final List<LanguageFilter> filters = new ArrayList<>();
        for (String name : context.getResources().getStringArray(R.array.languages_settings)) {
            // With nothing selected yet, the app's own language is offered checked.
            filters.add(new LanguageFilter(name, selected.isEmpty() ? name.equals(currentLanguageName) : selected.contains(name)));
        }
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The change callback does nothing; results are only collected when OK is pressed.
        LanguageFilterAdapter adapter = new LanguageFilterAdapter(context, () -> { });
        adapter.setFilters(filters);
        recyclerView.setAdapter(adapter);

        // Cancel has no listener, so it only closes the dialog and the listener is never called.
        dialog = new AlertDialog.Builder(context, R.style.AppTheme_Filter_Dialog)
                .setTitle(stringProvider.getText("filter_lang"))
                .setView(recyclerView)
                .setNegativeButton(stringProvider.getText("filter_cancel"), null)
                .setPositiveButton(stringProvider.getText("filter_ok"), (d, which) -> {
                    // A fresh set each time, in no fixed order; it is empty when nothing is
                    // checked.
                    Set<String> languages = new HashSet<>();
                    for (LanguageFilter filter : filters) {
                        if (filter.isInChecked()) {
                            languages.add(filter.getTitle());
                        }
                    }
                    listener.onLanguagesSelected(languages);
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public interface OnLanguagesSelectedListener {
        void onLanguagesSelected(Set<String> languages);
    }
}
