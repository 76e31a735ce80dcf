package com.quanorix.commongui.gui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.quanorix.framework.proguard.NotObfuscable;

/**
 * FrameLayout which notifies a behavior listener before it lays out its children, so the listener
 * can change their bounds.
 */
@NotObfuscable
public class CoordinatorLayout extends FrameLayout
{
	/**
	 * Listener for re-layouting behavior of coordinator layout.
	 */
	public interface BehaviorListener
	{
		/**
		 * Called before the children are laid out.
		 */
		public void onChildrenLayout();
	}

	/**
	 * Children are reset to the origin only on the first layout; later layouts keep whatever
	 * bounds the behavior set.
	 */
	private boolean m_needReset = true;
	private BehaviorListener m_behavior;

	public CoordinatorLayout(Context p_context)
	{
		super(p_context);
	}

	public CoordinatorLayout(Context p_context, AttributeSet p_attrs)
	{
		super(p_context, p_attrs);
	}

	public CoordinatorLayout(Context p_context, AttributeSet p_attrs, int p_style)
	{
		super(p_context, p_attrs, p_style);
	}

	/**
	 * Keeps each child's current left and top and only applies its measured size, so positions set
	 * by the behavior survive.
	 */
	private void layoutChildren()
	{
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}

			int childMeasuredWidth = child.getMeasuredWidth();
			int childMeasuredHeight = child.getMeasuredHeight();
			int leftMargin = child.getLeft();
			int topMargin = child.getTop();
			child.layout(leftMargin, topMargin, leftMargin + childMeasuredWidth, topMargin
			        + childMeasuredHeight);
		}
	}

	@Override
	public void onLayout(boolean p_changed, int p_left, int p_top, int p_right, int p_bottom)
	{
		// Reset children bounds once, before the first layout
		if (m_needReset) {
			resetLayout();
			m_needReset = false;
		}

		if (m_behavior != null) {
			// The behavior runs before children are laid out so the bounds it sets are the ones
			// used.
			m_behavior.onChildrenLayout();
		}

		layoutChildren();
	}

	public void setBehavior(BehaviorListener p_behavior)
	{
		m_behavior = p_behavior;
	}

	/**
	 * Puts every child at 0,0 with its measured size, including GONE children.
	 */
	public void resetLayout()
	{
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = getChildAt(i);
			child.setLeft(0);
			child.setRight(child.getMeasuredWidth());
			child.setTop(0);
			child.setBottom(child.getMeasuredHeight());
		}
	}
}
