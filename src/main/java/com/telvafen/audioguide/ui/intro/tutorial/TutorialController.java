/*
 * Turns pager events into calls on a TutorialView: it keeps the page data and a parallel list of
 * fragments built from it, picks Next or Done by position, and blends the background color while
 * pages scroll. setPageData must run before transformPage, updateButtons or applyPageOffset,
 * because they read both lists.
 */
package com.telvafen.audioguide.ui.intro.tutorial;

import contract.TutorialView;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import page.TutorialPage;
import page.TutorialPageFragment;

public class TutorialController {
    private final Context context;
    private TutorialView view;
    /**
     * pageData and pages are parallel: index i in one matches index i in the other.
     */
    private List<TutorialPage> pageData;
    private List<TutorialPageFragment> pages;

    TutorialController(Context context, TutorialView view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Blends the background color of the page at {@code position} towards the next page's color.
     *
     * @param position       index of the page being transformed
     * @param positionOffset offset of that page relative to the center of the pager; only negative offsets are applied
     */
    private void applyPageOffset(int position, float positionOffset) {
        if (positionOffset < 0) {
            int currentColor = ContextCompat.getColor(context, pageData.get(position).getColorRes());
            int nextPosition = position + 1;
            // The last page has no following color, so it keeps its own.
            if (nextPosition == pages.size()) {
                view.setPageColor(currentColor);
            } else {
                int nextPageColor = ContextCompat.getColor(context, pageData.get(nextPosition).getColorRes());
                // Example: an offset of -0.25 gives a color one quarter of the way from the
                // current page color to the next.
                int newColor = (int) new ArgbEvaluator().evaluate(Math.abs(positionOffset), currentColor, nextPageColor);
                view.setPageColor(newColor);
            }
        }
    }

    public void finish() {
        view.openMainScreen();
    }

    public int getPageCount() {
        if (pageData != null) {
            return pageData.size();
        } else {
            return 0;
        }
    }

    public void setPageData(List<TutorialPage> pageData) {
        pages = new ArrayList<TutorialPageFragment>();

        this.pageData = pageData;
        for (int i = 0; i < pageData.size(); i++) {
            TutorialPageFragment page = TutorialPageFragment.newInstance(pageData.get(i), i);
            pages.add(page);
        }

        view.setPages(pages);
    }

    public void goToNextPage() {
        view.showNextPage();
    }

    public void updateButtons(int position) {
        // With three pages, position 2 or higher shows Done and anything lower shows Next.
        if (position >= pages.size() - 1) {
            view.showDoneButton();
        } else {
            view.showNextButton();
        }
    }

    public void transformPage(View view, float position) {

        // Each page view is expected to carry its Integer page index as its tag; a missing tag
        // fails on unboxing.
        int pageIndex = (Integer) view.getTag();

        // Pages fully off-screen (offset of at least 1 either way) leave the color unchanged; a
        // centered page sets its own color; otherwise only negative offsets blend.
        if (position <= -1.0f || position >= 1.0f) {

        } else if (position == 0.0f) {
            this.view.setPageColor(ContextCompat.getColor(context, pageData.get(pageIndex).getColorRes()));
        } else {
            applyPageOffset(pageIndex, position);
        }
    }
}
