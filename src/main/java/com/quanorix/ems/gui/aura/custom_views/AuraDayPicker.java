/*
 * A row of seven day toggle buttons that edits a weekday bit mask. init inflates the buttons,
 * reads the locale's first day of the week and uses toButtonIndex to put that day in the first
 * slot, mirroring child order for right-to-left layouts. getDaysMask and setDaysMask convert
 * between the mask and the checked states through the same mapping. onClick keeps at least one day
 * selected and otherwise notifies the listener, while onMeasure and onLayout size the buttons into
 * near-square cells with fixed spacing.
 */
package com.quanorix.ems.gui.aura.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import unnamed.DrawableUtils;
import unnamed.LocaleUtils;
import unnamed.ResourceLocaleUtils;
import unnamed.ResourceUtils;

public class AuraDayPicker extends LinearLayout implements View.OnClickListener {
	public static final int WIDTH_DP = DrawableUtils.dpToPx(250);
	public static final int SPACING_DP = DrawableUtils.dpToPx(4);
	/**
	 * Indexed by day with Sunday at 0, the same index whose bit (1 << index) represents that day
	 * in the mask; DAY_ID_RES follows the same order.
	 */
	public static final int[] DAY_NAME_RES = {
			R.string.common_short_sunday, R.string.common_short_monday, R.string.common_short_tuesday, R.string.common_short_wednesday,
			R.string.common_short_thurstday, R.string.common_short_friday, R.string.common_short_saturday
	};
	public static final int[] DAY_ID_RES = {
			R.id.day_sunday, R.id.day_monday, R.id.day_tuesday, R.id.day_wednesday, R.id.day_thursday, R.id.day_friday, R.id.day_saturday
	};

	public OnDaysChangedListener daysChangedListener;
	/**
	 * Indexed by visual slot, not by day: slot 0 holds the locale's first day.
	 */
	public ToggleButton[] dayButtons = new ToggleButton[7];
	/**
	 * Day index (Sunday 0) shown in the first slot.
	 */
	public int firstDayIndex;

	public AuraDayPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void setTextColor(ToggleButton button) {
		int textColorId = button.isChecked() ? R.color.aura_day_picker_text_selected : R.color.aura_day_picker_text;
		button.setTextColor(ResourceUtils.getColor(textColorId));
	}

	// Makes sure first day of week is in the first button
	public final int toButtonIndex(int dayIndex) {
		// Rotates by firstDayIndex. With Monday first (1), Sunday 0 maps to 0 + 7 - 1 = 6, the
		// last slot, and Monday 1 maps to 7 - 7 = 0. Inputs must be 0..6 for the single wrap to
		// stay in range.
		int result = dayIndex + (dayButtons.length - firstDayIndex);
		if (result >= dayButtons.length) {
			result -= dayButtons.length;
		}

		return result;
	}

	public final void init() {
		inflate(getContext(), R.layout.aura_day_picker, this);
		setOrientation(LinearLayout.HORIZONTAL);

		int firstDay = ResourceLocaleUtils.getFirstDayOfWeek2();

		switch (firstDay) {
			// Any value other than 1, 2 or 7 falls back to Monday first.
			default:
			case 2:
				firstDayIndex = 1; // Monday first
				break;
			case 7:
				firstDayIndex = 6; // Saturday first
				break;
			case 1:
				firstDayIndex = 0; // Sunday first
				break;
		}

		for (int i = 0; i < dayButtons.length; i++) {
			int btnIx = toButtonIndex(i);

			String dayName = ResourceUtils.getString(DAY_NAME_RES[i]);
			int buttonId = DAY_ID_RES[i];

			// The cast expects the inflated layout to put seven ToggleButton children directly
			// under this view. In right-to-left, slot 0 takes the last child, so the first day
			// appears at the right edge.
			dayButtons[btnIx] = (ToggleButton) getChildAt(LocaleUtils.isRtl() ? dayButtons.length - 1 - btnIx : btnIx);
			dayButtons[btnIx].setId(buttonId);
			dayButtons[btnIx].setTextOn(dayName);
			dayButtons[btnIx].setTextOff(dayName);
			dayButtons[btnIx].setOnClickListener(this);
		}
	}

