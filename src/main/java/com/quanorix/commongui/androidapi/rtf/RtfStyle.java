/*
 * Tag contract: open and close strings, a span applier and a span matcher that may be null.
 */
package com.quanorix.commongui.androidapi.rtf;

import android.text.style.CharacterStyle;

import unnamed.Filter2;

interface RtfStyle {

    Filter2<CharacterStyle> getSpanMatcher();
    String getOpenTag();
    String getCloseTag();
    SpanApplier getSpanApplier();
}
