/*
 * Chainable wrapper over a view's ViewPropertyAnimator that holds the view weakly; each method
 * does nothing, or returns 0, once the view is gone. Setters apply straight to view.animate() and
 * return this. setListener2 adapts animator events to a ViewActionListener: start goes to
 * onViewClicked, cancel to onViewShown, end to onViewHidden. Below API 16 the real listener is
 * kept in a view tag and a ListenerForwarder sits in between, running one-shot start and end
 * actions and handling the layer type.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorWrapper {
    /**
     * Weak, so the wrapper does not keep the view alive; each method reads it again and skips the
     * work when it is null.
     */
    public WeakReference<View> viewRef;
    /**
     * One-shot actions that ListenerForwarder runs and clears; they are only consulted on the
     * pre-API-16 listener path.
     */
    public Runnable endAction = null;
    public Runnable startAction = null;
    /**
     * -1 means nothing to restore. A higher value makes the forwarder switch to a hardware layer
     * on start, then restore this type on end and reset it to -1.
     */
    public int layerType = -1;

    public ViewPropertyAnimatorWrapper(final View view) {
        viewRef = new WeakReference<>(view);
    }

    public ViewPropertyAnimatorWrapper translateY(final float translation) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(translation);
        }
        return this;
    }

    public ViewPropertyAnimatorWrapper alpha2(final float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public void cancel2() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    /**
     * Returns 0 when the view is gone, not the animator's default duration.
     */
    public long getDuration2() {
        View view = viewRef.get();
        if (view != null) {
            return view.animate().getDuration();
        }
        return 0;
    }

    public ViewPropertyAnimatorWrapper setDuration2(final long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    public ViewPropertyAnimatorWrapper setInterpolator2(final Interpolator interpolator) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setInterpolator(interpolator);
        }
        return this;
    }

    public ViewPropertyAnimatorWrapper setStartDelay2(final long startDelay) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(startDelay);
        }
        return this;
    }

    /**
     * Takes effect only on KITKAT and above; a null argument clears any update listener. The
     * callback receives the view captured here, not the animator.
     */
    public ViewPropertyAnimatorWrapper setUpdateListener2(final ViewReadyListener viewReadyListener) {
        View view = viewRef.get();

        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ValueAnimator.AnimatorUpdateListener listener = null;
                if (viewReadyListener != null) {
                    listener = new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            viewReadyListener.onViewReady(view);
                        }
                    };
                }

                view.animate().setUpdateListener(listener);
            }
        }
        return this;
    }

    /**
     * A null listener removes the animator listener on API 16 and above; below that the forwarder
     * is still installed and the tag holds null.
     */
    public ViewPropertyAnimatorWrapper setListener2(final ViewActionListener listener) {
        final View view = viewRef.get();

        if (view != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                applyListener(view, listener);
            } else {
                //use ListenerForwarder
                view.setTag(2113929216, listener);
                // The forwarder looks up the tagged listener on each event and uses this wrapper
                // as owner to reach its actions and layer type.
                applyListener(view, new ListenerForwarder(this));
            }
        }
        return this;
    }

    public final void applyListener(final View view, final ViewActionListener listener) {
        if (listener != null) {
            // The fixed mapping start → onViewClicked, cancel → onViewShown, end → onViewHidden is
            // what ListenerForwarder relies on.
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onViewClicked(view);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onViewShown(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onViewHidden(view);
                }
            });

        } else {
            view.animate().setListener(null);
        }
    }

    public void start2() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().start();
        }
    }

    public static class ListenerForwarder implements ViewActionListener {
        public ViewPropertyAnimatorWrapper owner;
        public boolean started;

        public ListenerForwarder(ViewPropertyAnimatorWrapper owner) {
            this.owner = owner;
        }

        @Override
        public void onViewShown(final View view) {
            // A cancel runs neither the end action nor the layer restore; it only forwards to the
            // tagged listener.
            Object listenerObj = view.getTag(2113929216);
            ViewActionListener listener = listenerObj instanceof ViewActionListener
                    ? (ViewActionListener) listenerObj
                    : null;

            if (listener != null) {
                listener.onViewShown(view);
            }
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onViewHidden(View view) {
            // Restores the saved layer type once and resets it, so a second end event does not
            // apply it again.
            if (owner.layerType > -1) {
                view.setLayerType(owner.layerType, null);
                owner.layerType = -1;
            }
            // before API 16 only the first end event after a start is forwarded
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) && started) {
                // started acts as an end-already-handled flag: it is set at the bottom of this
                // method and cleared in onViewClicked.
                return;
            }
            Runnable action = owner.endAction;
            if (action != null) {
                owner.endAction = null;
                action.run();
            }
            Object listenerObj = view.getTag(2113929216);
            ViewActionListener listener = listenerObj instanceof ViewActionListener
                    ? (ViewActionListener) listenerObj
                    : null;
            if (listener != null) {
                listener.onViewHidden(view);
            }
            started = true;
        }

        @Override
        public void onViewClicked(View view) {
            // Resets the end guard so the first end after this start is handled.
            started = false;

            // Switches to a hardware layer for the animation only when a layer type to restore is
            // saved; onViewHidden then restores it.
            if (owner.layerType > -1) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            Runnable action = owner.startAction;
            if (action != null) {
                owner.startAction = null;
                action.run();
            }
            Object listenerObj = view.getTag(2113929216);
            ViewActionListener listener = listenerObj instanceof ViewActionListener
                    ? (ViewActionListener) listenerObj
                    : null;
            if (listener != null) {
                listener.onViewClicked(view);
            }
        }
    }
}
