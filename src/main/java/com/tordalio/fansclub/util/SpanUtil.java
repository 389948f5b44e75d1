package com.tordalio.fansclub.util;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tordalio.fansclub.module.mine.page.PersonPageActivity;

/**
 * Builds tappable user-name text for comment and reply lines.
 */
public class SpanUtil {

    /**
     * For a quoted reply "@name：content": the "@name" part gets the name colour and opens that
     * user's page when tapped.
     */
    public static SpannableStringBuilder createSpannable(final int userId, String text, final Context context, TextView textView) {
        // text must not be null.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Splits at the full-width colon '：', not at ':'.
        int end = text.indexOf('：');
        // No span when there is no colon (-1) or when it is the first character (0). For example,
        // "@Ann：hi" gives 4, so "@Ann" is styled.
        if (end > 0) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    PersonPageActivity.start(context, userId);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#2A2C3A"));
                    ds.setUnderlineText(false);
                }
            }, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // No grey box behind the name while it is pressed.
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        return builder;
    }
}
