package com.quanono.base.net;

/**
 * An event on RxBus.
 */
public class RxEvent {
}
