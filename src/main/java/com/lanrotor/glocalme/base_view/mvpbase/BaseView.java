package com.lanrotor.glocalme.base_view.mvpbase;

/**
 * Marker for the view side of a contract; T is the contract's presenter type.
 */
public interface BaseView<T> {
}
