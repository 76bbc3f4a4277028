/*
 * Builds a modal dialog that asks the user to accept changed terms and privacy policy, and it
 * cannot be cancelled. Its body text is assembled from string resources, with two theme-coloured
 * clickable spans. Tapping either span opens WebViewActivity through PolicyClickableSpan. The
 * right button saves agreement in UserDataManager and dismisses the dialog; the left button
 * dismisses it and logs the app out. The dialog is shown only when the context is an Activity that
 * is not finishing, but it is returned in every case.
 */
package com.lanrotor.glocalme.base_view.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.AppLogoutUtil;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.webview.WebViewActivity;

public class PolicyChangeDialog {

    /**
     * Returns the configured dialog even when it was not shown, for example when the context is
     * not an Activity.
     */
    public static Dialog createUpdateDialog(final Context context) {

        int width = 0;
        int height = 0;
        int layoutId = R.layout.dialog_policy;
        DisplayMetrics displayMetrics = new DisplayMetrics();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The screen width in pixels sets the dialog width below; for example, 1080 px gives a
        // window 864 px wide.
        width = dm.widthPixels;
        height = dm.heightPixels;

        final Dialog dialog = new Dialog(context, R.style.Dialog_update);
        LayoutInflater inflater = LayoutInflater.from(context);
        //自定义布局
        View dialogView = inflater.inflate(layoutId, null);
        TextView updateLinkTv = dialogView.findViewById(R.id.tv_update_link_tip);
        TextView leftButton = dialogView.findViewById(R.id.tv_left);
        TextView rightButton = dialogView.findViewById(R.id.tv_right);

        String termsLinkText = context.getString(R.string.policy_change_with_link2);
        String policyLinkText = context.getString(R.string.policy_change_with_link4);
        String left = context.getString(R.string.title_number_left);
        String right = context.getString(R.string.title_number_right);
        // The left and right strings wrap each of the two links, so each string gets its own copy
        // for each of the two places it is appended.
        SpannableString ssText1 = new SpannableString(left);
        SpannableString ssText2 = new SpannableString(right);
        SpannableString ssText3 = new SpannableString(left);
        SpannableString ssText4 = new SpannableString(right);

        // Colours the whole wrapper string with the theme colour, from index 0 to its length.
        ssText1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), 0, ssText1.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssText2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), 0, ssText2.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssText3.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), 0, ssText3.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssText4.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), 0, ssText4.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        SpannableString ssContractLink = new SpannableString(termsLinkText);
        SpannableString ssPolicyLink = new SpannableString(policyLinkText);

        // Each span keeps its type constant, so its onClick can choose the page title and address.
        ClickableSpan contractClick = new PolicyClickableSpan(PolicyClickableSpan.AGREE, context);
        ClickableSpan policyClick = new PolicyClickableSpan(PolicyClickableSpan.POLICY, context);

        ssContractLink.setSpan(contractClick, 0, termsLinkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssPolicyLink.setSpan(policyClick, 0, policyLinkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The append order forms the sentence: link1, left, terms link, right, link3, left, policy
        // link, right, link5.
        updateLinkTv.append(context.getString(R.string.policy_change_with_link1));
        updateLinkTv.append(ssText1);
        updateLinkTv.append(ssContractLink);
        updateLinkTv.append(ssText2);
        updateLinkTv.append(context.getString(R.string.policy_change_with_link3));
        updateLinkTv.append(ssText3);
        updateLinkTv.append(ssPolicyLink);
        updateLinkTv.append(ssText4);
        updateLinkTv.append(context.getString(R.string.policy_change_with_link5));

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        updateLinkTv.setMovementMethod(LinkMovementMethod.getInstance());

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Declining dismisses the dialog and then logs out; the agreement flag is never
                // set on this path.
                AppLogoutUtil.appLogout();//注销
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is saved before the dialog is dismissed.
                UserDataManager.getInstance().setPolicyAgree(true);
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(dialogView);
        // Because the dialog is not cancelable, back presses and outside touches do not close it;
        // only the two buttons do.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 80% of the screen, the height wraps the content, and an alpha of 0.9 makes
        // the window slightly translucent.
        lp.width = (int) (width * 0.8); // 宽度
        lp.alpha = 0.9f;
        dialog.getWindow().setAttributes(lp);
        // The dialog is shown only for an Activity that is not finishing; any other context gets
        // the dialog back unshown.
        if (null != context && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (null != activity && !activity.isFinishing()) {
                dialog.show();
            }
        }
        return dialog;
    }

    /**
     * Clickable span that opens WebViewActivity on either the terms page (AGREE) or the policy
     * page (POLICY), and draws its text in the theme colour.
     */
    private static class PolicyClickableSpan extends ClickableSpan {
        private int type;
        private Context context;

        public static final int AGREE = 0;
        public static final int POLICY = 1;


        public PolicyClickableSpan(int type, Context context) {
            super();
            this.type = type;
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call keeps ClickableSpan's default link styling, such as the underline,
            // and the next line replaces only the colour.
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.theme_color));
        }

        @Override
        public void onClick(View widget) {
            if (context == null) {
                return;
            }

            Intent intent = new Intent(context, WebViewActivity.class);
            String url = null;
            // Each type sets the title extra from the same string used as its link text, plus a
            // fixed address; any other type leaves url null and sets no title.
            switch (type) {
                case AGREE:
                    intent.putExtra("KEY_WEB_TITLE", context.getString(R.string.policy_change_with_link2));
                    url = "https://www.travelwifi.example/terms-conditions/";
                    break;

                case POLICY:
                    intent.putExtra("KEY_WEB_TITLE", context.getString(R.string.policy_change_with_link4));
                    url = "https://www.travelwifi.example/privacy-policy/";
                    break;
            }
            // When url is null the KEY_URL extra is left out, but the activity is still started.
            if (!TextUtils.isEmpty(url)) {
                LogUtil.d(url);
                intent.putExtra("KEY_URL", url);
            }
            context.startActivity(intent);
        }
    }
}
