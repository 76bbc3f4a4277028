/*
 * Builds the app's Android dialogs: a loading box, confirm and prompt boxes, an email-resend
 * prompt, a promotion banner, month pickers, a name and password form, and notice sheets. Each
 * factory inflates a layout into a new Dialog and fills its views. It wires the buttons to the
 * small callback interfaces declared here, sets the window size, gravity and alpha, and returns
 * the dialog. Some factories show the dialog themselves, but only when the context is an Activity
 * that is not finishing; the others leave show() to the caller. The methods are static and share
 * no state; the class holds only a log tag.
 */
package com.lanrotor.glocalme.base_view.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.widget.MyNumberPicker;
import com.lanrotor.glocalme.base_view.widget.viewpagerindicator.ViewPagerIndicator;
import com.lanrotor.glocalme.model.beans.BannerUrlBean;
import com.lanrotor.glocalme.util.RegexUtil;
import com.lanrotor.glocalme.util.UIUtils;
import com.lanrotor.glocalme.util.UmengUtil;
import com.lanrotor.glocalme.view.webview.BannerUrlViewActivity;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Static factory methods only; every method builds a fresh Dialog, so there is no shared dialog
 * state to reset between calls.
 */
public class DialogUtil {
    /**
     * Log tag, used only by the countdown ticks in the timed confirm dialog.
     */
    private static final String TAG = DialogUtil.class.getSimpleName();

