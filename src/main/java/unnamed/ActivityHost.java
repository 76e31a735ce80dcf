/*
 * Declares what a host must offer for activity results and runtime permissions: setting and
 * delivering a result, starting an activity for a result, requesting permissions and checking
 * whether to show a rationale.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface ActivityHost {
   void setResult(int resultCode, Intent data);

   void startActivityForResult(Intent intent, int requestCode);

   void deliverResult(int resultCode, Intent data);

   void requestPermissions(@NonNull String[] permissions, int requestCode);

   boolean shouldShowRequestPermissionRationale(@NonNull String permission);
}
