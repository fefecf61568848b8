/*
 * Draws one straight stroke with round ends between two points. GameScreenTouchListener creates
 * one per drag and moves its end points through setLine.
 */
package com.game.word.search.german;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class LineDrawView extends View {
	int stopX = 0;
	int stopY = 0;
	int startX = 0;
	int startY = 0;
	private Paint paint = null;
	int strokeWidth;

	/**
	 * Alpha 60 out of 255 keeps the highlight translucent, so the letters under it stay visible.
	 * The width is the cell-based value passed in by the caller.
	 */
	public LineDrawView(Context context, int brushColor, int strokeW) {
		super(context);

		strokeWidth = strokeW;
		paint = new Paint();
		paint.setColor(brushColor);
		paint.setAlpha(60);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);

	}

	/**
	 * Stores the new end points and calls invalidate, so onDraw repaints with them on the next
	 * frame.
	 */
	public void setLine(int startx, int starty, int stopx, int stopy) {
		this.startX = startx;
		this.startY = starty;
		this.stopX = stopx;
		this.stopY = stopy;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas g) {
		super.onDraw(g);
		g.drawLine(startX, startY, stopX, stopY, paint);
	}
}
