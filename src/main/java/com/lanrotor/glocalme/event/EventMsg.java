package com.lanrotor.glocalme.event;

/**
 * An RxBus message: a tag from EventMsgConstants and an optional payload.
 */
public class EventMsg<T> {
    private String tag;
    private T data;

    public EventMsg(String tag) {
        this.tag = tag;
    }

    public EventMsg(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public T getData() {
        return data;
    }
}
