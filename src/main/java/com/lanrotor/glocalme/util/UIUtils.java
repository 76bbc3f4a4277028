/*
 * Static helpers for UI work that rely on the application context, main thread and main-thread
 * handler held by ContextKeeper. Unit conversions scale by the display density. Most resource
 * getters go through getResources, which first resets a non-default font scale on the shared
 * Resources. The task helpers post to, or remove from, the main handler. The screen-size helpers
 * read DisplayMetrics, and the real height is fetched by reflection. A few methods take an
 * explicit Context for assets, typed arrays and window metrics, and two pure functions mix
 * colours.
 */
package com.lanrotor.glocalme.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.lanrotor.glocalme.model.util.ContextKeeper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/*******************************************************************************
 * <PRE>
 * 功能:实现UI相关的工具类 use: { @link UIUtils#getContext() context in UIUtils }
 * </PRE>
 *******************************************************************************/
public class UIUtils {

	private final static String TAG = "UIUtils";

	/*******************************************************************************
	 * <PRE>
	 * 功能:获取上下文
	 * </PRE>
	 * 
	 * @return context
	 *******************************************************************************/
	public static Context getContext() {
		// Every helper here that needs a context gets it from this method or from ContextKeeper
		// directly, so ContextKeeper must already hold the application context before any of them
		// run.
		return ContextKeeper.getAppCtx();
	}

	/*******************************************************************************
	 * <PRE>
	 * 功能:获取主线程
	 * </PRE>
	 * 
	 * @return
	 *******************************************************************************/
	public static Thread getMainThread() {
		return ContextKeeper.getMainThread();
	}

	/*******************************************************************************
	 * <PRE>
	 * 功能:获取主线程ID
	 * </PRE>
	 * 
	 * @return
	 *******************************************************************************/
	public static long getMainThreadId() {
		return ContextKeeper.getMainThreadId();
	}

	/*******************************************************************************
	 * <PRE>
	 * 功能:获取资源文件下的数值
	 * 参数:
	 * @param id
	 * @return
	 * </PRE>
	 *
	 *******************************************************************************/
	public static int dimenToPx(int id) {
		// getDimension returns a float in pixels and the cast truncates it, so 10.8 px becomes 10;
		// getDimens rounds instead.
		return (int) (ContextKeeper.getAppCtx().getResources()
				.getDimension(id));
	}

	/*******************************************************************************
	 * <PRE>
	 * 功能:dp transform fo px
	 * 参数:
	 * @param dp
	 * @return
	 * </PRE>
	 *
	 *******************************************************************************/
	public static int dp2px(int dp) {
		final float scale = UIUtils.getContext().getResources()
				.getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds half up for positive values. At density 1.5, 5 dp
		// gives 7.5 + 0.5 = 8.0, so 8 px.
		return (int) (dp * scale + 0.5F);
	}

	public static int dp2px(float dp) {
		final float scale = UIUtils.getContext().getResources()
				.getDisplayMetrics().density;
		// Same rounding as the int overload: 2.5 dp at density 2.0 gives 5.0 + 0.5 = 5.5, which
		// truncates to 5 px.
		return (int) (dp * scale + 0.5F);
	}

	/*******************************************************************************
	 * <PRE>
	 * 功能:px transform for dip
	 * 参数:
	 * @param px
	 * @return
	 * </PRE>
	 *
	 *******************************************************************************/
	public static int px2dip(int px) {
		final float scale = UIUtils.getContext().getResources()
				.getDisplayMetrics().density;
		// Divides by density with the same half-up rounding: 9 px at density 1.5 gives 6.0 + 0.5,
		// so 6 dp.
		return (int) (px / scale + 0.5F);
	}

	/** 获取主线程Handler */
	public static Handler getHandler() {
		return ContextKeeper.getMainThreadHandler();
	}

	/** 延迟在主线程执行 */
	public static boolean postDelayed(Runnable task, long delayMillis) {
		// Returns the handler's own result, which is false when the task could not be queued.
		return getHandler().postDelayed(task, delayMillis);
	}

