/*
 * Maps [b]...[/b] markup to bold text: the applier sets a bold StyleSpan over a parsed range, and
 * the matcher picks bold spans out when RtfFormatter turns spans back into markup.
 */
package com.quanorix.commongui.androidapi.rtf;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;

import unnamed.Filter2;

public class BoldTag extends RtfTag {

    public static final Filter2<CharacterStyle> spanMatcher = new Filter2<CharacterStyle>() {
        @Override
        public boolean accept(CharacterStyle span) {
            // Only a style of exactly BOLD matches; a BOLD_ITALIC span is not written back as [b].
            return span instanceof StyleSpan &&
                    ((StyleSpan) span).getStyle() == Typeface.BOLD;
        }
    };

    public static final SpanApplier spanApplier = new SpanApplier() {
        @Override
        public void apply(Spannable dst, int start, int end, String matchResult) {
            dst.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
        }
    };

    public BoldTag() {
        super("[b]", "[/b]");
    }

    @Override
    public Filter2<CharacterStyle> getSpanMatcher() {
        return spanMatcher;
    }

    @Override
    public SpanApplier getSpanApplier() {
        return spanApplier;
    }
}
