package com.telvafen.audioguide.api.eventBus;

import ae.d_2;

import pe.a_2;
import pe.b_2;
import pe.c_2;

public class RxBus {

    private static RxBus instance;
    private c_2<Object, Object> _bus = new b_2<Object, Object>(a_2.I());

    /**
     * Created on the first call; every later call returns that same bus.
     */
    public static RxBus getInstance() {
        if (instance == null)
            instance = new RxBus();
        return instance;
    }

    public boolean hasObservers() {
        return _bus.H();
    }

    public void send(Object o) {
        _bus.d(o);
    }

    public d_2<Object> toObserverable() {
        return _bus;
    }
}
