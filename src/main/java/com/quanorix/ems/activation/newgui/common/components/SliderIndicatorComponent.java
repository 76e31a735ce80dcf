/*
 * Draws a centred row of circular page dots for a ViewPager, one per adapter page, and paints the
 * dot at currentPage in the selected colour over the default ones. setViewPager stores the pager
 * and registers this view as its page-change listener. Each scroll callback then updates
 * currentPage, triggers a redraw and forwards the event to the optional pageChangeListener.
 * onMeasure asks for room for count dots of diameter 2 * indicatorSize plus the gaps between them.
 * The pager and currentPage fields are shared by measuring, drawing and the listener callbacks.
 */
package com.quanorix.ems.activation.newgui.common.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import unnamed.ResourceUtils;

public class SliderIndicatorComponent extends PageComponent implements ViewPager.OnPageChangeListener {
    /**
     * Used as the circle radius, so each dot takes 2 * indicatorSize of horizontal space.
     */
    public float indicatorSize = ResourceUtils.getDimension(R.dimen.slider_indicator_size);
    /**
     * Gap between neighbouring dots; a row of count dots has count - 1 gaps.
     */
    public float indicatorPadding = ResourceUtils.getDimension(R.dimen.slider_padding);

    /**
     * Index of the dot drawn with selectedPaint; set by scrolling or setCurrentItem.
     */
    public int currentPage;

    /**
     * Optional listener that receives every callback this view gets from the pager; null means
     * nothing is forwarded.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    public Paint defaultPaint;
    public Paint selectedPaint;

    public ViewPager pager;

    public SliderIndicatorComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultPaint.setColor(ResourceUtils.getColor(R.color.slider_indicator_default));

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(ResourceUtils.getColor(R.color.slider_indicator_selected));
    }

    public final int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int result;
        if (mode == MeasureSpec.EXACTLY) {
            result = widthSize;
        } else {
            if (pager != null) {
                // Calculate the width according to the views count
                final int count = pager.getAdapter().getCount();
                // Example: padding 0, count 3, indicatorSize 4 and indicatorPadding 2 give 24 + 4
                // + 1 = 29; the extra 1 is added before the int cast drops the fraction.
                result = (int) (getPaddingLeft() + getPaddingRight()
                        + (count * 2 * indicatorSize) + (count - 1) * indicatorPadding + 1);
                if (mode == MeasureSpec.AT_MOST) {
                    // AT_MOST caps the wanted width at the parent's limit, while UNSPECIFIED keeps
                    // it as computed.
                    result = Math.min(result, widthSize);
                }
            } else {
                // With no pager yet, the dot count is unknown, so the size from the spec is used
                // as is.
                result = widthSize;
            }
        }
        return result;
    }

    public final int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int result;
        if (mode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = heightSize;
        } else {
            // Measure the height
            result = (int) (2 * indicatorSize + getPaddingTop() + getPaddingBottom() + 1);
            // Respect AT_MOST value if that was what is called for by measureSpec
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, heightSize);
            }
        }
        return result;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the first page shown during a scroll and positionOffset is ignored, so the
        // selected dot moves from one slot to the next rather than sliding between them.
        currentPage = position;
        invalidate();

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int value) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(value);
        }
    }

    @Override
    public void onPageSelected(int value) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(value);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pager == null) {
            return;
        }
        final int count = pager.getAdapter().getCount();

        // An empty adapter leaves the view blank after the super call.
        if (count <= 0) {
            return;
        }
        final int width = getWidth();
        // getHeight() / 2 is integer division, so an odd height puts the centre half a pixel high.
        final float yPos = getHeight() / 2;

        // Calculate our bounds
        float longWidthNeeded = count * indicatorSize * 2
                + (count - 1) * indicatorPadding;
        // Example: width 100, count 3, indicatorSize 4 and indicatorPadding 2 need 28 pixels, so
        // startX is 36 and the dot centres fall at 40, 50 and 60.
        float startX = width / 2.0f - longWidthNeeded / 2.0f;

        float radius;

        for (int iLoop = 0; iLoop < count; iLoop++) {
            final float cx = startX + (indicatorSize * (iLoop * 2 + 1)) + (indicatorPadding * iLoop);
            radius = indicatorSize;
            canvas.drawCircle(cx, yPos, radius, defaultPaint);
        }

        // Now draw the indicator on top
        float cx = (startX + (indicatorSize * (currentPage * 2 + 1))
                + (indicatorPadding * currentPage));
        radius = indicatorSize;
        // Drawn last so it covers the default dot at the same centre, which is computed with the
        // loop's formula using currentPage as the index.
        canvas.drawCircle(cx, yPos, radius, selectedPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Dereferences pager, so setViewPager must have been called first; currentPage is also set
     * here so the dot moves before any scroll callback arrives.
     */
    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    /**
     * Replaces any earlier listener; pass null to stop forwarding.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager view) {
        pager = view;
        // Registers this view as a listener of the pager, which is what keeps currentPage in step
        // with the pages.
        view.addOnPageChangeListener(this);
        invalidate();
    }
}
