package com.lanrotor.glocalme.event;

/**
 * An RxBus message: a tag from EventMsgConstants. Subscribers read only the tag; a payload given
 * to the two-argument constructor is not kept.
 */
public class EventMsg<T> {
    private String tag;

    /**
     * Subscribers compare this string; nothing checks that it is one of the known constants.
     */
    public EventMsg(String tag) {
        this.tag = tag;
    }

    public EventMsg(String tag, T data) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
