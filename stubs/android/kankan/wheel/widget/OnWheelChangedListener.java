/*
 * Stand-in for android-wheel (kankan.wheel), which no registry here serves: the members the app's
 * pickers call. See WheelView.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
