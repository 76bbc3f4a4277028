/*
 * Container view listing payment options as PayMethodView rows inside ll_pay_method_container,
 * with one row checked at a time. Callers add rows with addPayMethod, which looks up a fixed model
 * by method key and skips methods already present. Clicking a selectable row records its method
 * and currency, checks it, unchecks the rest and notifies the listener set by setChangeListen.
 * checkFirst selects the first selectable row by simulating a click, so callers that need the
 * initial change event must add rows and set the listener before calling it.
 */
package com.lanrotor.glocalme.view.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.lanrotor.glocalme.R;

import java.util.HashMap;

public class PayMethodGroup extends LinearLayout {

    /**
     * May be null; clicks then still update the selection but report nothing.
     */
    private OnPayMethodChange changeListen;

    private LinearLayout llPayment;

    /**
     * Method and currency of the last selectable row clicked; both stay null until such a click.
     */
    @GlocalMeConstants.PayMethod
    private String mPayMethod;
    @GlocalMeConstants.CurrencyType
    private String mCurrencyType;

    /**
     * Fixed table filled by initData, mapping each method key to its default currency, icon and
     * label.
     */
    private HashMap<String, PayMethodModel> paysModel = new HashMap<>();

    public PayMethodGroup(Context context) {
        this(context, null);
    }

    public PayMethodGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayMethodGroup(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before initView looks up the container.
        inflate(context, R.layout.include_payment_group, this);
        initView();
        initData();
    }

    private void initView() {
        llPayment = (LinearLayout) findViewById(R.id.ll_pay_method_container);
    }

    private void initData(){
        // Keys here must match the strings passed to addPayMethod; these six are the only keys
        // that produce a model.
        paysModel.put("ACCOUNT_AMOUNT", new PayMethodModel("ACCOUNT_AMOUNT", "EUR", R.mipmap.pay_balance, R.string.user_balance));
        paysModel.put("ALIPAY", new PayMethodModel("ALIPAY", "CNY", R.mipmap.pay_alipay, R.string.pay_alipay));
        paysModel.put("PAYPAL", new PayMethodModel("PAYPAL", "EUR", R.mipmap.pay_paypal, R.string.pay_paypal));
        paysModel.put("UNIONPAY", new PayMethodModel("UNIONPAY", "CNY", R.mipmap.pay_unionpay, R.string.pay_unionpay));
        paysModel.put("WEIXIN", new PayMethodModel("WEIXIN", "CNY", R.mipmap.pay_wexin, R.string.pay_weixin));
        paysModel.put("CYBERSOURCE", new PayMethodModel("CYBERSOURCE", "CNY", R.mipmap.pay_cys, R.string.pay_cys));
    }

    /**
     * Runs the same click handler as a user tap on the first selectable row; if no row is
     * selectable, nothing is checked and no event fires.
     */
    public void checkFirst() {

        final int childCount = llPayment.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PayMethodView childView = (PayMethodView) llPayment.getChildAt(i);
            if (childView.isCanBeSelected()) {
                childView.performClick();
                break;
            }
        }
    }

    /**
     * 添加支付方式，已存在则忽略
     */
    public void addPayMethod(String payMethod, boolean canBeSelected) {

        // A method already shown is left as it is, including its selectable flag, so adding it
        // again with a different canBeSelected has no effect.
        final int childCount = llPayment.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = llPayment.getChildAt(i);
            if (childView instanceof PayMethodView) {
                PayMethodModel model = ((PayMethodView) childView).getModel();
                if (model != null) {
                    if (payMethod.equals(model.payMethod)) {
                        return;
                    }
                }
            }
        }

        // payMethod must be one of the six keys in paysModel, because PayMethodView reads the
        // model's icon and label while it is built.
        final PayMethodView payMethodView = new PayMethodView(getContext(),paysModel.get(payMethod), canBeSelected);
        payMethodView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PayMethodView payMethodView = (PayMethodView) v;
                // Taps on unselectable rows change nothing and send no callback.
                if (payMethodView.isCanBeSelected()) {
                    PayMethodModel model = payMethodView.getModel();
                    mCurrencyType = model.currencyType;
                    mPayMethod= model.payMethod;
                    // Check states are updated before the listener runs, so the listener already
                    // sees the new selection.
                    changeCheck(payMethodView);
                    if (changeListen != null) {
                        changeListen.onChange(mPayMethod,mCurrencyType);
                    }

                }
            }
        });

        // Rows appear in the order they are added, which is also the order checkFirst searches.
        llPayment.addView(payMethodView);


    }

    /**
     * 查找是否有该支付方式的支付项 ，若有则返回该支付方式view
     *
     * @param payMethod
     * @return null 没有该支付方式支付项
     */
    public PayMethodView findPayMethodView(@GlocalMeConstants.PayMethod String payMethod) {
        final int childCount = llPayment.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = llPayment.getChildAt(i);
            if (childView instanceof PayMethodView) {
                PayMethodView payMethodView = (PayMethodView) childView;
                PayMethodModel model = payMethodView.getModel();
                if (model != null) {
                    if (payMethod.equals(model.payMethod)) {
                        return payMethodView;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks only the given row and unchecks all others; every child of the container is treated
     * as a PayMethodView row.
     */
    public void changeCheck(PayMethodView payMethodView) {
        final int childCount = llPayment.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PayMethodView childView = (PayMethodView) llPayment.getChildAt(i);
            if (childView == payMethodView) {
                childView.setChecked(true);
            } else {
                childView.setChecked(false);
            }
        }

    }

    public void setChangeListen(OnPayMethodChange changeListen) {
        this.changeListen = changeListen;
    }

    /**
     * Single callback carrying the chosen method key and its default currency from the model
     * table.
     */
    public interface OnPayMethodChange {

        void onChange(@GlocalMeConstants.PayMethod String payMethod, @GlocalMeConstants.CurrencyType String currencyType);
    }
}
