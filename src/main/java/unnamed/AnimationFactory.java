package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

/**
 * Builds the fade and slide animations of the authorization pages. The listener may be null.
 */
public final class AnimationFactory {

    private AnimationFactory() {
    }

    public static Animation createAlpha(float fromAlpha, float toAlpha, long duration, Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        return animation;
    }

    public static Animation alphaAnimation(float fromAlpha, float toAlpha, long duration, Animation.AnimationListener listener) {
        return createAlpha(fromAlpha, toAlpha, duration, listener);
    }

    public static Animation createTranslation(float fromX, float toX, float fromY, float toY, long duration,
                                              Interpolator interpolator, Animation.AnimationListener listener) {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        animation.setAnimationListener(listener);
        return animation;
    }

    public static Animation slideAnimation(float fromX, float toX, float fromY, float toY, long duration,
                                           Interpolator interpolator, Animation.AnimationListener listener) {
        return createTranslation(fromX, toX, fromY, toY, duration, interpolator, listener);
    }

    public static Animation createTranslateAnimation(float fromX, float toX, float fromY, float toY, long duration,
                                                     Interpolator interpolator, Animation.AnimationListener listener) {
        return createTranslation(fromX, toX, fromY, toY, duration, interpolator, listener);
    }
}
