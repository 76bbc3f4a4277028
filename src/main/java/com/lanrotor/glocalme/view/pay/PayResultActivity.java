/*
 * Shows the result of a top-up code purchase. startActivity packs a RechargeCardVo into the
 * intent, and initView reads it back to print the code's amount with its currency and the target
 * amount with its currency. The home button only closes the screen.
 */
package com.lanrotor.glocalme.view.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.business_app.appmodol.RechargeCardVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.GoodsUtil;

public class PayResultActivity extends BaseButterKnifeActivity {

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_total_money)
    TextView tvGoodsTotalMoney;

    /**
     * Intent key shared by startActivity and initView for the serialized RechargeCardVo.
     */
    public static final String EXTRA_MODEL = "extra_model";


    @Override
    public int tellMeLayout() {
        return R.layout.activity_pay_result;
    }

    public static void startActivity(Context context,@NonNull RechargeCardVo model) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without extras the two text views keep their layout defaults.
        if (getIntent().getExtras() != null) {
            RechargeCardVo rechargeCardVo = (RechargeCardVo) getIntent().getSerializableExtra(EXTRA_MODEL);
            // Amounts arrive in hundredths, so 1250 is divided to 12.5 before GoodsUtil formats
            // it.
            tvGoodsName.setText(String.format("%s %s", rechargeCardVo.getTopupCodeCurrencyType(), GoodsUtil.parseCommMoney(rechargeCardVo.getTopupCodeAmount() / 100.0)));
            tvGoodsTotalMoney.setText(String.format("%s %s", rechargeCardVo.getTargetCurrencyType(), GoodsUtil.parseCommMoney(rechargeCardVo.getTargetAmount() / 100.0)));
        }

    }

    @OnClick(R.id.btn_to_home)
    public void onViewClicked(View view) {
        // Closes this screen and returns to the one below it in the back stack.
        finish();
    }
}
