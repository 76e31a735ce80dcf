/*
 * Base for tags whose open and close strings are fixed at construction; subclasses add the span
 * matcher and the span applier.
 */
package com.quanorix.commongui.androidapi.rtf;

public abstract class RtfTag implements RtfStyle {

    public final String openTag;
    public final String closeTag;

    public RtfTag(String openTag, String closeTag) {
        this.openTag = openTag;
        this.closeTag = closeTag;
    }

    @Override
    public String getOpenTag() {
        return openTag;
    }

    @Override
    public String getCloseTag() {
        return closeTag;
    }
}
