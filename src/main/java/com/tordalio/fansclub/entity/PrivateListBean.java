package com.tordalio.fansclub.entity;

/**
 * One page of private messages.
 */
public class PrivateListBean {
}
