package com.galritra.ymt.ui.logistics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.galritra.ymt.AppTestBase;


/** Steps the logistics tests share: list rows, the dialog on screen, handing a result back. */
public abstract class LogisticsTestBase extends AppTestBase {

    /** Rows of a list, without its header and footer views. */
    protected static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The view of one row, with the listeners its adapter sets. */
    protected static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    /** Waits for an AlertDialog on screen and answers it. */
    protected AlertDialog alert() {
        waitFor(() -> {
            Dialog d = AppTestBase.dialog();
            return d instanceof AlertDialog && d.isShowing();
        });
        return (AlertDialog) AppTestBase.dialog();
    }

    protected void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        settle(100);
    }

    /** Hands what a finished screen set as its result back to the screen that started it. */
    protected void returnTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle(300);
    }
}
