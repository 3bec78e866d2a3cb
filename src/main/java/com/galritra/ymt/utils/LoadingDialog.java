/*
 * Shows a modal, untitled loading dialog whose image runs a frame animation while it is visible.
 * Both constructors inflate the same layout and send cancellation to onCancel, and the lifecycle
 * variant also dismisses the dialog when its owner is destroyed. showMethod and hidMethod check
 * visibility before showing or dismissing. show starts the animation only if it is not already
 * running, while dismiss stops it and drops the drawable reference.
 */
package com.galritra.ymt.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.galritra.ymt.R;

public class LoadingDialog extends Dialog implements DialogInterface.OnCancelListener {

    private ImageView ivProgressSpinner;
    private AnimationDrawable adProgressSpinner;
    private String threadId;
    private View view;

    public LoadingDialog(@NonNull Context context, boolean cancelable, Lifecycle lifecycle) {
        super(context, R.style.selectorDialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent color drawable replaces the window's default background so only the
        // inflated layout shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);
        view =  getLayoutInflater().inflate(R.layout.dialog_loading, null);
        ivProgressSpinner = view.findViewById(R.id.loading_img);
        setContentView(view);
        this.setCancelable(cancelable);
        this.setOnCancelListener(this);
        // The observer removes itself after dismissing, so it acts at most once per dialog.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                LoadingDialog.this.dismiss();
                lifecycle.removeObserver(this);
            }
        });
    }

    public LoadingDialog(@NonNull Context context, boolean cancelable) {
        super(context, R.style.selectorDialog);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);
        view =  getLayoutInflater().inflate(R.layout.dialog_loading, null);
        ivProgressSpinner = view.findViewById(R.id.loading_img);
        setContentView(view);
        this.setCancelable(cancelable);
        this.setOnCancelListener(this);
    }

    public void showMethod(String threadId) {
        this.threadId = threadId;
        if (!this.isShowing())
            show();
    }


    @Override
    public void show() {
        if(!isShowing()){
            super.show();
        }

        // The drawable is read again on every show because dismiss may have cleared the cached
        // reference; the cast needs the image's drawable to be an AnimationDrawable.
        adProgressSpinner = (AnimationDrawable) ivProgressSpinner.getDrawable();
        /* 这里最好判断动画是否已经启动,防止重复调用start方法 */
        if (adProgressSpinner != null && !adProgressSpinner.isRunning()) {
            adProgressSpinner.start();
        }
    }

    public void hidMethod() {
        if (this.isShowing())
            dismiss();
    }


    @Override
    public void dismiss() {
        /* 同样,仅在动画运行时才调用{@linkplain AnimationDrawable#stop()} */
        if (adProgressSpinner != null && adProgressSpinner.isRunning()) {
            adProgressSpinner.stop();
            // The reference is cleared only when the animation was running, so a drawable already
            // stopped by onCancel stays cached until the next show.
            adProgressSpinner = null;
        }
        super.dismiss();
        view=null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dialog's cancel also dismisses, and that dismiss then finds the animation stopped and
        // keeps the reference.
        if (adProgressSpinner != null && adProgressSpinner.isRunning()) {
            adProgressSpinner.stop();
        }
    }
}
