package com.telvafen.audioguide.api.callback;

/**
 * Интерфейс, посылающий ответ о результате выполненного запроса
 */
public interface ResultCallback {
    /**
     * Carries no data; a listener learns only that the request finished.
     */
    void onResult();
}
