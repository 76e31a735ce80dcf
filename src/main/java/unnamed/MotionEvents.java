package unnamed;

import android.graphics.Point;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Contains helper methods for :
 * {@link MotionEvent} type related checks.
 * ( Mouse, Stylus etc )
 */
public final class MotionEvents
{
	public static Point toPoint( @NonNull MotionEvent motionEvent )
	{
		return new Point( (int)motionEvent.getX(), (int)motionEvent.getY() );
	}

	/**
	 * Similar to {@link KeyEvent#KEYCODE_ESCAPE} checks.
	 *
	 * @param motionEvent
	 * 		{@link MotionEvent}.
	 * @return {@code true} if CANCEL event.
	 */
	public static boolean isCancel( @NonNull MotionEvent motionEvent )
	{
		return motionEvent.getActionMasked() == MotionEvent.ACTION_CANCEL;
	}

	public static boolean isMove( @NonNull MotionEvent motionEvent )
	{
		return motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
	}

	public static boolean isPointerUp( @NonNull MotionEvent motionEvent )
	{
		return motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP;
	}

	public static boolean isUp( @NonNull MotionEvent motionEvent )
	{
		return motionEvent.getActionMasked() == MotionEvent.ACTION_UP;
	}

	/**
	 * Similar to {@link KeyEvent#isAltPressed()} checks.
	 *
	 * @param motionEvent
	 * 		{@link MotionEvent}
	 * @return {@code true} if ALT key is pressed.
	 */
	public static boolean isAltPressed( @NonNull MotionEvent motionEvent )
	{
		return hasMetaFlag( motionEvent.getMetaState(), KeyEvent.META_ALT_ON );
	}

	/**
	 * A zero mask would always match, so it is rejected. With several bits, every bit must be
	 * pressed.
	 */
	public static boolean hasButton( MotionEvent ev, int button )
	{
		if ( button == 0 )
		{
			return false;
		}

		if ( ( ev.getButtonState() & button ) == button )
		{
			return true;
		}
		return false;
	}

	/**
	 * Similar to {@link KeyEvent#isCtrlPressed()} checks.
	 *
	 * @param motionEvent
	 * 		{@link MotionEvent}
	 * @return {@code true} if CTRL key is pressed.
	 */
	public static boolean isCtrlPressed( @NonNull MotionEvent motionEvent )
	{
		return hasMetaFlag( motionEvent.getMetaState(), KeyEvent.META_CTRL_ON );
	}

	/**
	 * {@code true} if event performed by {@link MotionEvent#TOOL_TYPE_MOUSE}.
	 */
	public static boolean isMouse( @NonNull MotionEvent motionEvent )
	{
		// Only the first pointer's tool type is checked.
		return motionEvent.getToolType( 0 ) == MotionEvent.TOOL_TYPE_MOUSE;
	}

	/**
	 * Mouse event where primary button is down and immediately {@link MotionEvent#ACTION_MOVE} is performed.
	 *
	 * @param motionEvent
	 * 		{@link MotionEvent}
	 * @return {@code true} if we should consider this event to be click.
	 */
	public static boolean isMouseClick( MotionEvent motionEvent )
	{
		return isPrimaryButtonDown( motionEvent ) && isMove( motionEvent );
	}

	public static boolean isPrimaryButtonDown( @NonNull MotionEvent motionEvent )
	{
		return hasButton( motionEvent, MotionEvent.BUTTON_PRIMARY );
	}

	public static boolean isSecondaryButtonDown( @NonNull MotionEvent motionEvent )
	{
		return hasButton( motionEvent, MotionEvent.BUTTON_SECONDARY );
	}

	/**
	 * Similar to {@link KeyEvent#isShiftPressed()} checks.
	 *
	 * @param motionEvent
	 * 		{@link MotionEvent}
	 * @return {@code true} if SHIFT key is pressed.
	 */
	public static boolean isShiftPressed( @NonNull MotionEvent motionEvent )
	{
		return hasMetaFlag( motionEvent.getMetaState(), KeyEvent.META_SHIFT_ON );
	}

	public static boolean isTertiaryButtonDown( @NonNull MotionEvent motionEvent )
	{
		return hasButton( motionEvent, MotionEvent.BUTTON_TERTIARY );
	}

	public static boolean isMouseHover( @NonNull MotionEvent motionEvent )
	{
		// Hover means mouse movement with no buttons pressed.
		return isMouse( motionEvent ) && isMove( motionEvent ) && motionEvent.getButtonState() == 0;
	}

	public static boolean hasMetaFlag( int metaState, int metaFlag )
	{
		return ( metaState & metaFlag ) != 0;
	}
}
