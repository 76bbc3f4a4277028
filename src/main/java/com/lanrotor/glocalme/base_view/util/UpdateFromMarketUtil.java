/*
 * Builds two update prompts: a centred confirm dialog, and a bottom grid of store choices that
 * opens this app's listing or a web URL. The confirm dialog shows a version line, an optional tip
 * and left/right buttons; each button calls the listener and then dismisses. The store grid always
 * starts with an entry that has no store package, then adds each of four stores that
 * isInstalledApk finds on the device. MarketAdapter binds each MarketItem to a cell and sends taps
 * back through OnMarketClickListener. MarketUtil holds store package names and helpers that query
 * the PackageManager or start ACTION_VIEW intents, printing and swallowing most exceptions.
 */
package com.lanrotor.glocalme.base_view.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.commonadapter.BaseAdapterHelper;
import com.lanrotor.glocalme.base_view.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UpdateFromMarketUtil {
	/**
	 * Dialog 点击事件回调接口
	 */
	public interface UpdateDialogClickListener {
		void onLeft();

		void onRight();
	}
	
	/**
	 * Returns the configured dialog, already shown only when context is an Activity that is not
	 * finishing. Any other context gets an unshown dialog, which the caller must show itself.
	 */
	public static Dialog createUpdateDialog(final Context context, final String versionName, final String updateTip, final UpdateDialogClickListener listener, final boolean isForce) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayMetrics = context.getResources().getDisplayMetrics();
		int standardWidth = displayMetrics.widthPixels;
		int standardHeight = displayMetrics.heightPixels;
		int currentPxWidth = 0;
		final Dialog dialog = new Dialog(context, R.style.Dialog_update);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View dialogView = layoutInflater.inflate(R.layout.dialog_update,
				null);
		TextView tv_version = (TextView) dialogView
				.findViewById(R.id.tv_version);
		TextView tv_update_tip = (TextView) dialogView
				.findViewById(R.id.tv_update_tip);

		TextView tv_left = (TextView) dialogView.findViewById(R.id.tv_left);
		TextView tv_right = (TextView) dialogView.findViewById(R.id.tv_right);
		View centerView = dialogView.findViewById(R.id.centerView);

		// The version_name string resource is used as a format string, with versionName as its
		// argument.
		tv_version.setText(context.getString(R.string.version_name, versionName));

		// An empty or null tip removes the tip view with GONE, so the dialog takes no blank space
		// for it.
		if (!TextUtils.isEmpty(updateTip)) {
			tv_update_tip.setText(updateTip);
		} else {
			tv_update_tip.setVisibility(View.GONE);
		}
		// In forced mode only the right button stays. Together with setCancelable(false) below,
		// back presses and outside taps cannot close the dialog, so onRight is the only way out.
		if (isForce) {
			//强制更新隐藏cancel
			tv_left.setVisibility(View.GONE);
			centerView.setVisibility(View.GONE);
		} else {
			tv_left.setVisibility(View.VISIBLE);
			centerView.setVisibility(View.VISIBLE);
			tv_left.setText(context.getString(R.string.cancel));
		}

		// The listener runs before dismissal. With a null listener the button only closes the
		// dialog.
		tv_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onLeft();
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

			}
		});

		tv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRight();
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}

			}
		});

		dialog.setContentView(dialogView);
		dialog.setCancelable(!isForce);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The dialog is 70% of the screen width, for example 1080 px wide gives 756.0, cast to
		// 756.
		currentPxWidth = (int) (standardWidth * 0.7);
		params.width = currentPxWidth;
		params.alpha = 0.9f;
		dialog.getWindow().setAttributes(params);
		// This guard prevents showing a dialog over an Activity that is being torn down.
		if (context != null) {
			if (context instanceof Activity) {
				final Activity activity = (Activity) context;
				if (activity != null && !activity.isFinishing()) {
					dialog.show();
				}
			}
		}

		return dialog;

	}
	
	/**
	 * Shows a full-width sheet at the bottom, with one cell per available store plus the
	 * official-site entry. Tapping any cell acts on it and then dismisses the sheet.
	 */
	public static Dialog createMarketDialog(final Context context, final String officialUrl) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		displayMetrics = context.getResources().getDisplayMetrics();
		int standardWidth = displayMetrics.widthPixels;
		int standardHeight = displayMetrics.heightPixels;
		int currentPxWidth = 0;
		final Dialog dialog = new Dialog(context, R.style.Dialog_QAD);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View dialogView = layoutInflater.inflate(R.layout.layout_market,
				null);
		RecyclerView rv = (RecyclerView) dialogView.findViewById(R.id.rv);
		// With three columns and at most five items, the grid has at most two rows.
		rv.setLayoutManager(new GridLayoutManager(context, 3));

		ArrayList<MarketItem> items = new ArrayList<>();

		MarketItem marketItem1 = new MarketItem(R.mipmap.store_google, R.string.open_method_google, MarketUtil.Market.GOOGLE);
		// This entry has no market package, so getMarket returns null and a tap on it falls
		// through to officialUrl.
		MarketItem marketItem2 = new MarketItem(R.mipmap.icon_launcher, R.string.open_method_official);
		MarketItem marketItem3 = new MarketItem(R.mipmap.store_360, R.string.open_method_360, MarketUtil.Market.QIHOO);
		MarketItem marketItem4 = new MarketItem(R.mipmap.store_baidu, R.string.open_method_baidu, MarketUtil.Market.BAIDU);
		MarketItem marketItem5 = new MarketItem(R.mipmap.store_tencent, R.string.open_method_tencent, MarketUtil.Market.TENCENT);

		// The official entry goes first. The others follow in the order Google, 360, Baidu,
		// Tencent, each only if installed, and each check lists all installed packages again.
		items.add(marketItem2);

		if (MarketUtil.isInstalledApk(context, MarketUtil.Market.GOOGLE))
			items.add(marketItem1);
		if (MarketUtil.isInstalledApk(context, MarketUtil.Market.QIHOO))
			items.add(marketItem3);
		if (MarketUtil.isInstalledApk(context, MarketUtil.Market.BAIDU))
			items.add(marketItem4);
		if (MarketUtil.isInstalledApk(context, MarketUtil.Market.TENCENT))
			items.add(marketItem5);

		Log.d("market ", items.size() + "");

		MarketAdapter marketAdapter = new MarketAdapter(context, R.layout.item_market, items, new OnMarketClickListener() {
			@Override
			public void onClick(MarketItem item) {
				if (item != null) {

					// An entry with a store package opens this app's own package page in that
					// store. An entry without one opens officialUrl in the system handler, and
					// does nothing when officialUrl is empty.
					if (!TextUtils.isEmpty(item.getMarket())) {
						MarketUtil.launchAppDetail(context, context.getPackageName(), item.getMarket());
					} else {
						if (!TextUtils.isEmpty(officialUrl)) {
							MarketUtil.openLinkBySystem(context, officialUrl);
						}
					}
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});

		rv.setAdapter(marketAdapter);

		dialog.setContentView(dialogView);
		dialog.setCancelable(true);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// The window spans the whole screen width and is pinned to the bottom by the gravity set
		// below.
		currentPxWidth = standardWidth;
		params.width = currentPxWidth;
		params.alpha = 0.9f;
		params.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(params);
		if (context != null) {
			if (context instanceof Activity) {
				final Activity activity = (Activity) context;
				if (activity != null && !activity.isFinishing()) {
					dialog.show();
				}
			}
		}

		return dialog;

	}

	/**
	 * One grid cell. imageId and name are resource ids, and market is a store package name or null
	 * for the official-site entry.
	 */
	private static class MarketItem {

		public MarketItem(int imageId, int name) {
			this.imageId = imageId;
			this.name = name;
		}

		public MarketItem(int imageId, int name, String market) {
			this.imageId = imageId;
			this.name = name;
			this.market = market;
		}

		public String getMarket() {
			return market;
		}

		public void setMarket(String market) {
			this.market = market;
		}

		private int imageId;
		private int name;
		private String market;
		public int getImageId() {
			return imageId;
		}

		public void setImageId(int imageId) {
			this.imageId = imageId;
		}

		public int getName() {
			return name;
		}

		public void setName(int name) {
			this.name = name;
		}
	}

	private interface OnMarketClickListener {
		void onClick(MarketItem item);
	}

	/**
	 * Keeps the context so onUpdate can turn each item's string resource id into text.
	 */
	private static class MarketAdapter extends CommonRecyclerAdapter<MarketItem> {

		public MarketAdapter(@NonNull Context context, @LayoutRes int layoutId, List<MarketItem> data,OnMarketClickListener listener) {
			super(context, layoutId, data);
			this.context = context;
			this.listener = listener;
		}

		private OnMarketClickListener listener;
		private Context context;
		@Override
		public void onUpdate(BaseAdapterHelper helper, final MarketItem item, int position) {
			helper.setImageResource(R.id.iv, item.getImageId());
			helper.setText(R.id.tv_name, context.getString(item.getName()));
			helper.setOnClickListener(R.id.item, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.onClick(item);
					}
				}
			});
		}
	}


	public static class MarketUtil {

		public static class Market {
			public static String TENCENT = "com.tencent.android.qqdownloader";
			public static String JIFENG = "com.mappn.gfan";
			public static String ZTE = "zte.com.market";
			public static String YULONG = "com.yulong.android.coolmart";
			public static String GOOGLE = "com.android.vending";
			public static String OPPO = "com.oppo.market";
			public static String XIAOMI = "com.xiaomi.market";
			public static String HUAWEI = "com.huawei.appmarket";
			public static String WANDOUJIA = "com.wandoujia.phoenix2";
			public static String YINGYONGHUI = "com.yingyonghui.market";
			public static String KUAN = "com.coolapk.market";
			public static String PP = "com.pp.assistant";
			public static String QIHOO = "com.qihoo.appstore";
			public static String BAIDU = "com.baidu.appsearch";
			public static String NINE_ONE = "com.dragon.android.pandaspace";
			public static String ANZHI = "com.hiapk.marketpho";
			public static String LENOVO = "com.lenovo.leos.appstore";
			public static String TAOBAO = "com.taobao.appcenter";
		}

		/**
		 * Returns the package of every activity that resolves MAIN with the APP_MARKET category. A
		 * package with several such activities is added once per activity. A null context or no
		 * matches gives an empty list, and entries whose package name is empty or whose lookup
		 * throws are skipped.
		 */
		public static ArrayList<String> queryInstalledMarketPkgs(Context context) {
			ArrayList<String> pkgs = new ArrayList<>();
			if (context == null) {
				return pkgs;
			}
			Intent it = new Intent();
			it.setAction(Intent.ACTION_MAIN);
			it.addCategory("android.intent.category.APP_MARKET");

			PackageManager pm = context.getPackageManager();
			List<ResolveInfo> infos = pm.queryIntentActivities(it, 0);
			if (infos == null || infos.size() == 0) {
				return pkgs;
			}

			int size = infos.size();
			for (int i = 0; i < size; i++) {
				String pkgName = "";
				try {
					pkgName = infos.get(i).activityInfo.packageName;
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!TextUtils.isEmpty(pkgName)) {
					pkgs.add(pkgName);
				}
			}
			return pkgs;
		}

		/**
		 * Keeps the entries of pkgs that are installed, in the order of pkgs. The break stops the
		 * inner scan at the first match, so each input entry is added at most once, while
		 * duplicates in the input stay duplicated. Cost is input size times installed count.
		 */
		public static ArrayList<String> filterInstalledPackages(Context context, ArrayList<String> pkgs) {
			ArrayList<String> newPkgs = new ArrayList<>();
			if (context == null || pkgs == null || pkgs.size() == 0) {
				return newPkgs;
			}

			PackageManager pm = context.getPackageManager();

			List<PackageInfo> apps = pm.getInstalledPackages(0);
			int appsSize = apps.size();
			int pkgsSize = pkgs.size();
			for (int i = 0; i < pkgsSize; i++) {
				for (int j = 0; j < appsSize; j++) {
					String pkgName2 = pkgs.get(i);

					String pkgName = "";
					try {
						pkgName = apps.get(j).applicationInfo.packageName;
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (!TextUtils.isEmpty(pkgName) && pkgName.equals(pkgName2)) {
						newPkgs.add(pkgName);
						break;
					}
				}
			}

			return newPkgs;
		}

		/**
		 * 跳转到应用商店
		 */
		public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
			// Returns without doing anything if appPkg is empty. A non-empty marketPkg restricts
			// the intent to that store. NEW_TASK allows starting from a non-Activity context. A
			// failure to start, such as no matching store, is printed and ignored.
			try {
				if (TextUtils.isEmpty(appPkg))
					return;
				Uri uri = Uri.parse("market://details?id=" + appPkg);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				if (!TextUtils.isEmpty(marketPkg))
					intent.setPackage(marketPkg);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if(context != null) {
					context.startActivity(intent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * 判断app是否安装
		 */
		public static boolean isInstalledApk(Context context, String pkg) {

			// Makes a linear scan of every installed package. A null context throws, and a null
			// pkg throws as soon as one package is listed.
			PackageManager pm = context.getPackageManager();
			List<PackageInfo> appList = pm.getInstalledPackages(0);

			if (appList != null) {
				for (int i = 0; i < appList.size(); i++) {
					PackageInfo pi = appList.get(i);
					String packageName = pi.packageName;
					if (pkg.equals(packageName)) {
						return true;
					}
				}
			}
			return false;
		}

		public static Intent getIntent(Context context) {
			Uri uri = Uri.parse("market://details?id="
					+ context.getPackageName());
			return new Intent(Intent.ACTION_VIEW, uri);
		}

		/**
		 * An empty or null pkg throws on purpose. The catch branch returns null.
		 */
		public static Intent getIntent(String pkg) {
			if (TextUtils.isEmpty(pkg))
				throw new NullPointerException("pkg is null");

			try {
				Uri uri = Uri.parse("market://details?id=" + pkg);
				return new Intent(Intent.ACTION_VIEW, uri);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Returns true when at least one activity can handle the intent, and false on no match or
		 * on any exception.
		 */
		public static boolean hasMarket(Context context, Intent intent) {
			boolean flag = false;
			try {
				PackageManager packageManager = context
						.getPackageManager();
				List list = packageManager
						.queryIntentActivities(
								intent,
								PackageManager.GET_RESOLVED_FILTER);
				if ((list != null) && (list.size() > 0))
					flag = true;
				return flag;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		public static void openApplicationMarket(Context context,
												 String appPackageName, String downloadUrl) {
			// This intent names no store and sets no NEW_TASK flag. If starting it throws, for
			// example when no store is installed, downloadUrl is opened in the system handler
			// instead.
			try {
				String str = "market://details?id=" + appPackageName;
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(str));
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				openLinkBySystem(context, downloadUrl);
			}
		}

		public static void openLinkBySystem(Context context,
											String url) {
			// Opens url with whatever the system picks for ACTION_VIEW. Parse or start failures
			// are printed and swallowed, so the caller gets no signal that nothing opened.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				context.startActivity(intent);
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
