/*
 * Builds one tutorial page's view from a TutorialPage and an index passed through fragment
 * arguments. Instances must come from newInstance, since onCreateView reads both arguments and a
 * plain constructor sets none. The view shows the page's title, text and image, and carries the
 * index as its tag.
 */
package page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvafen.audioguide.R;

public class TutorialPageFragment extends Fragment {
    private static final String ARG_PAGE = "page";
    private static final String ARG_INDEX = "index";

    public static TutorialPageFragment newInstance(TutorialPage page, int index) {
        Bundle args = new Bundle();
        // Arguments, unlike fields, are restored when the system re-creates the fragment, which is
        // why the page must be Serializable.
        args.putSerializable(ARG_PAGE, page);
        args.putInt(ARG_INDEX, index);
        TutorialPageFragment fragment = new TutorialPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        TutorialPage page = (TutorialPage) getArguments().getSerializable(ARG_PAGE);
        // TutorialController.transformPage reads the page index from the tag.
        view.setTag(getArguments().getInt(ARG_INDEX));
        ((TextView) view.findViewById(R.id.tutorial_page_title)).setText(page.getTitle());
        ((TextView) view.findViewById(R.id.tutorial_page_text)).setText(page.getText());
        ((ImageView) view.findViewById(R.id.tutorial_page_image)).setImageResource(page.getDrawableRes());
        return view;
    }
}
