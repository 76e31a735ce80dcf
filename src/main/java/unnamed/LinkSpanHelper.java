/*
 * Marks ranges of a Spannable as links by adding a colour span, an optional underline span, and a
 * clickable span that carries a link string and the configured click handler. collectLinks finds
 * Annotation spans whose key is linkId and turns each annotated range into a link, using the
 * annotation's value as the link. configure or setDefaults must run first; otherwise the colour is
 * 0 and the handler is null.
 */
package unnamed;

import android.text.Annotation;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

public class LinkSpanHelper {
   public int linkColor;
   public StringCallback clickHandler;
   public boolean underline;

   public <T extends Spannable> void applyLink(T spannable, String link) {
      this.applySpan(spannable, link, 0, spannable.length());
   }

   public final <T extends Spannable> void applySpan(T spannable, String link, int start, int end) {
      // All three spans share the same start and end, so the whole range is coloured, underlined
      // and clickable together.
      spannable.setSpan(new ForegroundColorSpan(this.linkColor), start, end, 0);
      if (this.underline) {
         spannable.setSpan(new UnderlineSpan(), start, end, 0);
      }

      spannable.setSpan(new ClickableLinkSpan(link, this.clickHandler), start, end, 0);
   }

   public <T extends Spannable> T collectLinks(T spannable) {
      Annotation[] annotations = spannable.getSpans(0, spannable.length(), Annotation.class);

      for (int i = 0; i < annotations.length; ++i) {
         Annotation annotation = annotations[i];
         if ("linkId".equals(annotation.getKey())) {
            this.applyAnnotation(spannable, annotation);
         }
      }

      return spannable;
   }

   public final <T extends Spannable> void applyAnnotation(T spannable, Annotation annotation) {
      int start = spannable.getSpanStart(annotation);
      int end = spannable.getSpanEnd(annotation);
      this.applySpan(spannable, annotation.getValue(), start, end);
   }

   public void configure(int linkColor, boolean underline, StringCallback clickHandler) {
      this.linkColor = linkColor;
      this.underline = underline;
      this.clickHandler = clickHandler;
   }

   public void setDefaults(StringCallback clickHandler) {
      // Uses the app's link colour with underlining turned on.
      this.configure(ResourceUtils.getColor(AppColors.linkText), true, clickHandler);
   }
}
