/*
 * Mirrors views for right-to-left layouts. mirrorTree is the entry point and acts only on a view
 * not yet tagged as mirrored. It swaps left/right layout rules, gravity and margins, applies a
 * per-widget flip, recurses into children, and then sets the tag so a later pass leaves the view
 * alone. setMirrored sets the same tag ahead of time, which excludes a view and its subtree. The
 * text, bitmap and gradient helpers act only when the rtlLayout boolean resource is true, but
 * mirrorTree itself does not check it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

public class RtlLayoutUtils {
	public static CharSequence markRtl(CharSequence text) {
		// In RTL the text is prefixed with the right-to-left mark U+200F; otherwise the same
		// object is returned.
		return isRtl() ? "\u200f" + text : text;
	}

	public static boolean isRtl() {
		return ResourceLocaleUtils.getBooleanResource(BoolResources.rtlLayout);
	}

	public static void scrollToEnd(HorizontalScrollView horizontalScrollView) {
		horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
	}

	public static void setMirrored(View view) {
		view.setTag(ResourceIds.mirroredTag, true);
	}

	public static void scrollToEndLater(HorizontalScrollView horizontalScrollView) {
		// Posting defers the scroll to the view's message queue, so it runs after the pending
		// layout has measured the content.
		horizontalScrollView.post(() -> scrollToEnd(horizontalScrollView));
	}

	public static void mirrorLayoutParams(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();

		if (lp instanceof RelativeLayout.LayoutParams) {
			RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) lp;
			int rules[] = rlp.getRules();
			// Exchanges the values at paired left/right rule indexes, so a view aligned to the
			// parent's left becomes aligned to its right.
			swapRules(rules, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT);
			swapRules(rules, RelativeLayout.LEFT_OF, RelativeLayout.RIGHT_OF);
			swapRules(rules, RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_RIGHT);
		}

		if (lp instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams fllp = (FrameLayout.LayoutParams) lp;
			fllp.gravity = mirrorGravity(fllp.gravity);
		}

		if (lp instanceof LinearLayout.LayoutParams) {
			LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) lp;
			llp.gravity = mirrorGravity(llp.gravity);
		}

		// Checked separately because RelativeLayout, FrameLayout and LinearLayout params all
		// extend MarginLayoutParams, so their margins are swapped too. For example, left 16 and
		// right 0 become left 0 and right 16.
		if (lp instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
			int left = mlp.leftMargin;
			mlp.leftMargin = mlp.rightMargin;
			mlp.rightMargin = left;
		}

		// Setting the params back makes the view request a new layout. A view without params is
		// left untouched.
		if (lp != null) {
			view.setLayoutParams(lp);
		}
	}

	public static void flipSeekBar(SeekBar seekBar) {
		seekBar.setRotation(180f);
	}

	public static void mirrorTextView(TextView textView) {
		int gravity = textView.getGravity();

		// Only bit 2 is moved to bit 4 here; for example, replaceBits(3, 2, 4) gives 5.
		if (BitFlags.hasFlag(gravity, 2)) {
			gravity = replaceBits(gravity, 2, 4);
		}
		textView.setGravity(gravity);

		float rotation = textView.getRotation();
		textView.setRotation(-rotation);

		Drawable[] drawables = textView.getCompoundDrawables();
		// Compound drawables come as left, top, right, bottom, so passing indexes 2 and 0 first
		// exchanges the left and right drawables.
		textView.setCompoundDrawables(drawables[2], drawables[1], drawables[0], drawables[3]);
	}

	public static void mirrorView(View view) {
		// The checks are independent ifs, so a view matching several types gets each treatment.
		if (view instanceof SeekBar) {
			SeekBar seekBar = (SeekBar) view;
			flipSeekBar(seekBar);
		}

		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			mirrorTextView(textView);
		}

		if (view instanceof LinearLayout) {
			LinearLayout linearLayout = (LinearLayout) view;
			// Only horizontal rows are reversed; vertical ones keep their order.
			if (linearLayout.getOrientation() == LinearLayout.HORIZONTAL) {
				reverseChildren(linearLayout);
			}
		}

		if (view instanceof HorizontalScrollView) {
			HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view;
			scrollToEndLater(horizontalScrollView);
		}
	}

	public static void mirrorChildren(ViewGroup viewGroup) {
		for (int i = 0, n = viewGroup.getChildCount(); i < n; ++i) {
			View child = viewGroup.getChildAt(i);
			mirrorTree(child);
		}
	}

	// swaps the horizontal gravity bits 2 and 4
	public static int mirrorGravity(int gravity) {
		// When bit 2 is set it wins and bit 4 is not examined. For example, replaceBits(3, 2, 4)
		// gives (3 & ~2) | 4 = 5.
		if (BitFlags.hasFlag(gravity, 2)) {
			gravity = replaceBits(gravity, 2, 4);
		} else if (BitFlags.hasFlag(gravity, 4)) {
			gravity = replaceBits(gravity, 4, 2);
		}
		return gravity;
	}

	public static void mirrorTree(View view) {
		// A null tag means the view has not been visited. The tag is written only after the whole
		// subtree has been processed.
		Object mirrored = view.getTag(ResourceIds.mirroredTag);
		if (mirrored == null) {
			mirrorLayoutParams(view);
			mirrorView(view);

			if (view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				mirrorChildren(viewGroup);
			}

			view.setTag(ResourceIds.mirroredTag, Boolean.TRUE);
		}
	}

	public static Bitmap loadMirroredBitmap(int bitmapResourceId) {
		Bitmap result = null;

		// A non-positive id or a failed decode yields null.
		if (bitmapResourceId > 0) {
			Context context = ServiceLocator.getAppContext();
			Resources resources = context.getResources();

			Bitmap original = BitmapFactory.decodeResource(resources, bitmapResourceId);
			if (original != null) {
				result = original;
				if (isRtl()) {
					Matrix m = new Matrix();
					// preScale(-1, 1) flips horizontally, and createBitmap with filtering returns
					// a new mirrored bitmap. In LTR the decoded bitmap is returned as is.
					m.preScale(-1, 1);
					result = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), m, true);
				}
			}
		}

		return result;
	}

	public static GradientDrawable.Orientation mirrorOrientation(GradientDrawable.Orientation o) {
		GradientDrawable.Orientation result = o;
		if (isRtl()) {
			// Each of the eight orientations maps to its reverse, vertical pairs included; for
			// example, TOP_BOTTOM becomes BOTTOM_TOP.
			switch (o) {
				case TOP_BOTTOM:
					result = GradientDrawable.Orientation.BOTTOM_TOP;
					break;
				case BOTTOM_TOP:
					result = GradientDrawable.Orientation.TOP_BOTTOM;
					break;
				case LEFT_RIGHT:
					result = GradientDrawable.Orientation.RIGHT_LEFT;
					break;
				case RIGHT_LEFT:
					result = GradientDrawable.Orientation.LEFT_RIGHT;
					break;
				case BL_TR:
					result = GradientDrawable.Orientation.TR_BL;
					break;
				case TR_BL:
					result = GradientDrawable.Orientation.BL_TR;
					break;
				case BR_TL:
					result = GradientDrawable.Orientation.TL_BR;
					break;
				case TL_BR:
					result = GradientDrawable.Orientation.BR_TL;
					break;
			}
		}

		return result;
	}

	public static void reverseChildren(LinearLayout linearLayout) {
		List<View> views = new LinkedList<>();
		for (int i = 0, n = linearLayout.getChildCount(); i < n; ++i) {
			View view = linearLayout.getChildAt(i);
			views.add(view);
		}

		// Children are collected first because removing them shifts indexes. Re-adding them from
		// the end reverses the order, so A, B, C becomes C, B, A.
		linearLayout.removeAllViews();

		for (int i = views.size() - 1; i >= 0; --i) {
			View view = views.get(i);
			linearLayout.addView(view);
		}
	}

	public static void swapRules(int[] rules, int rule1, int rule2) {
		// The rules array is indexed by rule constant, and the two slots simply trade values.
		int tmp = rules[rule2];
		rules[rule2] = rules[rule1];
		rules[rule1] = tmp;
	}

	public static int replaceBits(int input, int bitsToUnset, int bitsToSet) {
		// Clears the unset bits before setting the new ones. For example, input 3 with unset 2 and
		// set 4 gives 1, then 5.
		input &= ~bitsToUnset;
		input |= bitsToSet;
		return input;
	}

}
