/*
 * View side of the tutorial screen: pages, button state, page advance, background colour and exit
 * to the main screen.
 */
package contract;

import java.util.List;

import page.TutorialPageFragment;

public interface TutorialView {
    void setPages(List<TutorialPageFragment> pages);

    void showDoneButton();

    void showNextButton();

    void showNextPage();

    void openMainScreen();

    void setPageColor(int color);
}
