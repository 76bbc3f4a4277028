package com.lanrotor.glocalme.base_view.mvpbase;

/**
 * A view that can show and hide a loading indicator while its presenter is busy.
 */
public interface BaseLoadingView<T> extends BaseView<T> {

    void showLoading();

    void hideLoading();
}