    /**
     * Builds the loading dialog but does not show it. A back key-down starts a new thread that
     * calls cancelable.onDialogCancel(). The listener then returns false, so the back key still
     * gets its normal handling. The window is sized from the screen, using the short and long
     * sides so that rotation does not change it. A null cancelable is allowed and makes the back
     * key only close the dialog.
     */
    public static Dialog createLoadingViewDialog(Context context, final LoadingCancelable cancelable) {
        Dialog loadingDialog = new Dialog(context, R.style.Dialog_Loading);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    new Thread() {
                        public void run() {
                            if (cancelable != null) {
                                cancelable.onDialogCancel();
                            }
                        }
                    }.start();
                }
                return false;
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        // dialogW and dialogH start as width and height, and longSide starts as the height; the
        // swap below fixes them for landscape.
        int dialogW = dm.widthPixels;
        int longSide = dm.heightPixels;
        int dialogH = dm.heightPixels;
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // After this block dialogW is the shorter screen side and longSide the longer side, so the
        // size is the same in both orientations. For example, 1080x1920 and 1920x1080 both give
        // width 648 (0.6 of 1080) and height 384 (0.2 of 1920).
        if (dialogW > dialogH) {
            dialogW = dialogH;
            longSide = dm.widthPixels;
        }
        params.height = (int) (longSide * 0.2f);
        params.width = (int) (dialogW * 0.6f);
        // Window alpha makes the whole dialog window, content included, 90% opaque.
        params.alpha = 0.9f;
        loadingDialog.getWindow().setAttributes(params);
        return loadingDialog;
    }

    /**
     * The dialog calls this on a freshly started background thread, not the main thread. An
     * implementation that touches views must post back to the UI thread. It runs once for each
     * back key-down the dialog receives.
     */
    public interface LoadingCancelable {
        void onDialogCancel();
    }

    /**
     * 文字确认对话框
     */
    public static Dialog createTextQADialog(Context context, int titleResId, String msg,
                                            final OnClickNoListener clickNoListener, final OnClickYesListener clickYesListener) {
        // Resolves the title string from its resource id and hands off to the two-button String
        // overload, so the no and yes callbacks keep the same behaviour.
        return createTextQADialog(context, context.getString(titleResId), msg, clickNoListener, clickYesListener);
    }

    /**
     * Called when the user declines. In the delayed variants it runs about 100 ms after the dialog
     * is dismissed.
     */
    public interface OnClickNoListener {
        void onClickNo();
    }

    /**
     * Called when the user confirms. Most factories dismiss the dialog first and then call this;
     * createTextQADialogNoDismiss leaves the dialog open.
     */
    public interface OnClickYesListener {
        void onClickYes();
    }

    /**
     * 文字确认对话框
     */
    public static Dialog createTextQADialog(Context context, String title, String msg, final OnClickYesListener clickYesListener) {
        // A delay of 0 goes to the timed single-button overload. CountDownTimer.start() calls
        // onFinish() at once when the time is not positive, so the button is usable right away.
        return createTextQADialog(context, title, msg, clickYesListener, 0, null);
    }

    /**
     * 文字确认对话框
     */
    public static Dialog createTextQADialog(Context context, int titleResId, String msg, final OnClickYesListener clickYesListener) {
        // Resolves the title resource and uses the single-button form with no countdown and no key
        // listener.
        return createTextQADialog(context, context.getString(titleResId), msg, clickYesListener, 0, null);
    }

    /**
     * 文字确认对话框
     */
    public static Dialog createTextQADialog(Context context, int titleResId, String msg,
                                            final OnClickYesListener clickYesListener, DialogInterface.OnKeyListener keyListener) {
        // Same as the overload above, but passes a caller key listener. It is the only way to
        // react to the back key, because the dialog is not cancelable.
        return createTextQADialog(context, context.getString(titleResId), msg, clickYesListener, 0, keyListener);
    }

    /**
     * 文字确认对话框
     */
    public static Dialog createTextQADialog(Context context, String title, String msg, final OnClickYesListener clickYesListener, int delay) {

        // The int delay is widened to long milliseconds; no key listener is installed.
        return createTextQADialog(context, title, msg, clickYesListener, delay, null);

    }

    /**
     * 文字确认对话框
     */
    public static Dialog createTextQADialog(Context context, String title, String msg, final OnClickYesListener clickYesListener,
                                            long delay, DialogInterface.OnKeyListener keyListener) {
        // Single-button confirm with an optional lock. For delay milliseconds the button is grey,
        // not clickable and has no click listener. onFinish() attaches the listener, which
        // dismisses the dialog and then calls clickYesListener. The dialog shows itself only for a
        // live Activity context. The timer starts either way.
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_text_qa);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_qa_tv_title);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.dialog_qa_tv_msg);
        tvTitle.setText(title);
        // A null message hides the message view entirely instead of showing an empty line.
        if (msg == null) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }

        // The cancel button and the second divider are hidden, so the layout shows only the single
        // confirm button.
        View qaDividView = dialog.findViewById(R.id.dialog_qa_line_2);
        View btnCancel = dialog.findViewById(R.id.dialog_qa_btn_cancel);

        btnCancel.setVisibility(View.GONE);
        qaDividView.setVisibility(View.GONE);
        Button quitButton = dialog.findViewById(R.id.dialog_qa_btn_ok);
        quitButton.setTextColor(context.getResources().getColor(R.color.dialog_confirm));
        // The timer ticks every 1000 ms. The first tick fires right after start, so the countdown
        // label and grey style appear without waiting a second.
        new CountDownTimer(delay, 1000) {
            @Override
            public void onTick(long millsUntilFinish) {
                // The cast applies to millsUntilFinish before the division, and the integer
                // division drops the fraction. For example, 4999 ms left shows 4.
                int seconds = (int) millsUntilFinish / 1000;
                // The label is the confirm string followed by the seconds in full-width
                // parentheses, for example confirm（4s）.
                quitButton.setText(context.getString(R.string.confirm) + "（" + seconds + "s）");
                quitButton.setTextColor(Color.GRAY);
                quitButton.setClickable(false);
                quitButton.setBackground(context.getResources().getDrawable(R.drawable.dialog_btn_pressed));
                Log.d(TAG, "seconds=" + seconds);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label, click state, background and colour all
                // return to the normal confirm look before the click listener is attached.
                quitButton.setText(context.getString(R.string.confirm));
                quitButton.setClickable(true);
                quitButton.setBackground(context.getResources().getDrawable(R.drawable.dialog_btn));
                quitButton.setTextColor(context.getResources().getColor(R.color.dialog_confirm));
                quitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (clickYesListener != null) {
                            clickYesListener.onClickYes();
                        }
                    }
                });
            }
        }.start();

        // Not cancelable, so the back key and outside taps cannot close it. Only the confirm
        // button can, or a keyListener that dismisses it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);

        // The caller key listener replaces any default back handling. Without it, the back key
        // does nothing on this dialog.
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        dialog.getWindow().setAttributes(params);
        // A non-Activity context, or an Activity that is finishing, gets the dialog back unshown.
        // The countdown above still runs.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * 文字确认对话框
     */
    public static Dialog createTextQADialog(Context context, String title, String msg, final OnClickNoListener clickNoListener,
                                            final OnClickYesListener clickYesListener) {
        // Two-button confirm that shows itself for a live Activity context. Cancel posts the
        // no-callback 100 ms ahead and then dismisses. Confirm dismisses and then calls the
        // yes-callback at once. Either listener may be null.
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_text_qa);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_qa_tv_title);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.dialog_qa_tv_msg);
        tvTitle.setText(title);
        if (msg == null) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
        View btnCancel = dialog.findViewById(R.id.dialog_qa_btn_cancel);
        View divider2 = dialog.findViewById(R.id.dialog_qa_line_2);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The no-callback runs 100 ms after dismiss, so the caller sees the dialog already
                // gone. It is posted while the tapped view is still attached: a view posts only to
                // its window's handler, and a detached one would hold the runnable back.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickNoListener != null) {
                            clickNoListener.onClickNo();
                        }
                    }
                }, 100);
                dialog.dismiss();
            }
        });

        // The yes-callback runs synchronously right after dismiss, with no delay, unlike the
        // cancel path.
        View btnOk = dialog.findViewById(R.id.dialog_qa_btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickYesListener != null) {
                    clickYesListener.onClickYes();
                }
            }
        });
        // The dialog is not cancelable, so back and outside taps never reach this. It fires only
        // when code calls cancel() on the returned dialog, and it then calls the no-callback
        // without the 100 ms delay.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (clickNoListener != null) {
                    clickNoListener.onClickNo();
                }
            }
        });
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * 文字确认对话框
     */
    public static Dialog createRefundPackageDialog(Context context, String title, String msg, String confirmText, final OnClickNoListener clickNoListener,
                                                   final OnClickYesListener clickYesListener) {
        // Same two-button flow as the plain confirm dialog above, except that the confirm button
        // shows confirmText. Cancel runs the no-callback 100 ms after dismiss, and cancel() also
        // reaches it. The dialog shows itself only for a live Activity context.
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_text_qa);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_qa_tv_title);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.dialog_qa_tv_msg);
        tvTitle.setText(title);
        if (msg == null) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
        View btnCancel = dialog.findViewById(R.id.dialog_qa_btn_cancel);
        View divider2 = dialog.findViewById(R.id.dialog_qa_line_2);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The no-callback is posted while the cancel button is still attached, then the
                // dialog is dismissed, so the caller runs about 100 ms later with the dialog gone.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickNoListener != null) {
                            clickNoListener.onClickNo();
                        }

                    }
                }, 100);
                dialog.dismiss();
            }
        });

        Button btnOk = dialog.findViewById(R.id.dialog_qa_btn_ok);
        // Replaces the layout's default confirm label with the caller text. A null confirmText
        // leaves the button empty.
        btnOk.setText(confirmText);
        dialog.findViewById(R.id.dialog_qa_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickYesListener != null) {
                    clickYesListener.onClickYes();
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (clickNoListener != null) {
                    clickNoListener.onClickNo();
                }
            }
        });
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * Receives the two field values from createEditTextQADialog when its confirm button is tapped:
     * the first field's text as message, the second as password. It is called after the dialog is
     * dismissed.
     */
    public interface OnEtDialogListener {
        void onConfirm(String message, String password);
    }

    /**
     * Two-button confirm with caller labels for both buttons. No cancel listener is set, so
     * cancel() on the returned dialog calls neither callback. It shows itself only for a live
     * Activity context.
     */
    public static Dialog createTextQADialog(Context context, String title, String msg, String confirmText, String cancelText,
                                            final OnClickNoListener clickNoListener,
                                            final OnClickYesListener clickYesListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_text_qa);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_qa_tv_title);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.dialog_qa_tv_msg);
        tvTitle.setText(title);
        if (msg == null) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
        Button btnCancel = dialog.findViewById(R.id.dialog_qa_btn_cancel);
        Button btnOk = dialog.findViewById(R.id.dialog_qa_btn_ok);
        btnCancel.setText(cancelText);
        btnOk.setText(confirmText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Same ordering as the other cancel buttons: post the callback first, dismiss
                // second, so the callback arrives about 100 ms after the dialog closes.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickNoListener != null) {
                            clickNoListener.onClickNo();
                        }

                    }
                }, 100);
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickYesListener != null) {
                    clickYesListener.onClickYes();
                }
            }
        });
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * Resend-email prompt that is not shown here; the caller must call show(). The button in the
     * cancel slot is labelled resend and triggers clickYesListener. The confirm slot only closes
     * the dialog. Both titles and texts come from fixed string resources.
     */
    public static Dialog createActiveEmail(Context context,
                                           final OnClickYesListener clickYesListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_text_qa);
        TextView tvTitle = dialog.findViewById(R.id.dialog_qa_tv_title);
        TextView tvMsg = dialog.findViewById(R.id.dialog_qa_tv_msg);
        tvTitle.setText(context.getString(R.string.warm_tips));
        tvMsg.setText(context.getString(R.string.resend_auth_email_hint));
        Button btnCancel = dialog.findViewById(R.id.dialog_qa_btn_cancel);
        Button btnOk = dialog.findViewById(R.id.dialog_qa_btn_ok);
        btnCancel.setText(context.getString(R.string.resend_msg));
        btnOk.setText(context.getString(R.string.know));
        // The know button takes the cancel colour, so the resend button in the other slot stands
        // out as the action.
        btnOk.setTextColor(ContextCompat.getColor(context, R.color.dialog_cancel));
        // 30 seconds, ticking each second. Each tick disables resend and shows the seconds left,
        // for example 12500 ms becomes 12. onFinish restores the label, colour and enabled state.
        // The timer belongs to this dialog instance only.
        final CountDownTimer mCountDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCancel.setTextColor(ContextCompat.getColor(context, R.color.hint_text));
                btnCancel.setEnabled(false);
                btnCancel.setText(context.getString(R.string.resend_msg_count, String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                btnCancel.setEnabled(true);
                btnCancel.setText(context.getString(R.string.resend_msg));
                btnCancel.setTextColor(ContextCompat.getColor(context, R.color.dialog_cancel));
            }
        };
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The timer starts with the dismiss and keeps running. If the same dialog instance is
                // shown again within 30 seconds, resend is still locked with the remaining count.
                mCountDownTimer.start();
                // The resend callback runs 100 ms after dismiss. It is posted before the dismiss,
                // while the button is still attached, so that it is not held back with the view.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickYesListener != null) {
                            clickYesListener.onClickYes();
                        }

                    }
                }, 100);
                dialog.dismiss();
            }
        });

        // This button only dismisses the dialog; no callback runs.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Two-button prompt in which confirm never closes the dialog. It only calls clickYesListener,
     * and the caller must dismiss the dialog when done. Cancel waits 100 ms, then dismisses and
     * calls the no-callback in the same runnable.
     */
    public static Dialog createTextQADialogNoDismiss(Context context, String title, String msg, String confirmText, String cancelText,
                                                     final OnClickNoListener clickNoListener,
                                                     final OnClickYesListener clickYesListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_text_qa);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_qa_tv_title);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.dialog_qa_tv_msg);
        tvTitle.setText(title);
        if (msg == null) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
        Button btnCancel = dialog.findViewById(R.id.dialog_qa_btn_cancel);
        Button btnOk = dialog.findViewById(R.id.dialog_qa_btn_ok);
        btnCancel.setText(cancelText);
        btnOk.setText(confirmText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Here dismiss is inside the delayed runnable, so the dialog stays on screen for
                // about 100 ms after the cancel tap, and the no-callback runs after the dismiss.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        if (clickNoListener != null) {
                            clickNoListener.onClickNo();
                        }

                    }
                }, 100);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickYesListener != null) {
                    clickYesListener.onClickYes();
                }
            }
        });
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        // Same guard as the other factories, written as one condition: instanceof is false for
        // null, so a null context is never cast.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Single-button notice that is returned unshown and is not cancelable, so the confirm button
     * is the only way out. The button dismisses and then calls clickYesListener.
     */
    public static Dialog createTextQADialogNoCancel(Context context, String title, String msg, String confirmText,
                                                    final OnClickYesListener clickYesListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_text_qa);
        TextView tvTitle = dialog.findViewById(R.id.dialog_qa_tv_title);
        TextView tvMsg = dialog.findViewById(R.id.dialog_qa_tv_msg);
        tvTitle.setText(title);
        if (msg == null) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
        Button btnOk = dialog.findViewById(R.id.dialog_qa_btn_ok);
        // The cancel button and the second divider are hidden together, so the confirm button
        // stands alone.
        View view = dialog.findViewById(R.id.dialog_qa_btn_cancel);
        view.setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_qa_line_2).setVisibility(View.GONE);
        btnOk.setText(confirmText);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickYesListener != null) {
                    clickYesListener.onClickYes();
                }
            }
        });
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Two-button confirm whose confirmTextColor is a colour value, not a resource id, because it
     * goes straight to setTextColor. The back key dismisses the dialog even though it is not
     * cancelable, and neither callback runs then. Both buttons dismiss first and call their
     * callback at once.
     */
    public static Dialog createTextQADialog(Context context, String title, String msg, String confirmText, String cancelText, int confirmTextColor,
                                            final OnClickNoListener clickNoListener,
                                            final OnClickYesListener clickYesListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        // Installs a key listener in which the back key dismisses without cancelling. This
        // overrides setCancelable(false) for the back key only; outside taps still do nothing.
        SupportOnBackCancel(dialog);
        dialog.setContentView(R.layout.dialog_text_qa);
        TextView tvTitle = dialog.findViewById(R.id.dialog_qa_tv_title);
        TextView tvMsg = dialog.findViewById(R.id.dialog_qa_tv_msg);
        tvTitle.setText(title);
        if (msg == null) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
        Button btnCancel = dialog.findViewById(R.id.dialog_qa_btn_cancel);
        Button btnOk = dialog.findViewById(R.id.dialog_qa_btn_ok);
        btnCancel.setText(cancelText);
        btnOk.setText(confirmText);
        btnOk.setTextColor(confirmTextColor);
        // Unlike the other two-button variants, the no-callback runs synchronously right after
        // dismiss, with no 100 ms post.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickNoListener != null) {
                    clickNoListener.onClickNo();
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickYesListener != null) {
                    clickYesListener.onClickYes();
                }
            }
        });
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * Shows one message, given as a string resource id, in the register-complete layout. It is
     * returned unshown, is not cancelable and sets no click listeners.
     */
    public static Dialog createRegisterSuccessDialog(Context context, int messageResId) {

        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_register_comlete);

        TextView tvContentMsg;
        tvContentMsg = dialog.findViewById(R.id.tv_register_success);
        // setText(int) treats the argument as a string resource id, so a raw number here would be
        // looked up as a resource.
        tvContentMsg.setText(messageResId);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Centred, cancelable promotion dialog with an auto-playing banner of image pages. A tap on a
     * page with a link opens that link in BannerUrlViewActivity, records an event and closes the
     * dialog. A null or empty list skips all banner setup, and the dialog shows with only its
     * close button. It shows itself only for a live Activity context.
     */
    public static Dialog createHomeBannerDialog(final Context context, List<BannerUrlBean> bannerUrlList) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD_white);
        dialog.setContentView(R.layout.dialog_home_banner);
        XBanner vpBanner = dialog.findViewById(R.id.vp_banner);
        ViewPagerIndicator viewPagerIndicator = dialog.findViewById(R.id.viewPagerIndicator);
        // Pages advance every 3000 ms, and each page change animates over 1000 ms.
        vpBanner.setAutoPlayAble(true);
        vpBanner.setAutoPalyTime(3000);
        vpBanner.setPageTransformer(Transformer.Default);
        vpBanner.setPageChangeDuration(1000);
        vpBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Only BannerUrlBean items react, and only when their link is non-empty. A page
                // without a link ignores taps and leaves the dialog open.
                if (model instanceof BannerUrlBean) {
                    String url = ((BannerUrlBean) model).getLinkUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Bundle params = new Bundle();
                        // The link goes to the web activity under the extra key KEY_URL.
                        params.putString("KEY_URL", url);
                        Intent goWebView = new Intent(context, BannerUrlViewActivity.class);
                        goWebView.putExtras(params);
                        context.startActivity(goWebView);
                        UmengUtil.event(context, "promotion_dialog_click");
                        dialog.dismiss();
                    }
                }
            }
        });
        if (bannerUrlList != null && bannerUrlList.size() > 0) {
            // Sets the banner data without tip texts (null), and then sets how each page loads its
            // image.
            vpBanner.setData(bannerUrlList, null);
            vpBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // The view is cast to ImageView for every page, so this adapter needs the
                    // banner to use image views as its pages.
                    ImageView imageView = (ImageView) view;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    //设置圆角角度
                    imageView.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            // The outline is a rounded rectangle the size of the view, with the
                            // dp_8 dimension as its corner radius.
                            outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), UIUtils.getDimens(R.dimen.dp_8));
                        }
                    });
                    // Without clipToOutline the outline is used only for shadows, and the image
                    // corners would stay square.
                    imageView.setClipToOutline(true);
                    RequestOptions options = new RequestOptions().centerCrop();
                    String pictureUrl = ((BannerUrlBean) model).getAndroidUrl();
                    // Glide is bound to the image view, so loading stops when that view goes away.
                    // centerCrop matches the view's scale type.
                    Glide.with(imageView).asBitmap().apply(options).load(pictureUrl).into(imageView);
                }
            });

            // The banner's own dots are hidden and the separate indicator is used instead. It is
            // visible only when there is more than one page, and it is linked to the banner's
            // ViewPager with the page count.
            vpBanner.setPointsIsVisible(false);
            viewPagerIndicator.setVisibility(bannerUrlList.size() > 1 ? View.VISIBLE : View.GONE);
            viewPagerIndicator.setViewPager(vpBanner.getViewPager(), bannerUrlList.size(), false);
            vpBanner.startAutoPlay();

        }
        // Cancelable, so back closes it; the close image also dismisses it.
        dialog.setCancelable(true);
        dialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * Year and month picker limited to the six months up to now. It is returned unshown. Confirm
     * sends year-MM to the listener and then dismisses. Cancel only dismisses. selectYear and
     * selectMonth are the values the pickers start on.
     */
    public static Dialog createSelectDateDialog(Context context, int selectYear, final int selectMonth, final OnClickDateListener clickYesListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_date_picker);
        MyNumberPicker npYear, npMonth;
        npYear = (MyNumberPicker) dialog.findViewById(R.id.numberPicker_year);
        npMonth = (MyNumberPicker) dialog.findViewById(R.id.numberPicker_month);
        // Colour 0 is fully transparent as an ARGB int.
        npYear.setNumberPickerDividerColor(0);
        npMonth.setNumberPickerDividerColor(0);
        // Blocking descendants keeps the pickers' inner text field from taking focus, so the
        // values are chosen only by scrolling and not by typing.
        npMonth.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npYear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Each bound calls DateTime.now() separately. minYear and minMonth are the year and month
        // six months back, and maxYear and maxMonth are the current ones.
        int minYear = DateTime.now().minusMonths(6).getYear();
        int minMonth = DateTime.now().minusMonths(6).getMonthOfYear();
        int maxYear = DateTime.now().getYear();
        int maxMonth = DateTime.now().getMonthOfYear();
        npYear.setMaxValue(maxYear);
        npYear.setMinValue(minYear);
        // Month range. When the whole window is within this year, it runs from minMonth to
        // maxMonth. Otherwise the current year gives 1 to maxMonth, and the earlier year gives
        // minMonth to 12. For example, when the current month is 3, six months back is month 9 of
        // the previous year, so that year offers 9 to 12 and the current year 1 to 3.
        if (minYear == maxYear) {
            npMonth.setMaxValue(maxMonth);
            npMonth.setMinValue(minMonth);
        } else if (selectYear == maxYear) {
            npMonth.setMaxValue(maxMonth);
            npMonth.setMinValue(1);
        } else {
            npMonth.setMaxValue(12);
            npMonth.setMinValue(minMonth);
        }
        npYear.setValue(selectYear);
        npMonth.setValue(selectMonth);
        // Wrapping is off, so scrolling stops at the bounds instead of jumping from the last value
        // to the first.
        npYear.setWrapSelectorWheel(false);
        npMonth.setWrapSelectorWheel(false);
        // Each change of the year resets the month range: the current year allows 1 to the current
        // month, and any other year allows minMonth to 12.
        npYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                if (newVal == DateTime.now().getYear()) {
                    npMonth.setMaxValue(DateTime.now().getMonthOfYear());
                    npMonth.setMinValue(1);
                } else {
                    npMonth.setMaxValue(12);
                    npMonth.setMinValue(minMonth);
                }
            }
        });

        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Months below 10 get a leading zero: month 3 gives -03 and month 11 gives -11.
                // The result is the year followed by this suffix.
                String month = npMonth.getValue() < 10 ? "-0" + npMonth.getValue() : "-" + npMonth.getValue();
                if (clickYesListener != null) {
                    // Unlike the confirm dialogs, the callback runs before the dismiss.
                    clickYesListener.onClickYes(npYear.getValue() + month);
                }
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 1f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Shows the time-picker layout, returned unshown. Both the cancel and the next button only
     * dismiss the dialog.
     */
    public static Dialog createSelectDateDialog(Context context, final OnClickDoubleDateListener clickDateListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_time_picker);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnNext = dialog.findViewById(R.id.btn_next);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 1f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Form with a name field and a password field, pre-filled from wifiName and pwd. Confirm is
     * enabled only while both fields are non-empty and RegexUtil.isWifiPwdValid accepts the
     * password. Confirm dismisses and then passes both texts to the listener. The dialog is
     * cancelable and shows itself only for a live Activity context.
     */
    public static Dialog createEditTextQADialog(Context context, String wifiName, String pwd, final OnEtDialogListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_edittext_qa);
        EditText editWifiName = dialog.findViewById(R.id.edit_device_name);
        EditText editWifiPwd = dialog.findViewById(R.id.edit_device_pwd);
        editWifiName.setText(wifiName);
        editWifiPwd.setText(pwd);

        Button btnOk = dialog.findViewById(R.id.dialog_qa_btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed on both branches. The listener, when present, reads the
                // field texts after the dismiss; the views still hold their text at that point.
                if (listener != null) {
                    dialog.dismiss();
                    listener.onConfirm(editWifiName.getText().toString(), editWifiPwd.getText().toString());
                } else {
                    dialog.dismiss();
                }
            }
        });

        View btnCancel = dialog.findViewById(R.id.dialog_qa_btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });

        // The state is set once before the watchers are added, so pre-filled values already decide
        // whether confirm starts enabled. The disabled state also uses the cancel colour.
        if (TextUtils.isEmpty(editWifiName.getText().toString())
                || TextUtils.isEmpty(editWifiPwd.getText().toString())
                || !RegexUtil.isWifiPwdValid(editWifiPwd.getText().toString())) {
            btnOk.setEnabled(false);
            btnOk.setTextColor(ContextCompat.getColor(context, R.color.dialog_cancel));
        } else {
            btnOk.setEnabled(true);
            btnOk.setTextColor(ContextCompat.getColor(context, R.color.dialog_confirm));
        }

        // Any edit to the name re-runs the same three checks on both fields, because either field
        // can make the form invalid.
        editWifiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editWifiName.getText().toString())
                        || TextUtils.isEmpty(editWifiPwd.getText().toString())
                        || !RegexUtil.isWifiPwdValid(editWifiPwd.getText().toString())) {
                    btnOk.setEnabled(false);
                    btnOk.setTextColor(ContextCompat.getColor(context, R.color.dialog_cancel));
                } else {
                    btnOk.setEnabled(true);
                    btnOk.setTextColor(ContextCompat.getColor(context, R.color.dialog_confirm));
                }
            }
        });

        // Password edits repeat the same rule. The two watchers must stay identical, or the button
        // state would depend on which field was edited last.
        editWifiPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editWifiName.getText().toString())
                        || TextUtils.isEmpty(editWifiPwd.getText().toString())
                        || !RegexUtil.isWifiPwdValid(editWifiPwd.getText().toString())) {
                    btnOk.setEnabled(false);
                    btnOk.setTextColor(ContextCompat.getColor(context, R.color.dialog_cancel));
                } else {
                    btnOk.setEnabled(true);
                    btnOk.setTextColor(ContextCompat.getColor(context, R.color.dialog_confirm));
                }
            }
        });

        // Cancelable, so back and outside taps also close the form; no callback runs in that case.
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * Receives the confirmed month as the year, a dash and a two-digit month, for example the year
     * followed by -03.
     */
    public interface OnClickDateListener {
        void onClickYes(String time);
    }

    /**
     * Takes the year and the month as separate strings.
     */
    public interface OnClickDoubleDateListener {
        void onClickYes(String year, String month);
    }

    public interface OnClickYesDialogListener {
        void onClickYes(Dialog dialog);
    }

    /**
     * Puts the given refund-method text into the cancel-complete layout. It is returned unshown,
     * is not cancelable and sets no click listeners here.
     */
    public static Dialog createCancelPackageSuccessDialog(final Context context, String moneyBackWay) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_cancle_package_comlete);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_money_back_way);
        tvTitle.setText(moneyBackWay);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 0.9f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Rule sheet returned unshown. Back, a tap outside or the confirm button all close it, and it
     * is drawn fully opaque.
     */
    public static Dialog createPackageRuleDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
        dialog.setContentView(R.layout.dialog_package_rule);
        Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.alpha = 1f;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    /**
     * Makes the back key dismiss the dialog even when setCancelable(false) is set. It dismisses
     * instead of cancelling, so any OnCancelListener is skipped. It returns true to consume the
     * event so the default back handling does not also run. Other keys pass through.
     */
    private static void SupportOnBackCancel(final Dialog dialog) {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
    }
}
