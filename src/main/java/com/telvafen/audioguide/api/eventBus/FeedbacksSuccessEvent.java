/*
 * Success event carrying the list of FeedbackItem passed in; getFeedbackItems returns that same
 * list, which may be null.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.FeedbackItem;

import java.util.List;

public class FeedbacksSuccessEvent extends SuccessEvent {

    List<FeedbackItem> feedbackItems;

    public FeedbacksSuccessEvent(List<FeedbackItem> feedbackItems) {
        this.feedbackItems = feedbackItems;
    }

    public List<FeedbackItem> getFeedbackItems() {
        return feedbackItems;
    }
}
