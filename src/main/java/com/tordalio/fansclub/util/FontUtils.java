/*
 * Applies typefaces from the app's "font/" asset folder to a TextView; each call loads the asset
 * again, and any failure, such as a missing file, is caught and ignored, so the view keeps its
 * current typeface.
 */
package com.tordalio.fansclub.util;

import android.graphics.Typeface;
import android.widget.TextView;

import com.tordalio.fansclub.application.FcApp;

public class FontUtils {
    public static void setDefaultFont(TextView view){
        try {
            Typeface font = Typeface.createFromAsset(FcApp.getAppContext().getAssets(), "font/DINCond-Bold.otf");
            view.setTypeface(font);
        }catch (Exception e){

        }
    }

    public static void setBlackFont(TextView view){
        setFont(view,"DINCond-Black.otf");
    }

    public static void setFont(TextView view,String font){
        try {
            Typeface font_temp = Typeface.createFromAsset(FcApp.getAppContext().getAssets(), "font/"+font);
            view.setTypeface(font_temp);
        }catch (Exception e){

        }
    }
}
