/*
 * One payment option row: it inflates item_pay_method, shows the model's icon and label, dims
 * itself to 40 percent opacity when it cannot be selected, and uses a radio button as its checked
 * state. PayMethodGroup creates the rows, toggles them through setChecked and reads getModel and
 * isCanBeSelected. updateBalanceView shows the balance text only for the account-balance method
 * and hides it for all others.
 */
package com.lanrotor.glocalme.view.pay;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.util.GoodsUtil;

public class PayMethodView extends LinearLayout {

    private static final String TAG = "PayMethodView";
    /**
     * Set once in the constructor unless setModel replaces it; its payMethod decides whether
     * updateBalanceView shows anything.
     */
    @GlocalMeConstants.PayMethod
    PayMethodModel model;

    private ImageView ivPayMethod;
    private TextView tvPayMethodName;
    private TextView tvPayMoney;
    private RadioButton rbtPayMethodCheck;
    private TextView tvFrozenBalance;

    private Context mContext;
    /**
     * Copy of the radio button's state; isChecked refreshes it from the button, so the button is
     * what counts.
     */
    private boolean isChecked = false;
    private boolean canBeSelected = false;

    public PayMethodView(Context context, PayMethodModel model, boolean canBeSelected) {
        super(context);
        inflate(context, R.layout.item_pay_method, this);
        initView(context, model, canBeSelected);
    }

    private void initView(Context context, @NonNull PayMethodModel method, boolean canBeSelected) {
        this.mContext= context;
        this.canBeSelected = canBeSelected;
        this.model = method;
        ivPayMethod = (ImageView) findViewById(R.id.iv_pay_method);
        tvPayMethodName = (TextView) findViewById(R.id.tv_pay_method_name);
        tvPayMoney=(TextView) findViewById(R.id.tv_pay_money);
        rbtPayMethodCheck= (RadioButton) findViewById(R.id.rbt_pay_method_check);
        tvFrozenBalance=(TextView) findViewById(R.id.tv_frozen_balance_tips);

        ivPayMethod.setImageResource(method.imageId);
        tvPayMethodName.setText(method.textId);
        // 0.4 alpha marks an unselectable row; setCanBeSelected applies the same rule when the
        // flag changes later.
        setAlpha(canBeSelected ? 1.0f : 0.4f);
        // Every row starts unchecked; selection comes only from PayMethodGroup.
        rbtPayMethodCheck.setChecked(false);
    }

    public boolean isChecked() {
        isChecked = rbtPayMethodCheck.isChecked();
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
        rbtPayMethodCheck.setChecked(checked);
    }

    /**
     * enough drives only the frozen-balance tip; the balance text shows for the account method
     * whatever its value.
     */
    public void updateBalanceView(double balance, double needPay,@GlocalMeConstants.CurrencyType String currencyType, boolean enough){
        if ("ACCOUNT_AMOUNT".equals(model.payMethod)) {
            tvPayMoney.setVisibility(VISIBLE);
            // %1s and %2s are string fields of minimum width 1, so each value prints in full with
            // one space between them, for example the currency code then the formatted balance.
            tvPayMoney.setText(String.format("%1s %2s",currencyType, GoodsUtil.parseCommMoney(balance)));
            tvFrozenBalance.setText(mContext.getString(R.string.balance_not_enough,currencyType,GoodsUtil.parseCommMoney(needPay)));
            // The frozen-balance tip shows when enough is true: OrderPayActivity passes true when
            // the balance covers the price only with its frozen (pre-granted) part, given as needPay.
            tvFrozenBalance.setVisibility(enough ? VISIBLE : GONE);
        } else {
            tvPayMoney.setVisibility(GONE);
            tvFrozenBalance.setVisibility(GONE);
        }
    }

    public PayMethodModel getModel() {
        return model;
    }

    /**
     * Replacing the model does not redraw the icon or label, which are set only in initView.
     */
    public void setModel(PayMethodModel model) {
        this.model = model;
    }

    public boolean isCanBeSelected() {
        return canBeSelected;
    }

    public void setCanBeSelected(boolean canBeSelected) {
        // Changes only the flag and opacity; the click handler in PayMethodGroup reads the flag at
        // tap time.
        this.canBeSelected = canBeSelected;
        setAlpha(canBeSelected ? 1.0f : 0.4f);
    }
}
