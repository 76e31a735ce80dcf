/*
 * Maps [u]...[/u] markup to UnderlineSpan and back: the applier underlines a parsed range, and the
 * matcher lets toMarkup recognize underlines.
 */
package com.quanorix.commongui.androidapi.rtf;

import android.text.Spannable;
import android.text.style.CharacterStyle;
import android.text.style.UnderlineSpan;

import unnamed.Filter2;

public class UnderlineTag extends RtfTag {

    public static final Filter2<CharacterStyle> spanMatcher = new Filter2<CharacterStyle>() {
        @Override
        public boolean accept(CharacterStyle span) {
            // Any UnderlineSpan matches by instanceof, so the underline a LinkTag adds comes back
            // from toMarkup as [u].
            return span instanceof UnderlineSpan;
        }
    };

    public static final SpanApplier spanApplier = new SpanApplier() {
        @Override
        public void apply(Spannable dst, int start, int end, String matchResult) {
            dst.setSpan(new UnderlineSpan(), start, end, 0);
        }
    };

    public UnderlineTag() {
        super("[u]", "[/u]");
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
