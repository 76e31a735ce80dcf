/*
 * Converts between bracket markup and Android spans. buildSpannable and buildSpannableAllTags run
 * applyTagPair once per tag pair, and each pass removes that pair's tags, styles the enclosed text
 * and feeds its result into the next pass. toMarkup goes the other way: it collects tag strings at
 * span boundaries in a SparseArray and splices them into the text. stripTags removes tag pairs
 * without styling. TAGS fixes which tags exist and their order.
 */
package com.quanorix.commongui.androidapi.rtf;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.SparseArray;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import unnamed.AppColors;
import unnamed.Logger2;
import unnamed.ResourceUtils;
import unnamed.StringCallback;

public class RtfFormatter {

    /**
     * toMarkup tries these in order and uses the first style whose matcher accepts a span; LinkTag
     * has no matcher and is passed over there.
     */
    public static final RtfStyle[] TAGS = {
            new LinkTag(), new BoldTag(), new UnderlineTag(), new StrikethroughTag()
    };

    /**
     * Add opening and closing tags to Spannable markup approximating the tag's position
     * within a Spannable
     */
    public static void addTagMarkers(SparseArray<String> dst, Spanned srcSpanned, CharacterStyle span,
                                      String openTag, String closeTag) {
        final int spanStart = srcSpanned.getSpanStart(span);
        final int spanEnd = srcSpanned.getSpanEnd(span);
        // Opening tags are appended after any text already at that index, and closing tags are put
        // before it, so at a shared boundary the closes come first: bold ending at 4 and underline
        // starting there give "[/b][u]" in either span order.
        dst.append(spanStart, dst.get(spanStart, "") + openTag);
        dst.append(spanEnd, closeTag + dst.get(spanEnd, ""));
    }

    /**
     * Replaces escaped "\n" sequences by real new-line characters.
     */
    public static String unescapeNewlines(String src) {
        return src.replace("\\n", "\n");
    }

