/*
 * Compound view with a minus button, a count label and a plus button. It keeps a purchase count
 * between 1 and a configurable maximum. Each click adjusts the count under a lock and then
 * refreshes the display. Whenever the displayed value actually changes, it posts an
 * EVENT_BUY_COUNT_CHANGE message on RxBus, and GoodDetailPresenter listens for that to recompute
 * the total price.
 */
package com.lanrotor.glocalme.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.util.RxBus;

/**
 *Description：购买数量布局
 */
public class BuyCountView extends LinearLayout implements View.OnClickListener{

    private ImageView ivMinus;
    private TextView tvCountNum;
    private ImageView ivAdd;

    private Context mContext;

    /**
     * Starts at 1. minusNumber never lets it drop below 1, and addNumber caps it at maxBuyCount.
     */
    private volatile int buyCount = 1;
    private int maxBuyCount = 1;
    /**
     * Starts at 0, which differs from the initial count of 1. The first showBuyCountNumber call,
     * normally from setMaxCount, therefore draws the label and posts the event even though nobody
     * has clicked.
     */
    private int lastBuyCount = 0;


    public BuyCountView(Context context) {
        this(context , null);
    }

    public BuyCountView(Context context, AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public BuyCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.buy_count_layout , this , true);
        ivMinus = findViewById(R.id.iv_minus);
        tvCountNum = findViewById(R.id.tv_count_num);
        ivAdd = findViewById(R.id.iv_add);

        ivMinus.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    /**
     * Does nothing unless the count differs from the last drawn value, so clamped clicks cause no
     * redraw and no event. The minus icon shows its pressed state only above 1, and the plus icon
     * only below the maximum. For example, with max 30 and count 30 the plus icon shows normal.
     */
    private void showBuyCountNumber() {
        if(lastBuyCount != buyCount) {
            lastBuyCount = buyCount;
            tvCountNum.setText(String.format("%s" ,buyCount));
            ivMinus.setImageResource( 1 < buyCount ? R.mipmap.icon_minus_pressed : R.mipmap.icon_minus_normal);
            ivAdd.setImageResource( buyCount < maxBuyCount ? R.mipmap.icon_add_pressed  :R.mipmap.icon_add_normal);
            RxBus.getInstance().post(new EventMsg<>("EVENT_BUY_COUNT_CHANGE"));
        }
    }

    public int getBuyCount(){
        return buyCount;
    }

    /**
     * With max 12 and count 12, the increment gives 13, which is clamped back to 12. The value is
     * unchanged, so showBuyCountNumber neither redraws nor posts.
     */
    private synchronized void addNumber(){
        buyCount++;
        if(buyCount >= maxBuyCount){
            buyCount = maxBuyCount;
        }
        showBuyCountNumber();
    }

    /**
     * At count 1, the decrement gives 0, which is reset to 1, so the display and bus stay
     * untouched.
     */
    private synchronized void minusNumber(){
        buyCount--;
        if(buyCount < 1){
            buyCount = 1;
        }
        showBuyCountNumber();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_minus:
                minusNumber();
                break;
            case R.id.iv_add:
                addNumber();
                break;
        }
    }

    /**
     * Redraws only when the count differs from the last drawn value, as with any other change.
     */
    public void setMaxCount(int maxCount) {
        maxBuyCount = maxCount;
        showBuyCountNumber();
    }
}
