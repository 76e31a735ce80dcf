package unnamed;

import android.net.Uri;

/**
 * Knowledge base links to web page addresses.
 */
public class KnowledgeBaseLinks {

  /**
   * Builds Uri for a specified knowledge base article in locale set on phone.
   * 
   * @param requestedKBArticleId identifier defining specific article in knowledge base
   * @return Uri address
   */
  public static Uri buildKnowledgeBaseUri(String requestedKBArticleId) {
    // The locale is read on each call, so a phone language change affects the next Uri.
    // Uri.Builder encodes the article id as a query value.
    String localeName = ResourceLocaleUtils.getDefaultLocaleName();
    return new Uri.Builder().scheme("https").authority("kb.example").path("knowledgebase")
        .appendQueryParameter("lng", localeName).appendQueryParameter("KBID", requestedKBArticleId)
        .build();
  }
}
