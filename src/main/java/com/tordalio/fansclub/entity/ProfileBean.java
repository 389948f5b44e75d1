package com.tordalio.fansclub.entity;

/**
 * Reply to a profile update.
 */
public class ProfileBean {
}
