/*
 * Hosts a view built by ConstructClass as the activity's whole content and forwards destroy,
 * resume and key-down events to it, skipping each forward when no view was built.
 */
package com.zenlara.sdk.platform.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.zenlara.sdk.adInterface.ViewBase;
import com.zenlara.sdk.platform.framework.ConstructClass;

public class MActivity extends BaseActivity {

	private ViewBase contentView;

	@Override
	protected void onCreateFunc(Bundle savedInstanceState) {
		// If getViewWeb yields null, no content view is set and every lifecycle forward below does
		// nothing.
		contentView = new ConstructClass(this).getViewWeb(this);
		if (contentView == null)
			return;
		setContentView(contentView);

	}

	@Override
	protected void onDestroy() {
		if (contentView != null)
			contentView.onActivityDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (contentView != null)
			contentView.onKeyDown(keyCode, event);
		// The view is told about the key, but the result returned is always the activity's own.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (contentView != null)
			contentView.onActivityResume();
		Toast.makeText(MActivity.this, "加载中，请稍后", Toast.LENGTH_SHORT).show();
	}

}
