/*
 * Runs a TextureRenderer on a background thread that draws into this view's surface.
 * startRendering stores the renderer and, if the surface exists, starts a new RenderThread sized
 * to it; otherwise the surface callbacks start it later with the stored renderer. On each frame
 * the thread calls update, draws into a locked canvas, posts it, and sleeps for the renderer's
 * frame delay. A size change restarts the thread, so setSize runs again. Destroying the surface
 * stops the thread but keeps the renderer for the next surface.
 */
package com.quanorix.ems.gui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import java.lang.ref.WeakReference;

public class TextureAnimationView extends TextureView implements TextureView.SurfaceTextureListener {
    public RenderThread mRenderThread;
    public TextureRenderer mRenderer;
    public int mSurfaceHeight;
    public int mSurfaceWidth;

    public static class RenderThread extends Thread {
        public TextureRenderer renderer;
        public final int width;
        public final int height;
        public boolean running;
        public final Object lock = new Object();
        /**
         * A weak reference, so the running thread does not keep the view reachable.
         */
        public final WeakReference<TextureAnimationView> viewRef;

        public RenderThread(TextureAnimationView textureAnimationView, int sizeW, int sizeH) {
            this.viewRef = new WeakReference<>(textureAnimationView);
            this.width = sizeW;
            this.height = sizeH;
        }

        public final void setRunning(boolean running) {
            synchronized (this.lock) {
                this.running = running;
            }
        }

        /**
         * The renderer is set before start so that run sees it. A Thread can be started only once,
         * so each new session needs a new RenderThread.
         */
        public final void beginRendering(TextureRenderer textureRenderer) {
            this.renderer = textureRenderer;
            setRunning(true);
            start();
        }

        public static void startThread(RenderThread thread, TextureRenderer textureRenderer) {
            thread.beginRendering(textureRenderer);
        }

        public final void endRendering() {
            setRunning(false);
        }


        public static void stopThread(RenderThread thread) {
            thread.endRendering();
        }


        @Override
        public void run() {
            // setSize runs on this thread before the first frame, using the size captured when the
            // thread was created.
            this.renderer.setSize(this.width, this.height);
            while (this.running) {
                TextureAnimationView textureAnimationView = (TextureAnimationView) this.viewRef.get();
                if (textureAnimationView != null) {
                    this.renderer.update();
                    Canvas canvas = null;
                    try {
                        // lockCanvas can return null, for example when the surface is gone. That
                        // frame is then not drawn, although update has already advanced it.
                        canvas = textureAnimationView.lockCanvas(null);
                        if (canvas != null) {
                            this.renderer.draw(canvas);
                        }
                    } finally {
                        // Unlocking in finally posts and releases the canvas even if draw throws.
                        if (canvas != null) {
                            textureAnimationView.unlockCanvasAndPost(canvas);
                        }
                    }
                    try {
                        // An interrupt only cuts this sleep short, and the loop goes on until
                        // running is false.
                        Thread.sleep(this.renderer.getFrameDelay());
                    } catch (InterruptedException unused) {
                    }
                }
            }
        }
    }

    public interface TextureRenderer {
        void draw(Canvas canvas);

        long getFrameDelay();

        void setSize(int width, int height);

        void update();
    }

    public TextureAnimationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TextureAnimationView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    public final void init() {
        // Non-opaque, so the transparent pixels the renderer clears show the views behind.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    public void stopRenderThread() {
        // Clears the running flag, then blocks the caller until run returns, so the old thread no
        // longer touches the surface once this method ends. mRenderThread is not cleared, so later
        // calls join a finished thread and return at once.
        int pending = 1;
        if (this.mRenderThread != null) {
            RenderThread.stopThread(this.mRenderThread);
            // Keep waiting for the thread to finish even if interrupted
            while (pending != 0) {
                try {
                    this.mRenderThread.join();
                    pending = 0;
                } catch (InterruptedException unused) {
                }
            }
        }
    }

    public void startRendering(TextureRenderer textureRenderer) {
        // Stops any current thread first, so two threads never draw to the surface together.
        stopRendering();
        this.mRenderer = textureRenderer;
        // With a null renderer or no surface yet, the renderer is only stored, and
        // onSurfaceTextureAvailable starts the thread later.
        if (textureRenderer != null && isAvailable()) {
            this.mRenderThread = new RenderThread(this, this.mSurfaceWidth, this.mSurfaceHeight);
            RenderThread.startThread(this.mRenderThread, this.mRenderer);
        }
    }

    public void stopRendering() {
        stopRenderThread();
        // Clearing the renderer stops the surface callbacks from restarting drawing.
        this.mRenderer = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.mSurfaceWidth = width;
        this.mSurfaceHeight = height;
        startRendering(this.mRenderer);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        stopRenderThread();
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.mSurfaceWidth = width;
        this.mSurfaceHeight = height;
        // A restart is needed because a RenderThread's width and height are final.
        startRendering(this.mRenderer);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
