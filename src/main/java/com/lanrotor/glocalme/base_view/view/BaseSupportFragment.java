package com.lanrotor.glocalme.base_view.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's fragments. _mActivity is the host activity, kept from onAttach so subclasses
 * can use it as a Context even where getActivity() would already return null.
 */
public class BaseSupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is attached by now, so getActivity is non-null. The field is never cleared,
        // so after detach it still points at the old activity.
        _mActivity = getActivity();
    }
}
