/*
 * Builds a row of tappable tab items inside a container passed in by the caller and restyles them
 * so one is shown as selected. addItem inflates each item, tags it with its 1-based position, and
 * appends it to both the items list and the container. A tap reaches onClick, which turns the tag
 * back into a 0-based index and passes it to setItem. setItem restyles through highlightItem and
 * then notifies the listener. The label mode is read each time an item is restyled, so setStyle
 * belongs before items are added.
 */
package app.bottombar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends FrameLayout implements View.OnClickListener
{
    // Interfaces
    public interface ItemSelectListener
    {
        void onItemSelected(int index);
    }


    // Enums
    public enum LabelMode { WITH_TEXT, NO_TEXT }


    // Members
    private BaseActivity activity;
    /**
     * Items are attached to this container, not to the BottomBar view itself, and each one gets
     * LinearLayout weight params when added.
     */
    private ViewGroup container;
    private LayoutInflater inflater;
    /**
     * An item's position in this list is the 0-based index that highlightItem and the listener
     * use.
     */
    private List<ViewGroup> items = new ArrayList<>();
    private ItemSelectListener listener;
    /**
     * Counts added items; after addItem increments it, the value becomes that item's 1-based tag.
     */
    private int itemCount = 0;
    /**
     * With NO_TEXT only the selected item's title is visible; with WITH_TEXT every title shows and
     * selection is marked through the views' selected state.
     */
    private LabelMode labelMode = LabelMode.NO_TEXT;


    // Constructors
    public BottomBar(BaseActivity activity, ViewGroup container, ItemSelectListener listener)
    {
        super(activity);
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.inflater = activity.getLayoutInflater();
        this.items.clear();
    }


    /**
     * Gives every item its unselected look before one is highlighted.
     */
    private void clearSelection()
    {
        for (ViewGroup item : items)
        {
            ImageView image = (ImageView)item.findViewById(R.id.bottom_bar_image);
            TextView title = (TextView)item.findViewById(R.id.bottom_bar_title);
            updateItemViews(image, title, false);
        }
    }


    private void updateItemViews(ImageView image, TextView title, boolean selected)
    {
        if (labelMode == LabelMode.NO_TEXT)
        {
            // Hide/show the title
            if (selected)
            {
                title.setVisibility(VISIBLE);
            }
            else
            {
                title.setVisibility(GONE);
            }
        }
        else
        {
            // Highlight the item/title
            if (selected)
            {
                image.setSelected(true);
                title.setSelected(true);
            }
            else
            {
                image.setSelected(false);
                title.setSelected(false);
            }

            title.setVisibility(VISIBLE);
        }
    }


    /**
     * The order of calls sets the index, so the first call gives index 0 and tag 1. Passing true
     * for selected styles only this item and leaves earlier selected items as they are.
     */
    public void addItem(String title, int image, boolean selected)
    {
        // Increment item count
        itemCount++;

        // Inflate the item view
        ViewGroup item = (ViewGroup)inflater.inflate(R.layout.view_bottom_bar_item, null);
        item.setOnClickListener(this);
        item.setTag(itemCount);
        // Zero width with weight 1 splits the container width evenly, so with four items each gets
        // a quarter.
        item.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        // Set the image
        ImageView imageView = (ImageView)item.findViewById(R.id.bottom_bar_image);
        imageView.setImageResource(image);

        // Set the title
        if (title == null)
        {
            title = "";
        }
        TextView titleView = (TextView)item.findViewById(R.id.bottom_bar_title);
        titleView.setText(title);

        // Style item
        updateItemViews(imageView, titleView, selected);

        // Add the item
        items.add(item);
        container.addView(item);
    }


    /**
     * The index is 0-based and must lie within items, or items.get throws
     * IndexOutOfBoundsException. This method does not call the listener.
     */
    public void highlightItem(int index)
    {
        // Clear selection
        clearSelection();

        // Highlight item
        ViewGroup item = items.get(index);
        ImageView image = (ImageView)item.findViewById(R.id.bottom_bar_image);
        TextView title = (TextView)item.findViewById(R.id.bottom_bar_title);
        updateItemViews(image, title, true);
    }


    @Override
    public void onClick(View button)
    {
        // Fetch the index of the clicked item
        int index = ((int)button.getTag()) - 1;

        setItem(index);
    }


    /**
     * Taps and calls from code both run through here, so the listener fires in either case.
     */
    public void setItem(int index)
    {
        highlightItem(index);

        // Trigger listener
        if (listener != null)
        {
            listener.onItemSelected(index);
        }
    }


    /**
     * Changes only items that are restyled afterwards; items already added keep their look until
     * the next highlight.
     */
    public void setStyle(LabelMode labelMode)
    {
        this.labelMode = labelMode;
    }
}
