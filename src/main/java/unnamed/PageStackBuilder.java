/*
 * Fluent builder that collects page descriptors in call order; each add returns the same builder,
 * and getEntries returns the field's list itself.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public class PageStackBuilder {

    public ArrayList<PageDescriptor> entries = new ArrayList<>();

    public static PageStackBuilder create() {
        return new PageStackBuilder();
    }

    public PageStackBuilder addPage(Class<?> klass) {
        entries.add(new PageDescriptor(klass));
        return this;
    }

    public PageStackBuilder addPageWithArgs(Class<?> klass, Bundle args) {
        entries.add(new PageDescriptor(klass, args));
        return this;
    }

    public ArrayList<PageDescriptor> getEntries() {
        return entries;
    }
}
