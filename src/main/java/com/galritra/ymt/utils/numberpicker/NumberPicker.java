/*
 * A vertical picker whose middle row is an inflated text field showing the current value, with the
 * neighbouring values painted above and below it. Values run from minValue to maxValue and can be
 * shown through displayedValues, indexed from minValue. setValue clamps a value into range, while
 * taps and swipes wrap around. Every touch is intercepted, so the field never receives one, and
 * only changes made by touch notify the listener.
 */
package com.galritra.ymt.utils.numberpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galritra.ymt.databinding.NumberPickerWithSelectorWheelBinding;

/**
 * 数字选择器: 中间的输入框显示当前值, 上下各画一个相邻值; 点上方或下滑减一, 点下方或上滑加一,
 * 首尾相接. 用户改动时通知 OnValueChangeListener
 */
public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /**
     * 选择器中间的输入框
     */
    public static class CustomEditText extends EditText {
        public CustomEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    private final CustomEditText input;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener listener;
    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    /**
     * The Y position of the last ACTION_DOWN, read on ACTION_UP to measure the swipe.
     */
    private float downY;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        input = NumberPickerWithSelectorWheelBinding.inflate(LayoutInflater.from(context), this).npNumberpickerInput;
        // Three 36dp rows set the minimum height, for example 108px at density 1 or 324px at
        // density 3.
        int row = (int) (36 * getResources().getDisplayMetrics().density);
        setMinimumHeight(row * 3);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // Neighbour labels use the field's text size, so all three rows match.
        paint.setTextSize(input.getTextSize());
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangedListener) {
        listener = onValueChangedListener;
    }

    public void setMinValue(int min) {
        // Re-clamps the current value into the new range. For example, value 12 becomes 10 when
        // the max drops to 10.
        minValue = min;
        setValue(value);
    }

    public void setMaxValue(int max) {
        maxValue = max;
        setValue(value);
    }

    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        // Only redraws. Entries past the range never appear, and values with no entry fall back to
        // the number.
        update();
    }

    /**
     * 换一组显示值并同时改最大值, 当前值超出时收回到范围内
     */
    public void setDisplayedValues(String[] values, int max) {
        displayedValues = values;
        // Goes through setMaxValue so that the current value is re-clamped and redrawn once.
        setMaxValue(max);
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        // Clamps and never wraps. With range 0 to 9, setValue(12) gives 9 and setValue(-3) gives
        // 0. If min exceeds max the result is min. The listener is not notified.
        value = Math.max(minValue, Math.min(maxValue, newValue));
        update();
    }

    private String text(int v) {
        // Value v maps to entry v minus minValue. With min 1, value 1 shows displayedValues[0].
        // With no array, or an index outside it, the number itself is shown.
        if (displayedValues != null && v - minValue >= 0 && v - minValue < displayedValues.length) {
            return displayedValues[v - minValue];
        }
        return String.valueOf(v);
    }

    private int wrap(int v) {
        int size = maxValue - minValue + 1;
        // The double modulo handles negative offsets. With range 0 to 9, wrap(10) is 0 and
        // wrap(-1) is 9. An empty or inverted range gives minValue.
        return size <= 0 ? minValue : minValue + ((v - minValue) % size + size) % size;
    }

    private void update() {
        input.setText(text(value));
        invalidate();
    }

    private void step(int by) {
        int old = value;
        // Steps wrap, unlike setValue, so moving past the last value continues from the first.
        value = wrap(value + by);
        update();
        // The listener fires only on a real change, so a step in a one-value range is silent.
        if (old != value && listener != null) {
            listener.onValueChange(this, old, value);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming every touch means the middle field never gets one, so it cannot be edited by
        // tapping, and this view handles all gestures.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float row = getHeight() / 3f;
            // Swipe distance is counted in whole rows, rounded. With 100px rows, an upward drag of
            // 160px gives 2 and moves forward two values. A drag under half a row counts as a tap.
            int moved = Math.round((downY - event.getY()) / row);
            if (moved != 0) {
                step(moved);
            } else if (event.getY() < row) {
                step(-1);
            } else if (event.getY() > row * 2) {
                step(1);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two values there are no neighbours to draw.
        if (maxValue <= minValue) {
            return;
        }
        float row = getHeight() / 3f;
        // Baselines at 0.6 and 2.6 rows put the text in the top and bottom thirds. Neighbours
        // wrap, so at the maximum the row below shows the minimum.
        canvas.drawText(text(wrap(value - 1)), getWidth() / 2f, row * 0.6f, paint);
        canvas.drawText(text(wrap(value + 1)), getWidth() / 2f, row * 2.6f, paint);
    }
}
