/*
 * Stand-in for android-wheel (kankan.wheel), which no registry here serves. A plain vertical wheel:
 * it draws the adapter's items around the current one (highlighted), a drag up or down moves the
 * current item, and every change of the current item is told to the changing listeners, which is
 * what the province → city → district pickers rely on.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends View {
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelViewAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        adapter = viewAdapter;
        currentItem = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        index = Math.max(0, Math.min(count - 1, index));
        int old = currentItem;
        currentItem = index;
        if (old != index) {
            for (OnWheelChangedListener l : new ArrayList<>(listeners)) l.onChanged(this, old, index);
        }
        invalidate();
    }

    private float itemHeight() {
        return Math.max(1, getHeight() / (float) Math.max(1, visibleItems));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            setCurrentItem(currentItem - Math.round((event.getY() - downY) / itemHeight()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) return;
        float h = itemHeight();
        int half = visibleItems / 2;
        for (int i = -half; i <= half; i++) {
            CharSequence text = adapter.getItemText(currentItem + i);
            if (text == null) continue;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            float y = getHeight() / 2f + i * h + paint.getTextSize() / 3;
            canvas.drawText(text.toString(), getWidth() / 2f, y, paint);
        }
    }
}
