/*
 * Static view helpers: icons set beside TextView text, read-only edit fields, a money input
 * filter, showing and hiding the soft keyboard, and two number-entry dialogs built on a
 * custom-styled Dialog. Each dialog checks its input on confirm, toasts through the BaseActivity
 * and stays open on bad input, and hands the entered text back as a string.
 */
package com.galritra.ymt.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.PppInputMoneyNumberBinding;
import com.galritra.ymt.databinding.PppShopCommodityBinding;

import java.math.BigDecimal;

/**
 * 视图工具: 文字图标、输入限制、软键盘和数字输入弹窗
 */
public class ViewUtils {

    public interface OnRefurbishListener {
        void refurbish();
    }

    public interface ClickNumber {
        void clickNumber(String number);
    }

    /**
     * 下拉刷新只在滚动到顶部时可用
     */
    public static void SwipeAndScorllSlide(SwipeRefreshLayout swipe, NestedScrollView scrollView, OnRefurbishListener listener) {
        // Pull-to-refresh calls the listener. The scroll listener below then turns the gesture off
        // whenever the content is scrolled away from the top.
        swipe.setOnRefreshListener(listener::refurbish);
        // The cast picks NestedScrollView's own listener type, since the lambda would also fit
        // View's scroll listener.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> swipe.setEnabled(y == 0));
    }

    public static void setImageTextLeft(Context context, TextView textView, int resId) {
        // Padding 0 puts the icon flush against the text.
        setImageTextLeft(context, textView, 0, resId);
    }

