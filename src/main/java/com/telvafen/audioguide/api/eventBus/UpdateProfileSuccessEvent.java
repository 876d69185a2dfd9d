/*
 * Carries the updated User to subscribers. It does not extend SuccessEvent, so it has no message.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.User;

/**
 * Событие - успешное обновление данных о пользователе
 */
public class UpdateProfileSuccessEvent {

    private User user;


    public UpdateProfileSuccessEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
