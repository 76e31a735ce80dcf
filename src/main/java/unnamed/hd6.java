/*
 * View-snapshot helpers. a maps a view's bounds into scene-root coordinates and returns an
 * ImageView laid out at those bounds. b draws the view into a bitmap of at most 1024×1024 pixels
 * in total area. If the view is detached but the scene root is attached, b borrows the root's
 * overlay and then puts the view back. c merges two animators. The static flags hold API-level
 * checks used by b.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class hd6 {

	public static final boolean c;
	public static final boolean b;
	public static final boolean a;

	static {
		// c is true on API 28+, b on API 18+, and a on API 19+. Each is computed once when the
		// class loads.
		c = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P);
		b = (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2);
		a = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT);
	}

	/**
	 * A null side returns the other animator unchanged, so two nulls return null. Only when both
	 * are present is an AnimatorSet built to play them together.
	 */
	public static Animator c(Animator animator1, Animator animator2) {
		if (animator1 == null) {
			return animator2;
		} else if (animator2 == null) {
			return animator1;
		}
		AnimatorSet set = new AnimatorSet();
		set.playTogether(animator1, animator2);
		return set;
	}

	public static View a(ViewGroup sceneRoot, View view, View snapshottedView) {
		Matrix matrix = new Matrix();
		// The snapshotted view's scroll offset is subtracted first, and vn6.i and vn6.j then
		// adjust the same matrix before it maps the view's rectangle.
		matrix.setTranslate(-snapshottedView.getScrollX(), -snapshottedView.getScrollY());
		vn6.i(view, matrix);
		vn6.j(sceneRoot, matrix);
		RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
		matrix.mapRect(bounds);

		int left = Math.round(bounds.left);
		int top = Math.round(bounds.top);
		int right = Math.round(bounds.right);
		int bottom = Math.round(bounds.bottom);

		ImageView snapshotView = new ImageView(view.getContext());
		// b may shrink the bitmap, so CENTER_CROP scales it back to fill the full measured size.
		snapshotView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		Bitmap bitmap = b(view, matrix, bounds, sceneRoot);
		if (bitmap != null) {
			snapshotView.setImageBitmap(bitmap);
		}

		// An exact measure and an explicit layout place the ImageView at the rounded mapped bounds
		// without waiting for a layout pass.
		snapshotView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
		snapshotView.layout(left, top, right, bottom);

		return snapshotView;
	}

	/**
	 * Returns null when the view is detached and the scene root is not attached, or when either
	 * rounded dimension is 0 or less. The matrix is modified in place.
	 */
	public static Bitmap b(View view, Matrix matrix, RectF bounds,
			ViewGroup sceneRoot) {
		Bitmap bitmap = null;
		boolean viewDetached = false;
		boolean sceneRootAttached = false;
		if (a) {
			// isAttachedToWindow needs API 19, so on API 18 both flags stay false and the overlay
			// path is skipped.
			viewDetached = !view.isAttachedToWindow();
			sceneRootAttached = sceneRoot != null ? sceneRoot.isAttachedToWindow() : false;
		}
		ViewGroup parentView = null;
		int indexOfView = 0;
		if (b && viewDetached) {
			if (sceneRootAttached) {
				// Remember where the view came from, then draw it through the scene root's overlay
				parentView = (ViewGroup)view.getParent();
				indexOfView = parentView.indexOfChild(view);

				// Adding the view to the overlay takes it out of its parent, which is why the
				// parent and index are saved first.
				sceneRoot.getOverlay().add(view);
			} else {
				// A detached view cannot be drawn without an attached scene root
				return null;
			}
		}

		int width = Math.round(bounds.width());
		int height = Math.round(bounds.height());

		if (width > 0 && height > 0) {
			// The pixel count is capped at 1024*1024. For example, 2048×1024 gives a scale of 0.5
			// and a 1024×512 bitmap, while smaller views keep a scale of 1.
			float scale = Math.min(1, ((float)1024 * 1024) / (width * height));
			int bitmapWidth = Math.round(width * scale);
			int bitmapHeight = Math.round(height * scale);

			// Moves the mapped top-left corner to the origin before scaling, so the drawing starts
			// at the bitmap's corner.
			matrix.postTranslate(-bounds.left, -bounds.top);
			matrix.postScale(scale, scale);

			// On API 28+ the drawing is recorded into a Picture and turned into a bitmap; older
			// versions draw straight into an ARGB_8888 bitmap.
			if (c) {
				Picture picture = new Picture();
				Canvas canvas = picture.beginRecording(bitmapWidth, bitmapHeight);
				canvas.concat(matrix);
				view.draw(canvas);
				picture.endRecording();

				bitmap = Bitmap.createBitmap(picture);
			} else {
				bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.concat(matrix);
				view.draw(canvas);
			}
		}

		// Returns the view to its old parent at the same child index, so the sibling order is
		// kept.
		if (b && viewDetached) {
			// Put the view back into its original parent
			sceneRoot.getOverlay().remove(view);
			parentView.addView(view, indexOfView);
		}

		return bitmap;
	}
}
