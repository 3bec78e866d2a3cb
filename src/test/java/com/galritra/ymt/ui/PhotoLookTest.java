/*
 * Stores three PNG images on the test server and opens the full-screen viewer from a host screen,
 * first with one address and then with a list. With one image the pager has one page and the
 * position label is hidden, and a tap on the loaded image finishes the screen. With three images
 * it starts on the given index and shows a one-based "n/total" label, which follows page changes.
 */
package com.galritra.ymt.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galritra.ymt.AppTestBase;
import com.galritra.ymt.R;
import com.galritra.ymt.ui.user.BaseDataActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Images full screen: one alone, or several paged through from the one tapped; a tap on the image closes. */
public class PhotoLookTest extends AppTestBase {

    @Test
    public void oneImageOrSeveral() throws Exception {
        BaseDataActivity host = start(BaseDataActivity.class);
        // Each returned value is passed to the viewer as an image address.
        String one = server.storeFile("p1.png", png(40, 30)), two = server.storeFile("p2.png", png(30, 40)),
                three = server.storeFile("p3.png", png(50, 50));

        // The host starts the viewer; next() then starts the activity the host asked for.
        PhotoLookActivity.startPhotoLookActivity(host, one);
        PhotoLookActivity single = next(host, PhotoLookActivity.class);
        ViewPager pager = single.findViewById(R.id.viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, single.findViewById(R.id.tvPosition).getVisibility());
        // The first page is created and its image loaded asynchronously, so the main looper is run
        // until both exist.
        waitFor(() -> photo(pager) != null && photo(pager).getDrawable() != null);
        tap(photo(pager));
        assertTrue(single.isFinishing());

        PhotoLookActivity.startPhotoLookActivity(host, 1111, Arrays.asList(one, two, three), 1);
        PhotoLookActivity several = next(host, PhotoLookActivity.class);
        ViewPager pages = several.findViewById(R.id.viewpager);
        TextView position = several.findViewById(R.id.tvPosition);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // The label is one-based: index 1 shows "2/3".
        assertEquals("2/3", position.getText().toString());
        pages.setCurrentItem(2);
        // Gives the page-change handling time to update the label.
        settle(300);
        assertEquals("3/3", position.getText().toString());
    }

    private static ImageView photo(ViewPager pager) {
        // Returns the pager's first child, cast to ImageView; null until a page has been created.
        return pager.getChildCount() == 0 ? null : (ImageView) pager.getChildAt(0);
    }

    private void tap(View v) {
        long now = SystemClock.uptimeMillis();
        // Centre of the view in its own coordinates.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP 50 ms after a DOWN at the same point reads as a tap; the settle lets delayed tap
        // handling run before finishing is checked.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(600);
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image has all pixels zero, so this encodes a black image of the given
        // size.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
