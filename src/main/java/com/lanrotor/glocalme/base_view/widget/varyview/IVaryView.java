/*
 * Declares binding a view and switching it among data, error and empty displays.
 */
package com.lanrotor.glocalme.base_view.widget.varyview;

import android.view.View;

public interface IVaryView {
	public void bindView(View view);

	public void showDataView();

	public void showErrorView();

	public void showEmptyView();
}
