/*
 * Turns [[...]] markup into link styling: a foreground color, an optional underline and, when a
 * callback is given, a click span that passes the match string to that callback. Each instance
 * captures its own settings in spanApplier. It has no span matcher, so toMarkup never writes links
 * back as [[...]].
 */
package com.quanorix.commongui.androidapi.rtf;

import android.text.Spannable;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.AppColors;
import unnamed.ClickableLinkSpan;
import unnamed.Filter2;
import unnamed.ResourceUtils;
import unnamed.StringCallback;

public class LinkTag extends RtfTag {

    /**
     * Set in the constructor as a lambda that closes over that instance's color, flag and
     * callback.
     */
    public final SpanApplier spanApplier;

    public LinkTag() {
        // The values -1 and true give the default link color with an underline, and null means no
        // click span.
        this(-1, true, null);
    }

    public LinkTag(final int color, final boolean isBold, @Nullable final StringCallback onClick) {
        super("[[", "]]");

        spanApplier = (dst, start, end, matchResult) ->
                applyLink(color, isBold, onClick, dst, start, end, matchResult);
    }

    private void applyLink(int color, boolean isBold,
            @Nullable final StringCallback onClick, Spannable dst, int start,
            int end, String matchResult) {
        // -1 selects the default link color
        final int mColor = color == -1 ? ResourceUtils.getColor(AppColors.linkText) : color;
        dst.setSpan(new ForegroundColorSpan(mColor), start, end, 0);

        if (isBold) {
            // The isBold flag adds an underline, not a bold style.
            dst.setSpan(new UnderlineSpan(), start, end, 0);
        }

        if (onClick != null) {
            dst.setSpan(new ClickableLinkSpan(matchResult, onClick) {
                @Override
                public void onClick(View widget) {
                    onClick.accept(matchResult);
                }
            }, start, end, 0);
        }
    }

    @Override
    public Filter2<CharacterStyle> getSpanMatcher() {
        return null;
    }

    @Override
    public SpanApplier getSpanApplier() {
        return spanApplier;
    }
}
