/*
 * Shows one help entry: the factory stores a title and body text in the fragment arguments, and
 * onViewCreated reads them back into two text views after setting the host toolbar to the
 * localized help title with the up arrow enabled.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.support.AppLogger;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.fragment.BaseEventFragment;

public class HelpDetailFragment extends BaseEventFragment {
    private static final String TAG = HelpDetailFragment.class.getSimpleName();

    private TextView titleView;
    private TextView textView;

    /**
     * The title and text travel as arguments under the keys "title" and "text", which
     * onViewCreated reads back; a null value is shown as empty text.
     */
    public static HelpDetailFragment newInstance(String title, String text) {
        HelpDetailFragment rf = new HelpDetailFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", text);
        rf.setArguments(args);
        return rf;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_help_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity is cast to both BaseActivity and MainActivityNew, so this fragment
        // works only inside a MainActivityNew.
        AppLogger.logStartPage(TAG);
        ((BaseActivity) getActivity()).setHomeUpEnabled(true);
        ((MainActivityNew) getActivity()).transformToolbar(808, getStringProvider().getText("help_title"), null);

        titleView = view.findViewById(R.id.instruction_detail_title);
        titleView.setText(getArguments().getString("title"));

        textView = view.findViewById(R.id.instruction_detail_text);
        textView.setText(getArguments().getString("text"));
    }

}
