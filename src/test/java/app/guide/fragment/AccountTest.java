/*
 * Opens the help list from the main screen and checks that nine topics load with "How to buy a
 * tour" first. It then clicks the last topic and checks the title and text of the detail screen.
 */
package app.guide.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.fragment.AccountSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h2400dp")
public class AccountTest extends AccountSteps {

    @Test
    public void aHelpTopicOpensItsDetail() {
        MainActivityNew main = main();
        tab(main, 3, HelpListFragment.class);
        RecyclerView topics = find(main, R.id.recycler);
        // The list fills asynchronously, so the count is polled through the main looper before the
        // first title is read.
        waitFor(() -> texts(topics, R.id.adapter_instruction_title).size() == 9);
        assertEquals("How to buy a tour", texts(topics, R.id.adapter_instruction_title).get(0));

        // The click goes to the inner adapter_instruction view of the last row, which is the ninth
        // topic.
        topics.findViewHolderForAdapterPosition(topics.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.adapter_instruction).performClick();
        waitFor(() -> content(main) instanceof HelpDetailFragment && content(main).getView() != null);
        assertEquals("Contact us", ((TextView) find(main, R.id.instruction_detail_title)).getText().toString());
        assertEquals("Write to us from Settings, Contacts.", ((TextView) find(main, R.id.instruction_detail_text)).getText().toString());
    }
}
