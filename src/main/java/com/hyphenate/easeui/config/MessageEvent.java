/*
 * Wraps an int event type with an optional payload of any type for the event bus; built with the
 * one-argument constructor, getData() returns null until setData runs.
 */
package com.hyphenate.easeui.config;

/**
 * Title: 事件总线消息
 * type tells what happened; data is an optional payload.
 */
public class MessageEvent<T> {

    private int type;
    private T data;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
