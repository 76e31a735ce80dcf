/*
 * Styles dst over start..end for one match; applyTagPair passes the match index.
 */
package com.quanorix.commongui.androidapi.rtf;

import android.text.Spannable;

interface SpanApplier {

    void apply(Spannable dst, int start, int end, String matchResult);
}
