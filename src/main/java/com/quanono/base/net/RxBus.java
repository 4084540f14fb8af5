/*
 * One app-wide event stream: post pushes an event to whoever is subscribed at that moment, and
 * toObservable returns that same stream.
 */
package com.quanono.base.net;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app-wide event stream that receiveEvent subscribes to.
 */
public class RxBus {
    private static final RxBus rxBus = new RxBus();
    /**
     * Serialized so that post can be called from several threads. PublishSubject replays nothing
     * to subscribers that join later.
     */
    private final Subject<RxEvent, RxEvent> bus = new SerializedSubject<>(PublishSubject.<RxEvent>create());

    public static RxBus getInstance() {
        return rxBus;
    }

    public void post(RxEvent event) {
        bus.onNext(event);
    }

    public Observable<RxEvent> toObservable() {
        return bus;
    }
}
