/*
 * Launches an external image picker and turns its result into a PickedImage. resolvePickedImage
 * tries its sources in order: a plain file path, then a content Uri decoded and corrected for EXIF
 * orientation, then the temp photo file, then an inline "data" bitmap. launchImagePicker is meant
 * to run first, because it clears the temp file and asks the picker to write there. The mirror and
 * rotate helpers each return a new matrix-transformed bitmap.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerHelper {
    /**
     * Flips by giving each chosen axis a negative scale: z mirrors left to right and z2 mirrors
     * top to bottom, with filtering on for the copied pixels.
     */
    public static Bitmap mirrorBitmap(Bitmap bitmap, boolean z, boolean z2) {
        Matrix matrix = new Matrix();
        matrix.preScale(z ? -1.0f : 1.0f, z2 ? -1.0f : 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Returns null when no source yields an image; an exception while decoding the content Uri is
     * logged, and the later sources are still tried.
     */
    public static PickedImage resolvePickedImage(ActivityResult activityResult) {
        PickedImage pickedImage = null;
        if (activityResult.getDataString() != null) {
            String replace = activityResult.getDataString().replace("file://", "");
            if (new File(replace).exists()) {
                pickedImage = new PickedImage(replace);
            } else {
                Uri data = activityResult.getData().getData();
                if (data != null) {
                    try {
                        pickedImage = new PickedImage(applyExifOrientation(
                                BitmapUtils.scaleDownIfLarger(
                                        MediaStore.Images.Media.getBitmap(ServiceLocator.getAppContext().getContentResolver(), data),
                                        512),
                                data));
                    } catch (Exception e) {
                        Logger2.logError(ImagePickerHelper.class, "${1006}", e);
                    }
                }
            }
        }
        // Falls back to the file the picker was asked to write through the output extra;
        // launchImagePicker deletes that file beforehand so an old photo is not returned.
        if (pickedImage == null) {
            File tempPhotoFile = getTempPhotoFile();
            if (tempPhotoFile.exists()) {
                pickedImage = new PickedImage(tempPhotoFile.getAbsolutePath());
            }
        }
        if (pickedImage == null) {
            Bundle extras = activityResult.getData().getExtras();
            if (extras != null && extras.containsKey("data")) {
                Bitmap bitmap = (Bitmap) extras.getParcelable("data");
                if (bitmap != null) {
                    return new PickedImage(bitmap);
                }
            }
        }
        return pickedImage;
    }

    public static File getTempPhotoFile() {
        return new File(ServiceLocator.getComponent(StoragePaths.class).getExternalFilesDir("photo"), "tempPickedPhoto.jpg");
    }

    /**
     * Reads EXIF from a second stream on the same Uri, because a decoded Bitmap holds no EXIF
     * data; a null stream or an IOException leaves the bitmap unchanged.
     */
    public static Bitmap applyExifOrientation(Bitmap bitmap, Uri uri) {
        try {
            InputStream openInputStream = ServiceLocator.getAppContext().getContentResolver().openInputStream(uri);
            if (openInputStream != null) {
                return rotateByExifOrientation(bitmap, new ExifInterface(openInputStream));
            }
            return bitmap;
        } catch (IOException e) {
            // EXIF data could not be read; the bitmap is kept as it is
            return bitmap;
        }
    }

    public static Bitmap rotateByExifOrientation(Bitmap bitmap, ExifInterface exifInterface) {
        if (exifInterface != null) {
            // A missing tag reads as 1, normal. Codes 2 and 4 mirror horizontally and vertically,
            // and 3, 6 and 8 rotate by 180, 90 and 270 degrees; any other code returns the bitmap
            // untouched.
            switch (exifInterface.getAttributeInt("Orientation", 1)) {
                case 2:
                    return mirrorBitmap(bitmap, true, false);
                case 3:
                    return rotateBitmap(bitmap, 180.0f);
                case 4:
                    return mirrorBitmap(bitmap, false, true);
                case 6:
                    return rotateBitmap(bitmap, 90.0f);
                case 8:
                    return rotateBitmap(bitmap, 270.0f);
            }
        }
        return bitmap;
    }

    public static void launchImagePicker() {
        File tempPhotoFile = getTempPhotoFile();
        if (tempPhotoFile.exists()) {
            tempPhotoFile.delete();
        }
        Intent intent = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // A square 256 by 256 crop is requested on every device except the one this check matches.
        if (!DeviceChecker.isCurrentDevice("m3s")) {
            intent.putExtra("crop", "true");
            intent.putExtra("outputX", 256);
            intent.putExtra("outputY", 256);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra("output", Uri.fromFile(tempPhotoFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Replaces the PICK action given to the constructor, so the launched intent carries
        // GET_CONTENT.
        intent.setAction("android.intent.action.GET_CONTENT");
        if (FileUtils2.isSdkAtLeast(24)) {
            intent.addFlags(1);
        }
        ActivityLauncher.startExternalIntent(intent, 8);
    }

    /**
     * The result takes the size of the rotated bounds, so a 400 by 300 bitmap rotated 90 degrees
     * comes back 300 by 400.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float f) {
        Matrix matrix = new Matrix();
        matrix.postRotate(f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
