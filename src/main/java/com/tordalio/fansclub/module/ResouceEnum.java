/*
 * Groups three enums. The trailing comment on each constant gives its number, which matches its
 * ordinal().
 */
package com.tordalio.fansclub.module;

public interface ResouceEnum {

    enum type {
        LINK,//0
        AUDIO,//1
        IMAGE,//2
        VIDEO,//3
        TEXT,//4
        TALKS,//5
    }

    enum from {
        ORIGINAL,//0
        RELAY,//1
    }

    enum role {
        PERSON,//0
        CLUB,//1
    }
}
