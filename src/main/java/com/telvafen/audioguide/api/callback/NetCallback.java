package com.telvafen.audioguide.api.callback;

/**
 * Интерфейс оповещения о результате сетевого запроса.
 */
interface NetCallback {
    /**
     * Package-private, so only classes in this package can implement it.
     */
    void onSuccess();
    void onError();
    <T> T getData();
    void putData(Object data);
}
