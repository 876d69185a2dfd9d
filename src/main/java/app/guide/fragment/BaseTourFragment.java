/*
 * Abstract tour fragment base that adds no members to BaseEventFragment.
 */
package app.guide.fragment;

import com.telvafen.audioguide.ui.fragment.BaseEventFragment;

public abstract class BaseTourFragment extends BaseEventFragment {

}