	/** 在主线程执行runnable */
	public static boolean post(Runnable task) {
		return getHandler().post(task);
	}

	/** 从主线程消息队列移除任务 */
	public static void removeCallbacks(Runnable task) {
		getHandler().removeCallbacks(task);
	}

	/** 从主线程消息队列移除所有的任务 */
	public static void removeAllCallbacks() {
		// A null token makes the handler drop every pending callback and message, including any
		// not posted through this class.
		getHandler().removeCallbacksAndMessages(null);
	}

	/** 加载布局文件 */
	public static View inflate(int id) {
		// With a null parent, the root element's layout_ attributes are not applied, so the caller
		// must give layout params when adding the view if they matter.
		return LayoutInflater.from(getContext()).inflate(id, null);
	}

	/** 获取资源 */
	public static Resources getResources() {
		Resources resources = getContext().getResources();
		try {
			// 非默认值
			if (resources.getConfiguration().fontScale != 1) {
				Configuration configuration = new Configuration();
				// 设置默认
				configuration.setToDefaults();
				resources.updateConfiguration(configuration,
						resources.getDisplayMetrics());
			}
		} catch (Exception e) {
			// A failure is only printed, and the resources are returned whether or not the reset
			// worked.
			e.printStackTrace();
		}
		return resources;
	}

	/** 获取文字 */
	public static String getString(int id) {
		// This getter and the ones below call getResources each time, so each call may trigger the
		// font-scale reset.
		return getResources().getString(id);
	}

	/** 获取文字, 带占位符 */
	public static String getString(int id, Object... formatArgs) {
		// "总共%d页"

		return getResources().getString(id, formatArgs);
	}

	/** 获取文字数组 */
	public static String[] getStringArray(int id) {
		return getResources().getStringArray(id);
	}

	/** 获取整型数组 */
	public static int[] getIntArray(int id) {
		return getResources().getIntArray(id);
	}

	/** 获取dimens资源 */
	public static int getDimens(int id) {
		// Unlike dimenToPx, getDimensionPixelSize rounds to whole pixels and makes any non-zero
		// size at least 1 px.
		return getResources().getDimensionPixelSize(id);
	}

	/** 获取Drawable */
	public static Drawable getDrawable(int id) {
		return getResources().getDrawable(id);
	}

	/** 获取color资源 */
	public static int getColor(@ColorRes int id) {
		// Goes through ContextCompat with the context directly rather than getResources, so no
		// font-scale reset happens here.
		return ContextCompat.getColor(getContext(), id);
	}

	/** 获取color资源 */
	public static ColorStateList getColorStateList(int id) {
		return getResources().getColorStateList(id);
	}

	/** 判断是否运行在主线程 */
	public static boolean isRunInMainThread() {
		return android.os.Process.myTid() == getMainThreadId();
	}

	/*******************************************************************************
	 * <PRE>
	 * 功能:在主线程中执行runnable
	 * 参数:
	 * @param runnable
	 * </PRE>
	 *
	 *******************************************************************************/
	public static void runInMainThread(Runnable runnable) {
		// On the main thread the runnable runs at once; from any other thread it is queued on the
		// main handler, so callers cannot count on it having finished when this returns.
		if (isRunInMainThread())
			runnable.run();
		else
			post(runnable);
	}

	/** 窗口宽度 */
	public static int getWindowWidth() {
		return ContextKeeper.getAppCtx().getResources().getDisplayMetrics().widthPixels;
	}

	/** 窗口高度 */
	public static int getWindowHeight() {
		return ContextKeeper.getAppCtx().getResources().getDisplayMetrics().heightPixels;
	}

