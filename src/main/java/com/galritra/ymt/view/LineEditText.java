/*
 * EditText without a background that draws a one-pixel line along its bottom. The line and the
 * text take an accent color while the field is focused and a background color otherwise. Focus and
 * text changes recompute the color and invalidate, and onDraw applies it to both the line and the
 * text.
 */
package com.galritra.ymt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import com.galritra.ymt.R;

/**
 * 自定义EditText，实现底部下划线。
 */
public class LineEditText extends EditText {

	/** 画笔 */
	private Paint paint;
	/**
	 * Distance of the line above the bottom edge. This class never assigns it, so it is 0.
	 */
	private int linePosition;
	private int lineColor_click;
	private int lineColor_unclick;
	private int color;

	public LineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
		// Sets the first color from the current focus state, since no focus change has fired yet
		// during construction.
		setDeleteIconVisible(false, hasFocus());
	}

	/**
	 * 初始化画笔等
	 */
	private void init(Context context, AttributeSet attrs) {
		paint = new Paint();
		paint.setStrokeWidth(1f);

		lineColor_click = context.getResources().getColor(R.color.colorAccent);
		lineColor_unclick = context.getResources().getColor(
				R.color.colorBackground);

		// 去掉默认背景
		setBackground(null);
	}

	/**
	 * 根据焦点切换下划线和文字颜色
	 */
	private void setDeleteIconVisible(boolean hasFocus, boolean focus) {
		// The color depends on focus alone; invalidate schedules onDraw, which is where the color
		// is actually applied.
		if (focus) {
			color = lineColor_click;
		} else {
			color = lineColor_unclick;
		}
		invalidate();
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (focused) {
			setDeleteIconVisible(length() > 0, true);
		} else {
			setDeleteIconVisible(false, false);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		setDeleteIconVisible(hasFocus() && text.length() > 0, hasFocus());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(color);
		// Setting the text color on every draw keeps the text matching the line.
		setTextColor(color);
		// The canvas is translated by the horizontal scroll, so adding it to the end point keeps
		// the line reaching the visible right edge. Example: width 200 and scroll 50 draw from 0
		// to 250, and the visible part runs from 50 to 250.
		int x = getScrollX();
		int width = getMeasuredWidth();
		canvas.drawLine(0, getMeasuredHeight() - linePosition, width + x,
				getMeasuredHeight() - linePosition, paint);
	}
}
