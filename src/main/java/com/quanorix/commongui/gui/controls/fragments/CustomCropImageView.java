package com.quanorix.commongui.gui.controls.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quanorix.framework.proguard.NotObfuscable;

/**
 * CustomCropImageView. A custom implementation of the {@link ImageView} that measures its height
 * from the intrinsic height of its drawable.
 */
@NotObfuscable
public class CustomCropImageView extends ImageView
{

	public CustomCropImageView(Context context)
	{
		super(context);
	}

	public CustomCropImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CustomCropImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Uses the drawable's intrinsic height in place of the height spec, ignoring the parent's
	 * height constraint.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		final Drawable drawable = getDrawable();

		if (drawable != null) {
			// The raw pixel value is passed as a MeasureSpec, so its mode bits are zero and it
			// reads as UNSPECIFIED with that size.
			heightMeasureSpec = drawable.getIntrinsicHeight();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
