/*
 * SeekBar that works together with a SeekBarTintHelper. The constructor checks the theme, creates
 * the helper and lets it read the style attributes. After that, each drawable-state change, state
 * jump and draw is passed to the helper once the platform has done its own work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * SeekBar that delegates drawable state and drawing to {@link SeekBarTintHelper}.
 */
public class TintedSeekBar extends SeekBar {

    public final SeekBarTintHelper tintHelper;

    public TintedSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor uses the seekBarStyle theme attribute as its default style.
        this(context, attrs, AttrIds.seekBarStyle);
    }

    public TintedSeekBar(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        tintHelper = new SeekBarTintHelper(this);
        // The helper reads the same attributes and default style that the platform constructor
        // received.
        tintHelper.applyStyle(attrs, defStyleAttr);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        tintHelper.updateThumbState();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        tintHelper.jumpThumbToCurrentState();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Tick marks are drawn after the super pass, so they appear on top of the track and thumb.
        super.onDraw(canvas);
        tintHelper.drawTickMarks(canvas);
    }
}
