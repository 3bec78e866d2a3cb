/*
 * Shows a list of image URLs full screen, one per ViewPager page, and closes on back or on a tap
 * on the image. The static startPhotoLookActivity helpers put the list and the start index into
 * the intent extras "list" and "position". onCreate reads those extras, gives the list to
 * SamplePagerAdapter and moves the pager to the start index. The page listener then keeps the
 * position field and the "n/total" label in step as the user swipes.
 */
package com.galritra.ymt.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.galritra.ymt.R;
import com.galritra.ymt.view.HeadWhiteView;

import java.util.ArrayList;
import java.util.List;

public class PhotoLookActivity extends AppCompatActivity {

    /**
     * The index of the page currently shown, starting at 0. It is set from the intent first and
     * then updated on every page change.
     */
    private int position;
    private HeadWhiteView head;
    List<String> list;
    public static final String KEY_DELETE_POSITION = "delete_position";
    RelativeLayout photo_relativeLayout;
    TextView tvPosition;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int p) {
            position = p;
            // The label counts from 1. For example, p = 2 with 5 URLs shows "3/5".
            tvPosition.setText(position + 1 + "/" + list.size());
        }

        @Override
        public void onPageScrollStateChanged(int p0) {
        }

        @Override
        public void onPageScrolled(int p0, float p1, int p2) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_look);
        list = getIntent().getStringArrayListExtra("list");
        position = getIntent().getIntExtra("position", 0);
        photo_relativeLayout = findViewById(R.id.photo_relativeLayout);
        photo_relativeLayout.setBackgroundColor(0x70000000);
        head = findViewById(R.id.head);
        tvPosition = findViewById(R.id.tvPosition);
        head.setBack(1, "图片预览", new HeadWhiteView.HeadViewClickCallback() {
            @Override
            public void onClickBack(int postion) {
                PhotoLookActivity.this.finish();
            }
        });
        Button exitB = findViewById(R.id.photo_bt_exit);
        Button delB = findViewById(R.id.photo_bt_del);
        Button enterB = findViewById(R.id.photo_bt_enter);
        ViewPager mViewPager = findViewById(R.id.viewpager);
        mViewPager.setOnPageChangeListener(pageChangeListener);
        mViewPager.setAdapter(new SamplePagerAdapter(PhotoLookActivity.this, list));
        // This is called after setAdapter, so the pager can open directly at the requested index.
        mViewPager.setCurrentItem(position);
        // A single image shows no counter. Otherwise the label is filled here so the starting page
        // shows its number before any swipe.
        if (list.size() == 1) {
            tvPosition.setVisibility(View.GONE);
        } else {
            tvPosition.setVisibility(View.VISIBLE);
            tvPosition.setText(position + 1 + "/" + list.size());
        }
    }

    /**
     * Builds each page lazily. Each page is a new PhotoView whose image Glide loads from the URL
     * at that index.
     */
    private class SamplePagerAdapter extends PagerAdapter {
        private final List<String> imageUrl;
        private final Context context;
        public SamplePagerAdapter(Context context,List<String> imageUrl) {
            this.context = context;
            this.imageUrl=imageUrl;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages instead of failing in size().
            return imageUrl != null && imageUrl.size() > 0 ? imageUrl.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(context).load(imageUrl.get(position)).into(photoView);

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Tapping the image closes the viewer, the same as the back button in the header.
            photoView.setOnPhotoTapListener((view, x, y) -> PhotoLookActivity.this.finish());
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object being removed is the PhotoView returned by instantiateItem, so it can be
            // removed from the container directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view is its own key, so a page matches its object only when they are the
            // same instance.
            return view == object;
        }
    }

    public static void startPhotoLookActivity(Activity activity, int requestCode, List<String> photos, int position) {
        Intent intent = new Intent(activity, PhotoLookActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only an
        // ArrayList.
        ArrayList<String> stringArrayList = new ArrayList<>(photos);
        intent.putStringArrayListExtra("list",stringArrayList);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps one URL in a one-item list and opens it at index 0 with request code 10086, so the
     * counter label is hidden.
     */
    public static void startPhotoLookActivity(Activity activity, String photos) {
        List<String> photosList = new ArrayList<>();
        photosList.add(photos);
        startPhotoLookActivity(activity,10086, photosList,0);
    }
}