    /**
     * @param padding 图标和文字的间距 (dp)
     */
    public static void setImageTextLeft(Context context, TextView textView, int padding, int resId) {
        // Converts dp to pixels by density, truncating. 5dp at density 1.5 gives 7px.
        textView.setCompoundDrawablePadding((int) (padding * context.getResources().getDisplayMetrics().density));
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable(context, resId), null, null, null);
    }

    public static void setImageTextTop(Context context, TextView textView, int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable(context, resId), null, null);
    }

    public static void setImageTextRight(Context context, TextView textView, int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable(context, resId), null);
    }

    public static void setImageTextBottom(Context context, TextView textView, int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable(context, resId));
    }

    private static Drawable drawable(Context context, int resId) {
        // A resId of 0 gives no icon. Each setter passes null for the other three sides, so any
        // icon already on those sides is cleared.
        return resId == 0 ? null : context.getResources().getDrawable(resId);
    }

    /**
     * 输入框不可编辑
     */
    public static void editTextNoInput(EditText editText) {
        // Without focusability or a key listener, the field cannot be typed into or open the
        // keyboard, but it still shows its text.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setKeyListener(null);
    }

    /**
     * Applies the same lock to each field. A call with no fields does nothing.
     */
    public static void NoEdit(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editTextNoInput(editText);
        }
    }

    /**
     * 只能输入金额: 数字, 最多两位小数
     */
    public static void setEditMoney(EditText editText) {
        // The keyboard type alone does not stop pasted or badly formatted text, so the filter
        // below checks every edit.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters the field already had, including a length limit set in
        // the layout.
        editText.setFilters(new InputFilter[]{(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
            // Builds the text as it would look after this edit by splicing the new source into
            // dest, then tests the whole result.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            // Null accepts the edit and an empty string rejects it. From 12.3, typing 4 gives
            // 12.34 and is kept, while a further digit giving 12.345 is refused. An empty field
            // and a lone dot both pass, so deleting and starting with a dot work.
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }

    public static void closeSoftInputFromWindow(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window works, since only its window token is used.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInputFromWindow(EditText editText, Activity activity) {
        // Focusability is restored first because requestFocus fails on a view that cannot take
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicit, so the system may decline to show the
        // keyboard.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showPpp(BaseActivity activity, TextView textView, boolean fill, boolean decimal, ClickNumber clickNumber) {
        // The only upper limit is the int range.
        showPpp(activity, textView, fill, decimal, Integer.MAX_VALUE, clickNumber);
    }

    /**
     * 数字输入弹窗
     *
     * @param fill    先填入 textView 现在的数
     * @param decimal 可以输入小数 (价格), 否则只能输入整数 (数量)
     * @param max     不能超过的数
     */
    public static void showPpp(BaseActivity activity, TextView textView, boolean fill, boolean decimal, int max, ClickNumber clickNumber) {
        PppShopCommodityBinding bind = PppShopCommodityBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = dialog(activity, bind.getRoot());
        if (decimal) {
            setEditMoney(bind.etCount);
        } else {
            bind.etCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (fill) {
            // Strips the yuan sign that MoneyUtils adds, so ￥12.50 prefills as 12.50.
            bind.etCount.setText(textView.getText().toString().replace("￥", ""));
        }
        bind.dialogCancel.setOnClickListener(v -> dialog.dismiss());
        bind.dialogOk.setOnClickListener(v -> {
            String number = bind.etCount.getText().toString().trim();
            // An empty field and a lone dot both get through the money filter but are not numbers,
            // so they are refused here with the field's hint.
            if (TextUtils.isEmpty(number) || ".".equals(number)) {
                activity.toast(bind.etCount.getHint().toString());
                return;
            }
            // Compared as BigDecimal so decimals work. With max 10, 10.00 is accepted and 10.01 is
            // refused.
            if (new BigDecimal(number).compareTo(BigDecimal.valueOf(max)) > 0) {
                activity.toast("不能超过" + max);
                return;
            }
            dialog.dismiss();
            // The trimmed text is passed on as typed, so 10.5 stays 10.5, not 10.50. The caller
            // parses it.
            clickNumber.clickNumber(number);
        });
        dialog.show();
    }

    /**
     * 单价和数量输入弹窗, 回调 "单价!@#数量"
     *
     * @param focusPrice 先编辑单价, 否则先编辑数量
     */
    public static void showPppMoneyAndNumber(BaseActivity activity, String title, TextView etUnitPrice, TextView etNumber, int max, ClickNumber clickNumber, boolean focusPrice) {
        PppInputMoneyNumberBinding bind = PppInputMoneyNumberBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = dialog(activity, bind.getRoot());
        bind.tvTitle.setText(title);
        setEditMoney(bind.etMoney);
        // The quantity keyboard allows a decimal point, but no two-place filter is applied to this
        // field.
        bind.etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The unit price loses its yuan sign, while the quantity is copied as shown.
        bind.etMoney.setText(etUnitPrice.getText().toString().replace("￥", ""));
        bind.etNumber.setText(etNumber.getText().toString());
        (focusPrice ? bind.etMoney : bind.etNumber).requestFocus();
        bind.tvOne.setOnClickListener(v -> dialog.dismiss());
        bind.tvTwo.setOnClickListener(v -> {
            String price = bind.etMoney.getText().toString().trim();
            String number = bind.etNumber.getText().toString().trim();
            if (TextUtils.isEmpty(price) || ".".equals(price) || TextUtils.isEmpty(number) || ".".equals(number)) {
                // Price is checked first, so when both are missing the price hint is shown.
                activity.toast(TextUtils.isEmpty(price) || ".".equals(price) ? bind.etMoney.getHint().toString() : bind.etNumber.getHint().toString());
                return;
            }
            // Only the quantity is capped. The price has no upper limit.
            if (new BigDecimal(number).compareTo(BigDecimal.valueOf(max)) > 0) {
                activity.toast("数量不能超过" + max);
                return;
            }
            dialog.dismiss();
            // Both values go back in one string, such as 3.50!@#2, for the caller to split on !@#.
            clickNumber.clickNumber(price + "!@#" + number);
        });
        dialog.show();
    }

    private static Dialog dialog(Activity activity, View view) {
        Dialog dialog = new Dialog(activity, R.style.customDialog);
        dialog.setContentView(view);
        return dialog;
    }
}