	/** 获取状态栏高度 */
	public static int getStatusBarHeight() {
		int result = 0;

		// The dimen is looked up in the platform's android package. getIdentifier returns 0 when
		// no such resource exists, which leaves the result at 0.
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");

		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/** EditText设置文字的同时获取焦点 */
	public static void setEditText(EditText editText, String text) {
		// text must not be null, because its length is read below; for non-empty text the cursor
		// ends up after the last character.
		editText.setText(text);
		// 获取焦点
		editText.requestFocus();
		// 把光标设置到最后
		if (text.length() > 0)
			editText.setSelection(text.length());
	}

	/**
	 * 获取底部状态栏高度（虚拟键）
	 * @param context
	 * @return
	 */
	public static int getBottomStatusHeight(Context context)
	{
		// The real height includes the navigation bar and the other height covers only the usable
		// area, so the difference is the bar's height, e.g. 2340 - 2214 = 126 px.
		int totalHeight = getRealScreenHeight(context);

		int contentHeight = getScreenHeight(context);

		// Real height minus usable height; if the reflective call failed, getRealScreenHeight returns 0 and
		// this value goes negative.
		return totalHeight - contentHeight;
	}
	/**
	 * 获取屏幕真实高度，包括虚拟功能键高度
	 * @param context
	 * @return
	 */
	public static int getRealScreenHeight(Context context)
	{
		int realHeight = 0;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		// getRealMetrics fills this object in place, and its heightPixels is read only after a
		// successful invoke.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		@SuppressWarnings("rawtypes")
		Class c;
		try {
			// Display.getRealMetrics is found and called by reflection. Any failure is printed and
			// leaves realHeight at 0.
			c = Class.forName("android.view.Display");
			@SuppressWarnings("unchecked")
			Method method = c.getMethod("getRealMetrics",DisplayMetrics.class);
			method.invoke(display, displayMetrics);
			realHeight=displayMetrics.heightPixels;
		}catch(Exception e){
			e.printStackTrace();
		}
		return realHeight;
	}
	/**
	 * 获取屏幕可用高度，不包括虚拟功能键高度
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context)
	{
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		// getMetrics reports the application display area, which leaves out system decorations
		// such as the navigation bar.
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	public static int getScreenWight(Context context)
	{
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}


	public static InputStream getAssertFile(Context context, String sourcePath) {
		InputStream inputStream = null;
		try {
			// Opens a file under the app's assets by relative path. On IOException it prints the
			// trace and returns null, so callers must check for null and close any stream they
			// receive.
			inputStream = context.getAssets().open(sourcePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	public static int[] getIntResIds(Context context, @ArrayRes int id) {
		Resources res = context.getResources() ;
		// A TypedArray lets each entry of the array resource be read as a resource id, such as an
		// array of drawable references.
		TypedArray arr = res.obtainTypedArray(id);
		int[] resIds = new int[arr.length()] ;
		for (int i = 0 ; i < resIds.length ; i ++) {
			// Entries that are not resource references yield the default 0.
			resIds[i] = arr.getResourceId(i, 0);
		}
		// The TypedArray is recycled once all ids are copied and must not be read after this.
		arr.recycle() ;
		return resIds;
	}

	/**
	 * 根据透明度混合颜色
	 * @param color
	 * @param backColor
	 * @return
	 */
	public static int blendColor(int color, int backColor) {
		int red1 = Color.red(color);
		int green1 = Color.green(color);
		int blue1 = Color.blue(color);

		// The unsigned shift gives the foreground alpha as 0..255 even when the top bit makes the
		// int negative.
		int alpha2 = color >>> 24;
		int red2 = Color.red(backColor);
		int green2 = Color.green(backColor);
		int blue2 = Color.blue(backColor);

		// Each channel is a weighted mean using that alpha. For example, 0x80FF0000 over white
		// gives alpha 128, r = 127*255/255 + 128*255/255 = 255, and g = b = 127, so the result is
		// 0xFFFF7F7F.
		int r = ((255 - alpha2) * red2 / 255) + (alpha2 * red1 / 255);
		int g = ((255 - alpha2) * green2 / 255) + (alpha2 * green1 / 255);
		int b = ((255 - alpha2) * blue2 / 255) + (alpha2 * blue1 / 255);
		// The result is always fully opaque, and the background's own alpha is never read.
		return Color.argb(255, r,g,b);
	}

	static public int createColor(int a, int b, int percent) {
		// percent 0 returns a and percent 1 returns b.
		return a * (1 - percent) + b * percent;
	}
}