	public final boolean noDaysSelected() {
		int sum = 0;

		for (ToggleButton day : dayButtons) {
			if (day.isChecked()) sum++;
		}

		return sum == 0;
	}

	public int getDaysMask() {
		// Bit k is set when day k (Sunday 0) is checked, wherever that day is shown; for example,
		// with only Monday and Friday checked the result is 2 | 32 = 34.
		return (dayButtons[toButtonIndex(0)].isChecked() ? 1 : 0)
				| (dayButtons[toButtonIndex(1)].isChecked() ? 2 : 0)
				| (dayButtons[toButtonIndex(2)].isChecked() ? 4 : 0)
				| (dayButtons[toButtonIndex(3)].isChecked() ? 8 : 0)
				| (dayButtons[toButtonIndex(4)].isChecked() ? 16 : 0)
				| (dayButtons[toButtonIndex(5)].isChecked() ? 32 : 0)
				| (dayButtons[toButtonIndex(6)].isChecked() ? 64 : 0);
	}

	@Override
	public void onClick(View v) {
		// ToggleButton has already flipped its state when the click listener runs, so an empty
		// selection here means the user just unchecked the last day. Re-checking it keeps one day
		// on, and the listener is not told.
		ToggleButton day = (ToggleButton) v;
		if (noDaysSelected()) day.setChecked(true);
		else if (daysChangedListener != null) {
			daysChangedListener.onDaysChanged(this);
		}
		// Runs on every click, including the re-checked case, so the text color follows the final
		// checked state.
		setTextColor(day);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();

		int offset = 0;
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);

			// Children are placed left to right from offset 0 with SPACING_DP between them; the
			// bounds passed in are ignored and each child sits at top 0.
			child.layout(offset, 0, offset + child.getMeasuredWidth(), 0 + child.getMeasuredHeight());
			offset += child.getMeasuredWidth() + SPACING_DP;
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize(WIDTH_DP, widthMeasureSpec);
		// Height is one seventh of the width minus one spacing; for example, a 700 px width with
		// 12 px spacing gives round(100) - 12 = 88.
		int height = resolveSize(Math.round(width / 7F) - SPACING_DP, heightMeasureSpec); // Square buttons with spacing in between

		// The six gaps and 6 px are taken off before dividing; with the same numbers, (700 - 72 -
		// 6) / 7 = 88.86, which rounds to 89.
		int buttonWidth = Math.round((width - (SPACING_DP * 6) - 6) / 7F);

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChildWithMargins(child,
					MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
					0,
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
					0);
		}

		setMeasuredDimension(width, height);
	}

	public void setDaysMask(int daysMask) {
		// Uses the same mapping as getDaysMask. It does not notify the listener or force a
		// non-empty selection, so a mask of 0 leaves every day unchecked.
		dayButtons[toButtonIndex(0)].setChecked((daysMask & 1) != 0); // 1
		dayButtons[toButtonIndex(1)].setChecked((daysMask & 2) != 0); // 2
		dayButtons[toButtonIndex(2)].setChecked((daysMask & 4) != 0); // 4
		dayButtons[toButtonIndex(3)].setChecked((daysMask & 8) != 0); // 8
		dayButtons[toButtonIndex(4)].setChecked((daysMask & 16) != 0); // 16
		dayButtons[toButtonIndex(5)].setChecked((daysMask & 32) != 0); // 32
		dayButtons[toButtonIndex(6)].setChecked((daysMask & 64) != 0); // 64

		for(ToggleButton day : dayButtons) {
			setTextColor(day);
		}
	}

	public void setOnDaysChangedListener(OnDaysChangedListener listener) {
		this.daysChangedListener = listener;
	}

	public void setVisibility(boolean visible) {
		// False maps to GONE rather than INVISIBLE, so the picker gives up its space.
		this.setVisibility(visible ? VISIBLE : GONE);
	}

	public AuraDayPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// init runs in the constructor, so the buttons exist before any mask or listener is set.
		init();
	}

	public interface OnDaysChangedListener {
		void onDaysChanged(AuraDayPicker picker);
	}
}
