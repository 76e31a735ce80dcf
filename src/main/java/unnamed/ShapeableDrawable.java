/*
 * Empty Drawable subclass that implements Tintable, is marked experimental and adds no members.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.internal.Experimental;

@Experimental("The shapes API is currently experimental and subject to change")
public class ShapeableDrawable extends Drawable implements Tintable
{

}
