/*
 * Shows front text followed by a tappable last part in a TextView. convertTextView stores its
 * arguments in static fields, and initTextView then builds the span text from them. Each Clickable
 * copies the view and callback when it is built, while NoUnderlineSpan reads the color each time
 * it draws. LinkMovementMethod sends taps in the last part to Clickable.onClick.
 */
package com.lanrotor.glocalme.base_view.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Builds "front + last" text where only the last part is clickable; all state is static, so the
 * most recent call's color is shared by every span made here.
 */
public class EndPartClickTextViewUtil {

    private static TextView sTextView;
    private static String sFrontText = "";
    private static String sLastText = "";
    private static int sClickTextColor = Color.BLACK;
    private static CallBack sCallBack;

    /**
     * A null view returns null with no change. A null front or last text, or a color of 0, keeps
     * the value from the previous call, which starts as "" or black. The callback is always
     * replaced, even by null.
     */
    public static TextView convertTextView(TextView textView, String frontText, String lastText, int clickTextColor, CallBack callBack) {
        if (textView == null)
            return null;
        sTextView = textView;
        if (frontText != null)
            sFrontText = frontText;
        if (lastText != null)
            sLastText = lastText;
        if (clickTextColor != 0)
            sClickTextColor = clickTextColor;
        sCallBack = callBack;
        initTextView();
        return sTextView;
    }

    private static void initTextView() {
        sTextView.setClickable(true);
        sTextView.setText(getClickableSpan());
        // Without this movement method, taps never reach the ClickableSpan.
        sTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static SpannableString getClickableSpan() {
        SpannableString spanableInfo = new SpannableString(sFrontText + sLastText);
        // With front "Agree to " and last "Terms", start is 9 and end is 14, so only "Terms" is
        // clickable and colored.
        int start = sFrontText.length();
        int end = spanableInfo.length();
        spanableInfo.setSpan(new Clickable(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(sClickTextColor), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * 普通文本点击事件
     */
    private static class Clickable extends ClickableSpan implements View.OnClickListener {

        /**
         * These are set when the span is built, after convertTextView has stored the fields, so
         * each span keeps the view and callback from its own call.
         */
        private final TextView mTextView = sTextView;
        private final CallBack mCallBack = sCallBack;

        @Override
        public void onClick(View v) {
            // The view's own text is reapplied before the callback runs, so a click always
            // resets the text of the tapped view.
            mTextView.setText(mTextView.getText());
            if (mCallBack != null)
                mCallBack.onClick(v);
        }

    }

    /**
     * 去掉下划线
     */
    private static class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // This sets the paint to the stored color and turns off the underline.
            ds.setColor(sClickTextColor);
            ds.setUnderlineText(false);
        }
    }

    public interface CallBack {
        void onClick(View v);
    }

}
