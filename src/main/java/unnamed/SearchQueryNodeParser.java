/*
 * Turns an accessibility node into a SearchInput tagged with the node's package name. A URL found
 * in the node takes priority; otherwise the node's non-URL text is used as a search query. A
 * focused node, or a node with only blank text, gives null.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

public class SearchQueryNodeParser extends ResourceIdStrategy {
    @NonNull
    @Override
    public BrowserParser.MatchType getMatchType() {
        return BrowserParser.MatchType.RESOURCE_ID_WITH_QUERY;
    }

    @Override
    public SearchInput buildResult(@NonNull AccessibilityNodeInfo rootNode) {
        // Focused nodes are skipped
        if (rootNode.isFocused()) {
            return null;
        }

        String current_application_package_name = rootNode.getPackageName().toString();
        String url = AccessibilityUrlExtractor.getUrlFromNode(rootNode);
        // The URL is checked first, so a node that yields a URL is never reported as a search
        // query.
        if (!StringUtils.isBlank(url)) {
            return new SearchInput(SearchInput.InputType.URL, current_application_package_name, url);
        }

        String searchQuery = AccessibilityUrlExtractor.getNonUrlText(rootNode);
        if (!StringUtils.isBlank(searchQuery)) {
            return new SearchInput(SearchInput.InputType.SEARCH_QUERY, current_application_package_name, searchQuery);
        }

        return null;
    }

    @Override
    public int getRetryCount() {
        return 1;
    }
}
