/*
 * Draws a row of dots whose radii pulse in a staggered wave while the view is attached. The
 * constructor reads dot size, spacing, count and color from XML attributes and fixes the view's
 * pixel size once, and onMeasure reports that size whatever the parent asks. On attach, a
 * ValueAnimator is created once: it runs linearly from 0 to 2 over 1200 ms, repeats forever and
 * gets an AnimUpdateListener built around this view. onDraw turns the progress field into one
 * radius per dot. Detaching ends the animator, and a later attach starts the same instance again.
 */
package com.welnedor.android.converto.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import videotomp3converter.pdftoword.jpgtopng.audioconverter.converto.R;

import anim.AnimUpdateListener;

public class AnimLoadingView extends View {
    public static final int DEFAULT_VALUE = 0x00000000;

    public ValueAnimator         animator;
    public float                 progress;
    public Paint                 paint;
    public int dotSize;
    public int dotSpacing;
    public int dotCount;

    public int measuredWidth;
    public int measuredHeight;

    public AnimLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimLoadingView);

        // The dp defaults are converted to pixels and truncated to int.
        dotSize = typedArray.getDimensionPixelOffset(R.styleable.AnimLoadingView_size,
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics()));
        dotSpacing = typedArray.getDimensionPixelOffset(R.styleable.AnimLoadingView_spacing,
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()));
        dotCount = typedArray.getInteger(R.styleable.AnimLoadingView_count, 3);

        final int color = typedArray.getColor(R.styleable.AnimLoadingView_color, 0xffdddddd);

        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);

        // Width is every dot plus the gaps between them. With 3 dots of 12 px and 8 px spacing
        // that is 2*8 + 3*12 = 52 px. Height is one dot with a spacing above and below, 8*2 + 12 =
        // 28 px. Both are fixed here, so changing the dot fields later does not resize the view.
        measuredWidth = (dotCount - 1) * dotSpacing + dotCount * dotSize;
        measuredHeight = dotSpacing * 2 + dotSize;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animator is built only on the first attach and reused afterwards; the isRunning
        // check below keeps a second attach from restarting one that is still going.
        if (null == animator) {
            animator = new ValueAnimator();
            animator.setFloatValues(0, 2);
            animator.setDuration(1200);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new AnimUpdateListener(AnimLoadingView.this));
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != animator) {
            animator.end();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size computed from the measure specs is overwritten, so the parent's constraints
        // never change this view's size.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < dotCount; i++) {
            // each dot grows and shrinks over a 0..2 cycle, shifted by its position
            float factor = (progress + ((float)i / (dotCount - 1)) * 0.8f) % 2f;
            // Folding values above 1 makes each dot go from 0 to 1 and back over one cycle. With 3
            // dots and progress 1.5, dot 0 gets 2 - 1.5 = 0.5, while dot 2 gets (1.5 + 0.8) % 2 =
            // 0.3.
            if (factor > 1) {
                factor = 2 - factor;
            }
            // Dots sit left to right with one spacing between them. With 12 px dots and 8 px
            // spacing, dot 1 is centred at 20 + 6 = 26 px.
            final float centerX = i * (dotSize + dotSpacing) + 0.5f * dotSize;
            final float centerY = 0.5f * measuredHeight;
            final float radius = 0.5f * dotSize * factor;
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
