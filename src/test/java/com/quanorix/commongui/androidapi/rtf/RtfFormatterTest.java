/*
 * Robolectric test of RtfFormatter. Bracket tags are removed from the text and become spans over
 * the text they enclose. toMarkup turns those spans back into tags, and stripTags removes double
 * brackets.
 */
package com.quanorix.commongui.androidapi.rtf;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtfFormatterTest {
    @Test
    public void tagsBecomeSpansOverTheTextTheyEnclose() {
        SpannableStringBuilder text = RtfFormatter.buildSpannableAllTags("[b]Scan[/b] now and [b]later[/b], [u]daily[/u]");

        assertEquals("Scan now and later, daily", text.toString());
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        // Expects one bold span per [b] pair. The indexing below assumes getSpans returns them in
        // text order, with Scan before later.
        assertEquals(2, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("Scan", text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());
        assertEquals("later", text.subSequence(text.getSpanStart(bold[1]), text.getSpanEnd(bold[1])).toString());
        UnderlineSpan[] underline = text.getSpans(0, text.length(), UnderlineSpan.class);
        // The [u] pair becomes an UnderlineSpan that covers exactly the word daily.
        assertEquals("daily", text.subSequence(text.getSpanStart(underline[0]), text.getSpanEnd(underline[0])).toString());

        // Round trip: parsing the markup and then calling toMarkup must reproduce the input string
        // exactly.
        assertEquals("[b]Scan[/b] now", RtfFormatter.toMarkup(RtfFormatter.buildSpannableAllTags("[b]Scan[/b] now")));
        // The double brackets are dropped and the enclosed word is kept.
        assertEquals("Open settings", RtfFormatter.stripTags("Open [[settings]]"));
    }
}
