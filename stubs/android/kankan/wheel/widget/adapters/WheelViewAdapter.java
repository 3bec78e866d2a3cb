/*
 * Stand-in for android-wheel (kankan.wheel), which no registry here serves: what a wheel shows.
 */
package kankan.wheel.widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
