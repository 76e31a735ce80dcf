/*
 * Exposes an ImageView's image matrix as an android.util.Property named imageMatrixProperty.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {
	public final Matrix matrix = new Matrix();

	public ImageMatrixProperty() {
		super(Matrix.class, "imageMatrixProperty");
	}


	@Override
	public Matrix get(ImageView imageView) {
		// Copies the view's current matrix into one reused instance, so every get returns the same
		// object and a caller that keeps it must copy it before the next get.
		matrix.set(imageView.getImageMatrix());

		return matrix;
	}

	@Override
	public void set(ImageView imageView, Matrix matrix) {
		imageView.setImageMatrix(matrix);
	}
}
