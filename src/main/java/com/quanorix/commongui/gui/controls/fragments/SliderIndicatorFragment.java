/*
 * Draws one dot per page of a linked ViewPager, with the current page's dot drawn on top in the
 * selected color. setViewPager registers this view as the pager's page change listener, and each
 * callback is forwarded to the optional pageChangeListener; only onPageScrolled and setCurrentItem
 * change currentPage and redraw. Colors and dot sizes are read from resources in the constructor,
 * and onMeasure sizes the view from the page count and dot radius unless the parent fixes the
 * size.
 */
package com.quanorix.commongui.gui.controls.fragments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import unnamed.ColorIds;
import unnamed.DimenIds;
import unnamed.ResourceUtils;

/**
 * Default slider indicator. Compatible with {@link ViewPager}
 */
public class SliderIndicatorFragment extends View implements ViewPager.OnPageChangeListener
{
	/**
	 * Null until setViewPager; while null, onDraw draws nothing and the width falls back to the
	 * spec size.
	 */
	public ViewPager viewPager;
	public ViewPager.OnPageChangeListener pageChangeListener;
	public final int selectedColor;
	public final int unselectedColor;
	public float dotRadius;
	public float dotSpacing;
	/**
	 * Index of the highlighted dot, set from onPageScrolled or setCurrentItem.
	 */
	public int currentPage;

	public SliderIndicatorFragment(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		selectedColor = ResourceUtils.getColor(ColorIds.sliderIndicatorSelected);
		unselectedColor = ResourceUtils.getColor(ColorIds.sliderIndicatorUnselected);
		dotRadius = ResourceUtils.getDimension(DimenIds.sliderIndicatorRadius);
		dotSpacing = ResourceUtils.getDimension(DimenIds.sliderIndicatorSpacing);
	}

	@Override
	public void onPageSelected(int position)
	{
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// The scrolled position, not onPageSelected, moves the highlight, so it follows the pager
		// while scrolling.
		currentPage = position;
		invalidate();

		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	public final int measureWidth(int p_measureSpec)
	{
		int result;
		int mode = MeasureSpec.getMode(p_measureSpec);
		int size = MeasureSpec.getSize(p_measureSpec);

		if (mode == MeasureSpec.EXACTLY) {
			result = size;
		} else if (viewPager != null) {
			// Width is padding plus one diameter per dot plus one radius between neighbouring dots
			// plus one pixel, e.g. 4 pages, radius 5, no padding: 40 + 15 + 1 = 56.
			int itemsCount = viewPager.getAdapter().getCount();
			float paddingHorizontalTotal = getPaddingLeft() + getPaddingRight();
			result =
			        (int) ((paddingHorizontalTotal + (itemsCount * 2 * dotRadius)
			                + ((itemsCount - 1) * dotRadius) + 1));

			if (mode == MeasureSpec.AT_MOST) {
				result = Math.min(result, size);
			}
		} else {
			result = size;
		}

		return result;
	}

	public final int measureHeight(int p_measureSpec)
	{
		int result;
		int mode = MeasureSpec.getMode(p_measureSpec);
		int size = MeasureSpec.getSize(p_measureSpec);

		if (mode == MeasureSpec.EXACTLY) {
			result = size;
		} else {
			float paddingVerticalTotal = getPaddingTop() + getPaddingBottom();
			// Height is padding plus one diameter plus one pixel, e.g. radius 5 and no padding
			// gives 11.
			result = (int) (paddingVerticalTotal + (dotRadius * 2) + 1);
			if (mode == MeasureSpec.AT_MOST) {
				result = Math.min(result, size);
			}
		}

		return result;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if (viewPager != null) {
			int itemsCount = viewPager.getAdapter().getCount();
			int totalWidth = getWidth();
			// Dot centers are radius plus spacing apart and the row is centered on xCenter, e.g.
			// width 100, 4 pages, radius 5, spacing 10: step 15, start 50 - 30 = 20, centers 20,
			// 35, 50, 65.
			float contentPadding = dotRadius + dotSpacing;
			int yCenter = (getHeight() / 2);
			float xCenter = (totalWidth / 2);
			float contentStartX = (xCenter) - ((itemsCount * contentPadding) / 2);

			Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			unselectedPaint.setColor(unselectedColor);
			for (int index = 0; index < itemsCount; index++) {
				canvas.drawCircle((contentPadding * index) + contentStartX, yCenter, dotRadius,
						unselectedPaint);
			}

			Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			selectedPaint.setColor(selectedColor);

			// Selected dot is drawn over everything to keep things in place
			canvas.drawCircle((contentPadding * currentPage) + contentStartX, yCenter, dotRadius,
					selectedPaint);
		}
	}

	@Override
	public void onMeasure(int p_widthMeasureSpec, int p_heightMeasureSpec)
	{
		int measureH = measureHeight(p_heightMeasureSpec);
		int measureW = measureWidth(p_widthMeasureSpec);

		setMeasuredDimension(measureW, measureH);
	}

	public void setCurrentItem(int p_index)
	{
		// Needs setViewPager to have been called first.
		viewPager.setCurrentItem(p_index);
		currentPage = p_index;
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener p_pageChangeListener)
	{
		pageChangeListener = p_pageChangeListener;
	}

	public void setViewPager(ViewPager viewPager)
	{
		this.viewPager = viewPager;
		// Replaces any page change listener already set on the pager with this view.
		this.viewPager.setOnPageChangeListener(this);
		invalidate();
	}
}
