/*
 * Builds Typefaces on Android 10 (API 29) and later through the platform Font, FontFamily and
 * Typeface.CustomFallbackBuilder classes. Font families from resources and from a font provider
 * follow the same steps: each entry becomes a Font, and the first one that loads seeds a
 * FontFamily.Builder that the others join. Files that fail with IOException are skipped. If no
 * font loads, or any other exception occurs, the result is null. The requested style bits become a
 * weight and slant for the final Typeface. The stream and best-match helpers always throw on this
 * API level.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import java.io.IOException;
import java.io.InputStream;

@RequiresApi(Build.VERSION_CODES.Q)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Api29FontProvider extends BaseFontProvider {

    @Override
    @Nullable
    public Typeface createFromResources(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry family,
                                        Resources resources, int style) {
        // Any exception outside the per-file IOException handler, including ones thrown by the
        // font builders, is caught below and turns into a null result instead of propagating.
        try {
            Font font;
            Font.Builder fontBuilder;
            FontFamily.Builder fontFamilyBuilder = null;
            // Entries are processed in order. FontFamily.Builder's constructor needs one font, so
            // the first font that builds seeds it and later fonts are added.
            for (FontResourcesParserCompat.FontFileResourceEntry fontFile : family.getEntries()) {
                // An IOException only drops the current file, so the family can still be built
                // from the remaining entries.
                try {
                    fontBuilder = new Font.Builder(resources, fontFile.b())
                            .setWeight(fontFile.e())
                            .setSlant(fontFile.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fontFile.c())
                            .setFontVariationSettings(fontFile.d());
                    font = fontBuilder.build();
                    if (fontFamilyBuilder == null) {
                        fontFamilyBuilder = new FontFamily.Builder(font);
                    } else {
                        // If a font with the same weight and slant is already in the family,
                        // addFont throws IllegalArgumentException, which the outer catch turns
                        // into null for the whole family.
                        fontFamilyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // Font cannot be loaded, just ignore.
                }
            }
            // Reached when the entry list was empty or every file failed to load, leaving nothing
            // to build a family from.
            if (fontFamilyBuilder == null) {
                return null;
            }

            // Only the BOLD and ITALIC bits of style matter. For example, BOLD_ITALIC (3) gives
            // weight 700 and italic slant, while NORMAL (0) gives weight 400 and upright.
            int weight = (style & Typeface.BOLD) == 0 ? FontStyle.FONT_WEIGHT_NORMAL
                    : FontStyle.FONT_WEIGHT_BOLD;
            int slant = (style & Typeface.ITALIC) == 0 ? FontStyle.FONT_SLANT_UPRIGHT
                    : FontStyle.FONT_SLANT_ITALIC;
            // The family is the Typeface's only font source, and setStyle makes the system choose
            // the family member closest to the requested weight and slant.
            return new Typeface.CustomFallbackBuilder(fontFamilyBuilder.build())
                    .setStyle(new FontStyle(weight, slant))
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    @Nullable
    public Typeface createFromProvider(Context context, @Nullable CancellationSignal signal, @NonNull FontsContractCompat.FontInfo[] entries, int style) {
        // Provider fonts are opened as URIs through the content resolver instead of being read
        // from app resources.
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder fontFamilyBuilder = null;
            for (FontsContractCompat.FontInfo entry : entries) {
                // Each URI is opened read-only with the caller's cancellation signal.
                // Try-with-resources closes the descriptor when this iteration ends, whether or
                // not a font was built.
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(entry.getUri(), "r",
                        signal)) {
                    // A null descriptor means nothing could be opened for this entry, so it is
                    // skipped like a failed load.
                    if (pfd == null) {
                        continue;
                    }
                    // Unlike the resource path, no font variation settings are applied to provider
                    // fonts.
                    Font font = new Font.Builder(pfd)
                            .setWeight(entry.e())
                            .setSlant(entry.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.c())
                            .build();
                    if (fontFamilyBuilder == null) {
                        fontFamilyBuilder = new FontFamily.Builder(font);
                    } else {
                        fontFamilyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // Font cannot be loaded, just ignore.
                }
            }

            if (fontFamilyBuilder == null) {
                return null;
            }

            int weight = (style & Typeface.BOLD) == 0 ? FontStyle.FONT_WEIGHT_NORMAL
                    : FontStyle.FONT_WEIGHT_BOLD;
            int slant = (style & Typeface.ITALIC) == 0 ? FontStyle.FONT_SLANT_UPRIGHT
                    : FontStyle.FONT_SLANT_ITALIC;
            return new Typeface.CustomFallbackBuilder(fontFamilyBuilder.build())
                    .setStyle(new FontStyle(weight, slant))
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromStream(Context context, InputStream is) {
        // Always throws, so callers on this API level must use the resource, provider or
        // resource-id paths.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    @Nullable
    public Typeface createFromResourceId(Context context, Resources resources, int id,
                                         String path, int style) {
        try {
            // The style and path arguments are not used: the single resource becomes a one-font
            // family, and the Typeface takes the style read from that font.
            Font font = new Font.Builder(resources, id).build();
            FontFamily fontFamily = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(fontFamily)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            // Any failure to load or build the font yields null.
            return null;
        }
    }

    @Override
    public FontsContractCompat.FontInfo findBestFont(FontsContractCompat.FontInfo[] fonts, int style) {
        // Always throws; on this API level the platform builders choose among fonts by style.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
