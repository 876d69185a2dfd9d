/*
 * Carries the list of reviews fetched from the server as a SuccessEvent, so subscribers get it
 * with the default empty message; the list is stored and returned as given.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.new_version_model.Review;

import java.util.List;

/**
 * Событие - успешное получение отзывов
 */
public class ReviewsSuccessEvent extends SuccessEvent {

    private List<Review> feedbackItems;

    public ReviewsSuccessEvent(List<Review> feedbackItems) {
        this.feedbackItems = feedbackItems;
    }

    public List<Review> getReviews() {
        return feedbackItems;
    }
}