    @SuppressWarnings("WeakerAccess")
    public static SpannableStringBuilder buildSpannable(CharSequence data, @ColorRes int linkColor,
            boolean linkBold, @Nullable StringCallback onLinkClick) {
        if (data == null) {
            return null;
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(data);

        if (containsTag(data)) {
            // linkColor is a color resource id, resolved here into a color value for the tag.
            final LinkTag asapLinkTag = new LinkTag(ResourceUtils.getColor(linkColor), linkBold, onLinkClick);
            // process links first, with the given color and click callback
            spannable = applyTagPair(spannable, asapLinkTag.getOpenTag(), asapLinkTag.getCloseTag(),
                    asapLinkTag.getSpanApplier());

            for (RtfStyle style : TAGS) {
                // The default LinkTag is skipped because links were already turned into spans with
                // the caller's settings above.
                if (!(style instanceof LinkTag)) {
                    spannable = applyTagPair(spannable, style.getOpenTag(), style.getCloseTag(),
                            style.getSpanApplier());
                }
            }
        }

        return spannable;
    }

    /**
     * Scan the CharSequence for known markup and apply the matching spans, using the default
     * link color and underlined links.
     *
     * @param data text with markup such as "[b]bold[/b]" or "[[link]]"; each link's callback
     *             receives the link's index
     * @return SpannableStringBuilder or null if supplied data == null
     */
    @Nullable
    public static SpannableStringBuilder buildSpannableWithDefaults(CharSequence data,
            @Nullable StringCallback onLinkClick) {
        return buildSpannable(data, AppColors.linkText, true, onLinkClick);
    }

    /**
     * Applies all known tags with their default settings.
     */
    public static SpannableStringBuilder buildSpannableAllTags(CharSequence data) {
        if (data == null) {
            return null;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(data);
        if (containsTag(data)) {
            // Here the default LinkTag from TAGS handles links, giving the default link color, an
            // underline and no click span.
            for (RtfStyle style : TAGS) {
                spannable = applyTagPair(spannable, style.getOpenTag(), style.getCloseTag(),
                        style.getSpanApplier());
            }
        }
        return spannable;
    }

    public static boolean containsTag(CharSequence data) {
        // Any '[' triggers parsing, even one that starts no tag; every tag in TAGS begins with
        // '['.
        return TextUtils.indexOf(data, "[") >= 0;
    }

    public static String stripTags(CharSequence data) {
        String s = data.toString();
        for (RtfStyle tag : TAGS) {
            s = removeTagPair(s, tag.getOpenTag(), tag.getCloseTag());
        }
        return s;
    }

    public static String removeTagPair(CharSequence data, String openTag, String closeTag) {
        StringBuilder sb = new StringBuilder(data.length());
        int offset = 0;
        while (offset < data.length()) {
            // Example: in "x[b]y[/b]z" the open tag is found at 1 and the close tag at 5, so "x"
            // and "y" are appended and offset moves to 9; the tail "z" is then appended when no
            // further tag is found, giving "xyz". An open tag with no close is left in the text.
            final int tagBold = TextUtils.indexOf(data, openTag, offset);
            final int tagBoldClose = TextUtils.indexOf(data, closeTag, offset);

            if (tagBold < 0 || tagBoldClose < 0) {
                sb.append(data.subSequence(offset, data.length()));
                break;
            }

            sb.append(data.subSequence(offset, tagBold));
            sb.append(data.subSequence(tagBold + openTag.length(), tagBoldClose));

            offset = tagBoldClose + closeTag.length();
        }

        return sb.toString();
    }

    public static String toMarkup(CharSequence data) {
        // handle Android spans
        final String android;

        if (data instanceof Spanned) {
            final Spanned spannable = (Spanned) data;
            CharacterStyle[] spans = spannable.getSpans(0, data.length(), CharacterStyle.class);

            if (spans.length > 0) {
                StringBuilder sb = new StringBuilder(((int) (data.length() * 1.2)));
                SparseArray<String> tempIndexes = new SparseArray<>();
                for (CharacterStyle span : spans) {
                    boolean found = false;

                    for (RtfStyle style : TAGS) {
                        if (style.getSpanMatcher() != null && style.getSpanMatcher().accept(span)) {
                            addTagMarkers(tempIndexes, spannable, span, style.getOpenTag(),
                                    style.getCloseTag());
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        // A span that no tag matches is only logged, and its styling is dropped
                        // from the markup.
                        Logger2.logDebug(RtfFormatter.class, "${1016}", span.getClass());
                    }
                }

                int i = 0;
                int oldStart = 0;
                // SparseArray keys are kept in ascending order, so text is copied in order between
                // marker positions: "hello" with bold over 0..5 gives {0:"[b]", 5:"[/b]"} and then
                // "[b]hello[/b]".
                while (i < tempIndexes.size()) {
                    int start = tempIndexes.keyAt(i);
                    sb.append(data.subSequence(oldStart, start));
                    sb.append(tempIndexes.valueAt(i));
                    oldStart = start;
                    i++;
                }
                if (oldStart < data.length()) {
                    sb.append(data.subSequence(oldStart, data.length()));
                }

                android = sb.toString();
            } else {
                android = null;
            }

        } else {
            android = null;
        }

        if (android != null) {
            return android;
        }

        // Plain text, text with no character spans, and null all fall through here unchanged; null
        // returns null.
        return data != null ? data.toString() : null;
    }

    public static SpannableStringBuilder applyTagPair(CharSequence srcSpannable, String openTag,
            String closeTag, SpanApplier spanApplier) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int offset = 0;
        int spansCount = 0;
        int differenceLen = 0;

        while (offset < srcSpannable.length()) {
            final int tagOpening = TextUtils.indexOf(srcSpannable, openTag, offset);
            if (tagOpening < 0) {
                sb.append(srcSpannable.subSequence(offset, srcSpannable.length()));
                break;
            }

            // The close tag is searched from the open tag's position; if it is missing, the rest
            // of the text, open tag included, is copied verbatim.
            final int tagClosing = TextUtils.indexOf(srcSpannable, closeTag, tagOpening);
            if (tagClosing < 0) {
                sb.append(srcSpannable.subSequence(offset, srcSpannable.length()));
                break;
            }

            sb.append(srcSpannable.subSequence(offset, tagOpening));
            sb.append(srcSpannable.subSequence(tagOpening + openTag.length(), tagClosing));

            // differenceLen counts the tag characters removed in earlier matches and maps source
            // positions into sb. Example: "a[b]x[/b]c[b]y[/b]" gives a span at 1..2 over "x";
            // then, with differenceLen 7, the second match at 10..14 maps to 3..4 over "y" in
            // "axcy".
            int adjOpening = tagOpening - differenceLen;
            int adjClosing = tagClosing - differenceLen - openTag.length();
            // matchResult is the zero-based count of matches so far, so links receive "0", "1" and
            // so on.
            spanApplier.apply(sb, adjOpening, adjClosing, Integer.toString(spansCount));

            offset = tagClosing + closeTag.length();
            differenceLen += openTag.length() + closeTag.length();
            spansCount++;
        }

        return sb;
    }
}
