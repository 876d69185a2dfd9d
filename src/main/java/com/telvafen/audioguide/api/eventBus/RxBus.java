/*
 * Keeps one process-wide event bus. send pushes any object to whoever is subscribed to
 * toObserverable at that moment, so an event sent before a subscriber attaches never reaches it.
 */
package com.telvafen.audioguide.api.eventBus;

import rx.Observable;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private static RxBus instance;
    /**
     * SerializedSubject wraps the PublishSubject so that onNext calls from several threads are
     * delivered one at a time.
     */
    private Subject<Object, Object> _bus = new SerializedSubject<Object, Object>(PublishSubject.create());

    /**
     * Creates the single instance lazily; synchronized keeps two threads from each building their
     * own bus.
     */
    public static synchronized RxBus getInstance() {
        if (instance == null)
            instance = new RxBus();
        return instance;
    }

    public boolean hasObservers() {
        return _bus.hasObservers();
    }

    public void send(Object o) {
        _bus.onNext(o);
    }

    public Observable<Object> toObserverable() {
        return _bus;
    }
}
