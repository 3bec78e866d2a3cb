/*
 * Title bar built from an inflated layout with a back icon, a title, and an image and text on the
 * right. The constructor reads a title string and a right image from the myTitle styleable and
 * inflates the bar at 49dp. It binds the child views by ID through xUtils injection and then
 * applies those values; the setBack and setHead methods change icons, text and visibility later.
 * xUtils routes clicks on the four children to onClick. That method reports 0 to the stored
 * callback for the back icon or title, and 1 for the right image or text, with a 2000 ms throttle.
 */
package com.galritra.ymt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galritra.ymt.R;
import com.galritra.ymt.utils.MLog;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HeadView extends LinearLayout {

	private Context context;

	@ViewInject(R.id.head_back)
	ImageView back;
	
	@ViewInject(R.id.head_title)
	public TextView headTitle;
	
	@ViewInject(R.id.head_right_img)
	ImageView rightImg;
	
	@ViewInject(R.id.head_right_txt)
	public TextView rightTxt;
	
	@ViewInject(R.id.head_right_layout)
	public RelativeLayout rLayout;
	
	/**
	 * Assigned only by setBack with a non-null argument, so a later null keeps the earlier
	 * callback; until one is set, clicks report nothing.
	 */
	private HeadViewClickCallback listener;

	String headTitleStr;
	
	Drawable drawable;
	
	
	/**
	 * These two codes share the int range with drawable resource IDs; setBack and setHeadLeftBack
	 * treat any other value as an image resource.
	 */
	public static int LEFT_GONE = 0; //隐藏左侧按钮
	
	public static int LEFT_BACK = 1; //使用默认返回按钮
	
	public HeadView(Context context) {
		this(context,null);
	}
	
	public HeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Attribute positions 0 and 1 of myTitle are read as the title and the right image. The
		// array is recycled before initView, which uses only the copied values.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.myTitle);
		headTitleStr = ta.getString(0);
		drawable = ta.getDrawable(1);
		ta.recycle();
		initView();
	}

	private void initView() {

    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	// The view is inflated without a parent, so the params below (full width, 49dp tall,
    	// weight 1) decide its size once it is added here.
    	View view = inflater.inflate(R.layout.head_view, null);
    	LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(49), 1);
    	view.setLayoutParams(lp);
		// Injection must come before the attribute values are applied, because headTitle and
		// rightImg stay null until it binds them from the inflated view.
		x.view().inject(this, view);
        addView(view);
		
		if(!TextUtils.isEmpty(headTitleStr)){
			headTitle.setText(headTitleStr);
		}
		
		if(drawable != null){
			rightImg.setVisibility(VISIBLE);
			rightImg.setImageDrawable(drawable);
		}
	}

	/**
	 * backLeft is LEFT_GONE, LEFT_BACK (keeps the layout's own icon) or a drawable ID. An empty or
	 * null title makes the title INVISIBLE, so it keeps its space.
	 */
	public void setBack(int backLeft, String title, HeadViewClickCallback listener){
		if(listener != null){
			this.listener = listener;
		}
		if(backLeft == LEFT_GONE){
			back.setVisibility(GONE);
		} else if(backLeft == LEFT_BACK){
			back.setVisibility(VISIBLE);
		} else {
			back.setImageResource(backLeft);
			back.setVisibility(VISIBLE);
		}
		if(TextUtils.isEmpty(title)){
			headTitle.setVisibility(INVISIBLE);
		} else {
			headTitle.setVisibility(VISIBLE);
			headTitle.setText(title);
		}
	}
	
	public void setBack(int backLeft, String title, int rightImg, String rightTitle, HeadViewClickCallback listener){
		if(listener != null){
			this.listener = listener;
		}
		if(backLeft == LEFT_GONE){
			// Unlike the three-argument overload, LEFT_GONE here makes the back icon INVISIBLE
			// rather than GONE, so it still takes up space.
			back.setVisibility(INVISIBLE);
		} else if(backLeft == LEFT_BACK){
			back.setVisibility(VISIBLE);
		} else {
			back.setImageResource(backLeft);
			back.setVisibility(VISIBLE);
		}
		if(TextUtils.isEmpty(title)){
			headTitle.setVisibility(INVISIBLE);
		} else {
			headTitle.setVisibility(VISIBLE);
			headTitle.setText(title);
		}
		
		if(TextUtils.isEmpty(rightTitle)){
			rightTxt.setVisibility(INVISIBLE);
		} else {
			rightTxt.setVisibility(VISIBLE);
			rightTxt.setText(rightTitle);
		}
		// A rightImg of 0 hides the right image; any other value is loaded as an image resource.
		if(rightImg == LEFT_GONE){
			this.rightImg.setVisibility(INVISIBLE);
		} else {
			this.rightImg.setImageResource(rightImg);
			this.rightImg.setVisibility(VISIBLE);
		}
		
	}
	
	/**
	 * Time of the last right-side click in ms, whether or not it was accepted. It starts at 0, so
	 * the first click always passes.
	 */
	long startTime;
	
	@Event({R.id.head_back, R.id.head_right_img, R.id.head_right_txt, R.id.head_title})
	private synchronized void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			if(listener != null){
				listener.onClickBack(0);
			}
			break;
		case R.id.head_right_img:
		case R.id.head_right_txt:
			long now = System.currentTimeMillis();
			MLog.e("右侧按钮点击：上一次时间:" + startTime + "::这一次点击：" + now);
			
			// Example: clicks at 10000 and 11500 ms. The second is only 1500 ms later, so it shows
			// a toast and moves startTime to 11500; clicking steadily faster than every 2000 ms
			// keeps being rejected.
			if(now - startTime > 2000){
				startTime = now;
				if(listener != null){
					listener.onClickBack(1);
				}
			} else {
				Toast.makeText(context, "别点这么快~", Toast.LENGTH_SHORT).show();
				startTime = now;
			}
			
			break;
		// The title reports the same 0 as the back icon.
		case R.id.head_title:
			if(listener != null){
				listener.onClickBack(0);
			}
			break;
		}
	}
	
	/**
	 * Only the text changes, so a title made INVISIBLE by setBack stays hidden.
	 */
	public void setTitle(String title){
		headTitle.setText(title);
	}

	/**
	 * Uses the same codes as setBack; LEFT_GONE removes the icon from the layout with GONE.
	 */
	public void setHeadLeftBack(int resId){
		if(resId == LEFT_GONE){
			back.setVisibility(GONE);
		} else if(resId == LEFT_BACK){
			back.setVisibility(VISIBLE);
		} else {
			back.setImageResource(resId);
			back.setVisibility(VISIBLE);
		}
	}
	
	public void setHeadRightTxt(String title){
		if(TextUtils.isEmpty(title)){
			rightTxt.setVisibility(INVISIBLE);
		} else {
			rightTxt.setText(title);
			rightTxt.setVisibility(VISIBLE);
		}
	}
	
	public void setHeadRightTxt(String title, int color){
		if(TextUtils.isEmpty(title)){
			rightTxt.setVisibility(INVISIBLE);
		} else {
			rightTxt.setText(title);
			rightTxt.setVisibility(VISIBLE);
		}
		// The color is applied even when the text is empty and hidden.
		rightTxt.setTextColor(color);
	}
	
	/**
	 * Toggles the whole right container and leaves the visibility of its children as other methods
	 * set it.
	 */
	public void setHeadRightShow(boolean flag){
		if(flag){
			rLayout.setVisibility(VISIBLE);
		} else {
			rLayout.setVisibility(INVISIBLE);
		}
	}
	
	public interface HeadViewClickCallback {

		public void onClickBack(int position); //0 header左侧按钮; 1 header右侧按钮;
		
	}
}
