/*
 * Carries one payload of type T together with a String naming where it came from, set and read
 * only through accessors.
 */
package com.tordalio.fansclub.entity;

/**
 * event 传值bean
 */
public class EventBean<T> {

    String from;
    T t;

    public String getFrom() {
        return from;
    }

    public T getT() {
        return t;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setT(T t) {
        this.t = t;
    }
}
