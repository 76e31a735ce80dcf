/*
 * Holds a tint colour list and a blend mode, with flags that tell whether each was set. reset
 * clears all four back to unset.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class TintState {
   public ColorStateList tintList;
   public PorterDuff.Mode tintMode;
   public boolean hasTintMode;
   public boolean hasTint;

   public void reset() {
      this.tintList = null;
      this.hasTint = false;
      this.tintMode = null;
      this.hasTintMode = false;
   }
}
