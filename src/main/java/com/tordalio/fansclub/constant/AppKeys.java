package com.tordalio.fansclub.constant;

/**
 * Keys of the outside services the app uses. No real keys exist in this project: these are
 * placeholders, and the services stand in for the real ones (see stubs/).
 */
public class AppKeys {

    /**
     * App key of the IM service.
     */
    public static final String THIRD_PARTY_APP_KEY = "YOUR_IM_APP_KEY";
}
