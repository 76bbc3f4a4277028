package com.lanrotor.glocalme.base_view.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;

/**
 * Base of every screen. The screen's own layout (tellMeLayout) is placed under a title bar that
 * stays hidden until one of the title methods is called. Views are bound with ButterKnife before
 * initView runs, and unbound again in onDestroy.
 */
public abstract class BaseButterKnifeActivity extends AppCompatActivity {

    /**
     * mActivity and mContext both refer to this activity and are set before tellMeLayout and
     * initView run.
     */
    protected Activity mActivity;
    protected Context mContext;

    @BindView(R.id.base_title_bar)
    View mTitleBar;
    @BindView(R.id.base_iv_back)
    ImageView mIvBack;
    @BindView(R.id.base_tv_title)
    TextView mTvTitle;
    @BindView(R.id.base_tv_right)
    protected TextView btnRight;

    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;
    private OnBackListener mOnBackListener;
    private OnRightListener mOnRightListener;

    /**
     * The screen's content layout, placed below the title bar.
     */
    @LayoutRes
    public abstract int tellMeLayout();

    /**
     * Called once from onCreate, after the views are bound.
     */
    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // The base layout goes in first so that base_content exists to receive the screen's
        // layout.
        setContentView(R.layout.activity_base);
        FrameLayout content = (FrameLayout) findViewById(R.id.base_content);
        LayoutInflater.from(this).inflate(tellMeLayout(), content, true);
        // Binding comes after inflation because a required view missing at bind time throws.
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        hideLoadingDialog();
        mLoadingDialog = null;
        if (mUnbinder != null) {
            // Unbinding nulls the bound fields, so title methods called after onDestroy throw
            // NullPointerException.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the title bar with the given title.
     */
    public void setCustomTitle(@StringRes int titleResId) {
        showTitle();
        mTvTitle.setText(titleResId);
    }

    /**
     * Shows the title bar with the given title; a null title leaves the title empty.
     */
    protected void setCustomTitle(CharSequence title) {
        showTitle();
        mTvTitle.setText(title);
    }

    /**
     * Shows the title bar without changing its title.
     */
    public void showTitle() {
        mTitleBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the title bar and the text button on its right side.
     */
    public void showTextRight(@StringRes int textResId) {
        showTitle();
        btnRight.setText(textResId);
        btnRight.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the back button of the title bar.
     */
    public void hideLeft() {
        // Only the back button is hidden; the title bar keeps its visibility.
        mIvBack.setVisibility(View.GONE);
    }

    /**
     * Replaces the default action of the title bar's back button. The system back key is not
     * affected; it goes to onBackPressedSupport.
     */
    public void setOnBackListener(OnBackListener listener) {
        mOnBackListener = listener;
    }

    public void setOnRightListener(OnRightListener listener) {
        mOnRightListener = listener;
    }

    @OnClick({R.id.base_iv_back, R.id.base_tv_right})
    public void onBaseTitleBarClicked(View view) {
        switch (view.getId()) {
            case R.id.base_iv_back:
                if (mOnBackListener != null) {
                    mOnBackListener.onBackClick(view);
                } else {
                    // Without a listener, the button acts like the back key, including overrides
                    // such as BaseWebViewActivity's history walk.
                    onBackPressedSupport();
                }
                break;
            case R.id.base_tv_right:
                if (mOnRightListener != null) {
                    mOnRightListener.onRightClick(view);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key is routed here so subclasses override a single method for both the key and
        // the title button.
        onBackPressedSupport();
    }

    /**
     * Handles the back key and, without an OnBackListener, the title bar's back button. Closes the
     * screen by default.
     */
    public void onBackPressedSupport() {
        // finish is called directly and super.onBackPressed never runs, so a fragment back stack
        // is not popped first.
        finish();
    }

    /**
     * Shows the shared loading dialog, creating it on first use. Nothing is shown once the screen
     * is finishing.
     */
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        // Created once and reused for every show until onDestroy drops it.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUtil.createLoadingViewDialog(this, null);
        }
        // Repeated calls do not stack: after two shows, one hide dismisses the dialog.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void redirectActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void redirectActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void redirectActivityThenFinish(Class<?> cls) {
        redirectActivity(cls);
        // Finishing after the start takes this screen out of the back stack behind the new one.
        finish();
    }

    public void redirectActivityWithData(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void redirectActivityWithDataThenFinish(Class<?> cls, Bundle bundle) {
        redirectActivityWithData(cls, bundle);
        finish();
    }

    public interface OnBackListener {
        void onBackClick(View view);
    }

    public interface OnRightListener {
        void onRightClick(View view);
    }
}
