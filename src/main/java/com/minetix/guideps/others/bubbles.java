/*
 * Draws eight star images that rise from below the bottom edge, spin once as they cross the view
 * and respawn below after leaving the top. onSizeChanged creates the stars, and a TimeAnimator
 * started in onAttachedToWindow calls updateState and then invalidate on each frame; onDraw paints
 * the result. The random source has a constant seed, so star sizes, positions and speeds repeat
 * the same sequence on every run. The host may call pause and resume, and they act only while the
 * view is attached.
 */
package com.minetix.guideps.others;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.minetix.guideps.R;

import java.util.Random;

/**
 * A simple view that draws rising, rotating stars in its background.
 * <p/>
 * The stars' motion and alpha functions are hard-coded.
 */
public class bubbles extends View {

    /** Number of stars in this background. */
    private static final int COUNT = 8;
    /** Base speed of the stars, in dp per second. */
    private static final int BASE_SPEED_DP_PER_S = 180;
    /** Relative starting scale of the stars. */
    private static final float SCALE_MIN_PART = 0.4f;
    /** Interval of possible sizes of the stars. */
    private static final float SCALE_RANDOM_PART = 0.5f;
    /** Part of a star's alpha that follows its scale. */
    private static final float ALPHA_SCALE_PART = 0.5f;
    /**
     * Random part of alpha. With ALPHA_SCALE_PART it gives alpha = 0.5 × random + 0.5 × scale,
     * which lies between 0.2 and 0.95 for scales from 0.4 to 0.9.
     */
    private static final float ALPHA_RANDOM_PART = 0.5f;
    private static final int SEED = 10;
    /**
     * Entries stay null until the first onSizeChanged fills them, and onDraw and updateState read
     * them without a check.
     */
    private final Star[] mStars = new Star[COUNT];
    private final Random mRnd = new Random(SEED);
    private Drawable mDrawable;
    private float mBaseSize;
    private float mBaseSpeed;
    private TimeAnimator mTimeAnimator;
    /**
     * Play time saved by pause and restored by resume.
     */
    private long mCurrentPlayTime;

    public bubbles(Context context) {
        super(context);
        init();
    }

    public bubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public bubbles(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setIcon(R.drawable.stars);
        // Half the drawable's larger intrinsic side, used as a half-extent, so a star of scale s
        // is drawn 2 × s × mBaseSize across.
        mBaseSize = Math.max(mDrawable.getIntrinsicWidth(), mDrawable
                .getIntrinsicHeight()) / 2f;
        // Converts dp per second to pixels per second; on a density-2 screen this is 360 px/s.
        mBaseSpeed = BASE_SPEED_DP_PER_S * getResources().getDisplayMetrics().density;
    }

    public void setIcon(final int res) {
        mDrawable = ContextCompat.getDrawable(getContext(), res);
    }

    private static class Star {
        private float x;
        private float y;
        private float speed;
        private float alpha;
        private float scale;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < mStars.length; i++) {
            final Star s = new Star();
            initializeStar(s, w, h);
            mStars[i] = s;
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        final int h = getHeight();
        for (Star star : mStars) {
            final float size = mBaseSize * star.scale;
            if ((star.y + size < 0) || (star.y - size > h)) {
                continue; // off screen, skip drawing.
            }
            final int sc = c.save();
            c.translate(star.x, star.y);
            // The bottom edge's position maps to an angle from 360 degrees at the view's bottom to
            // 0 at its top, so each star turns once while crossing the view.
            final float rot = ((star.y + size) / h) * 360;
            c.rotate(rot);
            final int s = Math.round(size);
            // Bounds are centred on the origin after translate, so the drawable sits on the star's
            // position and rotates about its own centre.
            mDrawable.setBounds(-s, -s, s, s);
            // Alpha from 0 to 1 is scaled to the 0–255 drawable range.
            mDrawable.setAlpha(Math.round(star.alpha * 255));
            mDrawable.draw(c);
            c.restoreToCount(sc);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // simple loop. no state machine.
        mTimeAnimator = new TimeAnimator();
        mTimeAnimator.setTimeListener(new TimeAnimator.TimeListener() {
            @Override
            public void onTimeUpdate(final TimeAnimator animation, final long totalTime,
                                     final long deltaTime) {
                // wait until the view has been laid out.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isLaidOut()) {
                    return;
                }
                updateState(deltaTime);
                invalidate();
            }
        });
        mTimeAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // avoids leaking the animation's target (this view)
        mTimeAnimator.cancel();
        mTimeAnimator.setTimeListener(null);
        mTimeAnimator.removeAllListeners();
        mTimeAnimator = null;
    }

    public void pause() {
        if (mTimeAnimator != null && mTimeAnimator.isRunning()) {
            mCurrentPlayTime = mTimeAnimator.getCurrentPlayTime();
            // Before KitKat TimeAnimator has no pause, so only the play time is recorded and the
            // stars keep moving.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mTimeAnimator.pause();
            }
        }
    }

    public void resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mTimeAnimator != null && mTimeAnimator.isPaused()) {
                // The saved time is applied after start so it takes effect on the restarted
                // animator.
                mTimeAnimator.start();
                mTimeAnimator.setCurrentPlayTime(mCurrentPlayTime);
            }
        }
    }

    private void updateState(float delta) {
        delta /= 1000; // to seconds
        final int w = getWidth();
        final int h = getHeight();
        for (Star star : mStars) {
            star.y -= star.speed * delta; // may jump large increment at first.
            final float size = mBaseSize * star.scale;
            // A star respawns only once it is fully above the top edge, so the count stays at
            // COUNT.
            if (star.y + size < 0) {
                initializeStar(star, w, h);
            }
        }
    }

    private void initializeStar(Star star, final int w, final int h) {
        star.scale = SCALE_MIN_PART + mRnd.nextFloat() * SCALE_RANDOM_PART;
        star.x = w * mRnd.nextFloat();
        // The star starts below the bottom edge by its own half-size plus up to a quarter of the
        // height, so it enters from off screen.
        star.y = h;
        star.y += star.scale * mBaseSize;
        // random extra offset below the bottom edge.
        star.y += h * mRnd.nextFloat() / 4;
        star.alpha = ALPHA_RANDOM_PART * mRnd.nextFloat() + ALPHA_SCALE_PART * star.scale;
        // Larger, more opaque stars rise faster. Example: scale 0.6 and an alpha draw of 0.4 give
        // alpha 0.2 + 0.3 = 0.5 and speed 0.3 × mBaseSpeed, which is 108 px/s at density 2.
        star.speed = mBaseSpeed * star.alpha * star.scale;
    }
}
