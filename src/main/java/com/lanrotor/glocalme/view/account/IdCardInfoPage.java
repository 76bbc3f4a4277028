/*
 * Screen that shows the user's name, identity number, account and registration country from
 * UserDataManager, with the last name and number masked, and lets the user edit them through the
 * title bar's right button. initView fills the read-only view and looks up the country name
 * asynchronously. The right button's text, "edit" or "complete", is the only record of which mode
 * the screen is in. Edit mode swaps the single combined name row for separate fields holding the
 * raw values. Completing either returns to read-only with no request when nothing changed, or
 * sends the new values to the server.
 */
package com.lanrotor.glocalme.view.account;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.model.util.CountryUtil;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.PrivacyStringUtil;
import com.lanrotor.glocalme.util.RxBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdCardInfoPage extends BaseButterKnifeActivity implements BaseButterKnifeActivity.OnRightListener {
    @BindView(R.id.edit_surname)
    EditText editFirstName;
    @BindView(R.id.edit_forename)
    EditText editLastName;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.layout_surname)
    LinearLayout layoutSurname;
    @BindView(R.id.layout_forename)
    LinearLayout layoutForename;

    /**
     * Snapshot of the user record; setEnableState re-reads it, so edits are compared against the
     * latest stored values.
     */
    private UserInfo userInfo;
    /**
     * Kept so that onDestroy can cancel the country lookup if the screen closes before the lookup
     * answers.
     */
    private UCSubscription mCoverCountryRateItemListUC;

    @Override
    public int tellMeLayout() {
        return R.layout.page_idcard_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.id_card_info);
        showTextRight(R.string.edit);
        // The grey text colour marks read-only mode; onRightClick switches it to the theme colour
        // while editing.
        btnRight.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
        setOnRightListener(this);
        initData();
        getCountryRateList();
    }

    private void initData() {
        userInfo = UserDataManager.getInstance().getUserInfo();

        // Empty values show the "unfilled" placeholder. Otherwise only the first name is shown as
        // stored, while the last name and number go through PrivacyStringUtil.
        editFirstName.setText(TextUtils.isEmpty(userInfo.getFirstname()) ? getString(R.string.unfilled) : userInfo.getFirstname());
        editLastName.setText(TextUtils.isEmpty(userInfo.getLastname()) ? getString(R.string.unfilled) : PrivacyStringUtil.getPrivacyLastName(userInfo.getLastname()));
        editIdCard.setText(TextUtils.isEmpty(userInfo.getIdentification()) ? getString(R.string.unfilled) : PrivacyStringUtil.getPrivacyIdentification(userInfo.getIdentification()));

        if (TextUtils.isEmpty(userInfo.getFirstname()) && TextUtils.isEmpty(userInfo.getLastname())) {
            editName.setText(R.string.unfilled);
        } else {
            // The first name and the masked last name are joined with no separator.
            editName.setText(userInfo.getFirstname() + PrivacyStringUtil.getPrivacyLastName(userInfo.getLastname()));
        }
        // The account code is masked as an e-mail address.
        tvAccount.setText(PrivacyStringUtil.getPrivacyEmail(userInfo.getUserCode()));

        // Fields start disabled and only the combined name row is visible; setEnableState(true)
        // reverses both.
        editFirstName.setEnabled(false);
        editLastName.setEnabled(false);
        editIdCard.setEnabled(false);
        layoutName.setVisibility(View.VISIBLE);
        layoutSurname.setVisibility(View.GONE);
        layoutForename.setVisibility(View.GONE);

    }

    private void getCountryRateList() {
        mCoverCountryRateItemListUC = CountryUtil.getAllCoverCountryRateItemList(new UCCallback<List<CountryRateItem>>() {
            @Override
            public void onSuccess(List<CountryRateItem> countryRateItems) {
                for (CountryRateItem item : countryRateItems) {
                    // Compares each item's ISO2 code with the registration country, so with
                    // duplicates the last match is shown. Errors and empty lists leave the country
                    // text as laid out.
                    if (item.getIso2().equals(userInfo.getRegisterCountry())) {
                        tvCountry.setText(item.getCountries());
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String msg, Throwable tr) {

            }
        });
    }

    @Override
    public void onRightClick(View v) {
        // The mode is read from the button text. While the button shows the "edit" string a tap
        // enters edit mode; any other text means "complete" was tapped.
        if (TextUtils.equals(btnRight.getText().toString(), getString(R.string.edit))) {
            btnRight.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
            btnRight.setText(R.string.complete);
            setEnableState(true);
        } else {
            updateIdCardInfo();
        }
    }

    private void updateIdCardInfo() {
        // This is reached only in edit mode, where the fields hold raw values set by
        // setEnableState(true). An unchanged form therefore returns to read-only without sending a
        // request.
        if (getFirstName().equals(userInfo.getFirstname()) && getLastName().equals(userInfo.getLastname()) && getIdCard().equals(userInfo.getIdentification())) {
            setEnableState(false);
            btnRight.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
            btnRight.setText(R.string.edit);
        } else {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("firstname", getFirstName());
            parameters.put("lastname", getLastName());
            parameters.put("identification", getIdCard());
            // The identification type is always sent as "IDENTITY".
            parameters.put("identificationType", "IDENTITY");
            showLoadingDialog();
            GlocalMeClient.APP.updateUserInfo(parameters, new GlocalMeCallback<>(new HttpCallback() {
                @Override
                public void onSuccess(Object bean) {
                    btnRight.setTextColor(ContextCompat.getColor(IdCardInfoPage.this, R.color.text_normal));
                    btnRight.setText(R.string.edit);
                    // Announces the change over RxBus so that listeners for EVENT_USER_INFO can
                    // reload the user.
                    RxBus.getInstance().post(new EventMsg<>("EVENT_USER_INFO"));
                    // Leaves edit mode and masks the values just typed, which are read from the
                    // edit fields rather than from userInfo.
                    setEnableState(false);
                    ToastUtil.showTipsDefault(mActivity, getString(R.string.reset_succeed));
                    hideLoadingDialog();
                }

                @Override
                public void onError(String msg, Throwable tr) {
                    // On failure the screen stays in edit mode with the "complete" button, so the
                    // user can tap it again.
                    ToastUtil.showCommonTips(mActivity, tr);
                    hideLoadingDialog();
                }

                @Override
                public void onCompleted() {

                }
            }));
        }
    }

    private String getFirstName() {
        return editFirstName.getText().toString();
    }

    private String getLastName() {
        return editLastName.getText().toString();
    }

    private String getIdCard() {
        return editIdCard.getText().toString();
    }

    private void setEnableState(boolean isEnabled) {
        // Re-read so that the raw values shown in edit mode come from the current stored record.
        userInfo = UserDataManager.getInstance().getUserInfo();

        editFirstName.setEnabled(isEnabled);
        editLastName.setEnabled(isEnabled);
        editIdCard.setEnabled(isEnabled);
        if (isEnabled) {
            editIdCard.setText(userInfo.getIdentification());
            editLastName.setText(userInfo.getLastname());
            editFirstName.setText(userInfo.getFirstname());
            // The cursors are placed after setText, so each field opens with its cursor at the end
            // of its text.
            editFirstName.setSelection(editFirstName.getText().length());
            editIdCard.setSelection(editIdCard.getText().length());
            editLastName.setSelection(editLastName.getText().length());

            layoutName.setVisibility(View.GONE);
            layoutSurname.setVisibility(View.VISIBLE);
            layoutForename.setVisibility(View.VISIBLE);
        } else {
            // The combined name is built before the last-name and number fields are overwritten
            // below with masked or placeholder text. In the other order, the last name would be
            // masked a second time.
            if (TextUtils.isEmpty(getFirstName() + getLastName())) {
                editName.setText(R.string.unfilled);
            } else {
                editName.setText(getFirstName() + PrivacyStringUtil.getPrivacyLastName(getLastName()));
            }
            editIdCard.setText(TextUtils.isEmpty(getIdCard()) ? getString(R.string.unfilled) : PrivacyStringUtil.getPrivacyIdentification(getIdCard()));
            editLastName.setText(TextUtils.isEmpty(getLastName()) ? getString(R.string.unfilled) : PrivacyStringUtil.getPrivacyLastName(getLastName()));
            layoutName.setVisibility(View.VISIBLE);
            layoutSurname.setVisibility(View.GONE);
            layoutForename.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending country lookup before the activity is torn down.
        if (mCoverCountryRateItemListUC != null) mCoverCountryRateItemListUC.cancel();
        super.onDestroy();
    }
}
