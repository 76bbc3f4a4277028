/*
 * Builds image URLs for country icons, country images and group-area images. Each one prefers a
 * prefix from the config map held by UserDataManager and otherwise uses a base host chosen by
 * whether MAINSERVICE names the release host. getUrlConfig fetches RemoteConfig.json from that
 * host and flattens it with getImageConfigFromJson. If the fetch gives no banner entries, it falls
 * back first to a cached copy and then to a bundled raw resource. It may then add generated
 * per-language banner entries. The class also maps continent names to bundled drawables and the
 * user's locale to an underscore-separated language code.
 */
package com.lanrotor.glocalme.imageloader;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lanrotor.glocalme.AppConfigConstants;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ResUtil;
import com.lanrotor.glocalme.model.beans.BannerUrlBean;
import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.model.util.LocalLanguageManager;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.FileUtil;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class RegionImageUtils {

  private static final String UKELINK_BASE_IMAGE_URL_OFFICIAL = "https://images-release.example/app";
  private static final String UKELINK_BASE_IMAGE_URL_TEST = "https://images-test.example/app";

  private static String UKELINK_ICON_FOR_COUNTRY_URL = "/ImageLibrary/Android/iconsForCountry/";
  private static String UKELINK_IMAGE_FOR_COUNTRY_URL = "/ImageLibrary/Android/imagesForCountry/";
  private static String UKELINK_IMAGE_FOR_GROUP_URL = "/ImageLibrary/Android/imagesForGroupArea/";

  /**
   * Host for every fallback image URL and for RemoteConfig.json, switched by isInReleaseMode.
   */
  public static String getBaseImageUrl() {
    if (isInReleaseMode()) {
      return UKELINK_BASE_IMAGE_URL_OFFICIAL;
    } else {
      return UKELINK_BASE_IMAGE_URL_TEST;
    }
  }


  /**
   * A non-empty iconForCountry prefix from the stored config wins over the built-in path, and the
   * region is upper-cased in both cases: prefix "P/" with "us" gives "P/US.png". That branch does
   * not test the region, so an empty region yields only the prefix plus .png.
   */
  public static String getRegionSmallIcon(String region) {
    HashMap<String, String> urlConfig = UserDataManager.getInstance().getImageConfig();
    if (urlConfig != null) {
      String prefix = urlConfig.get("iconForCountry");
      if (!TextUtils.isEmpty(prefix)) {
        return prefix + region.toUpperCase() + ".png";
      }
    }
    // Fallback joins the base host, the icon path and the upper-cased region; an empty or null
    // region returns an empty string.
    if (!TextUtils.isEmpty(region)) {
      return getBaseImageUrl() + UKELINK_ICON_FOR_COUNTRY_URL + region.toUpperCase() + ".png";
    }
    return "";
  }

  /**
   * Same precedence as getRegionSmallIcon, using the imageForCountry prefix and a .jpg extension.
   */
  public static String getRegionBigImage(String region) {
    HashMap<String, String> urlConfig = UserDataManager.getInstance().getImageConfig();
    if (urlConfig != null) {
      String prefix = urlConfig.get("imageForCountry");
      if (!TextUtils.isEmpty(prefix)) {
        return prefix + region.toUpperCase() + ".jpg";
      }
    }

    if (!TextUtils.isEmpty(region)) {
      return getBaseImageUrl() + UKELINK_IMAGE_FOR_COUNTRY_URL + region.toUpperCase() + ".jpg";
    }
    return "";
  }

  /**
   * The two branches shape the name differently: the config prefix gets it upper-cased, while the
   * fallback gets it trimmed with its case kept. With prefix "P/", "Asia" gives "P/ASIA.png";
   * without config it gives base host plus group path plus "Asia.png".
   */
  public static String getGroupAreaBigImage(String areaName) {
    HashMap<String, String> urlConfig = UserDataManager.getInstance().getImageConfig();
    if (urlConfig != null) {
      String prefix = urlConfig.get("imageForGroupArea");
      if (!TextUtils.isEmpty(prefix)) {
        return prefix + areaName.toUpperCase() + ".png";
      }
    }

    if (!TextUtils.isEmpty(areaName)) {
      return getBaseImageUrl() + UKELINK_IMAGE_FOR_GROUP_URL + areaName.trim() + ".png";
    }
    return "";
  }

  /**
   * Maps seven continent names, compared ignoring case, to bundled mipmaps; an empty, null or
   * unlisted name gets the default big region image.
   */
  public static int getLocalGroupAreaBigImage(String areaName) {

    if (!TextUtils.isEmpty(areaName)) {
      if ("Asia".equalsIgnoreCase(areaName)) {
        return R.mipmap.icon_continent_asia;
      } else if ("European".equalsIgnoreCase(areaName)) {
        return R.mipmap.icon_continent_europe;
      } else if ("Africa".equalsIgnoreCase(areaName)) {
        return R.mipmap.icon_continent_africa;
      } else if ("Oceania".equalsIgnoreCase(areaName)) {
        return R.mipmap.icon_continent_australia;
      } else if ("Antarctica".equalsIgnoreCase(areaName)) {
        return R.mipmap.icon_continent_antarctica;
      } else if ("SouthAmerica".equalsIgnoreCase(areaName)) {
        return R.mipmap.icon_continent_south_america;
      } else if ("NorthAmerica".equalsIgnoreCase(areaName)) {
        return R.mipmap.icon_continent_north_america;
      }

    }
    return R.mipmap.icon_region_big_defaut;
  }

  /**
   * Release mode depends only on whether MAINSERVICE contains the release host name, ignoring
   * case.
   */
  public static boolean isInReleaseMode() {
    if (StringUtils.containsIgnoreCase(AppConfigConstants.MAINSERVICE, "saas.release-service.example")) {
      return true;
    }
    return false;
  }


  /**
   * Flattens the remote config into one string map: version, then the AndroidUrl of each of the
   * three imageSource entries, then every bannerSource entry under its own key. isInReleaseMode
   * decides whether releaseSource or debugSource is read. A banner key equal to an earlier key
   * overwrites that entry.
   */
  public static HashMap<String, String> getImageConfigFromJson(String json) {
    boolean isRelease = isInReleaseMode();
    HashMap<String, String> result = new HashMap();
    try {
      JSONObject jsonObject = new JSONObject(json);

      String version = jsonObject.getString("version");
      result.put("version", version);

      JSONObject source = null;
      if (isRelease) {
        source = jsonObject.getJSONObject("releaseSource");
      } else {
        source = jsonObject.getJSONObject("debugSource");
      }

      //icon、图片、banner
      JSONObject imageSource = source.getJSONObject("imageSource");
      JSONObject jsonObject1 = imageSource.getJSONObject("iconForCountry");
      String iconForCountry = jsonObject1.getString("AndroidUrl");
      String imageForCountry = imageSource.getJSONObject("imageForCountry")
          .getString("AndroidUrl");
      String imageForGroupArea = imageSource.getJSONObject("imageForGroupArea")
          .getString("AndroidUrl");

      result.put("iconForCountry", iconForCountry);
      result.put("imageForCountry", imageForCountry);
      result.put("imageForGroupArea", imageForGroupArea);

      JSONObject bannerSource = source.getJSONObject("bannerSource");

      Iterator<String> keys = bannerSource.keys();

      while (keys.hasNext()) {
        String key = keys.next();
        String pre = bannerSource.getString(key);
        result.put(key, pre);
      }

    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return result;
  }

  /**
   * Each subscription starts its own request on a new OkHttpClient. The value is emitted from
   * OkHttp's callback thread, so map runs on that thread unless the subscriber schedules
   * otherwise.
   */
  public static Observable<HashMap<String, String>> getUrlConfig(final Context context) {
    return Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
        OkHttpClient client = new OkHttpClient();

        String url = getBaseImageUrl() + "/RemoteConfig.json";

        client.newCall(new Request.Builder().url(url).build())
            .enqueue(new Callback() {
              @Override
              public void onFailure(Call call, IOException e) {
                // A network failure emits an empty string; map treats that as a failed fetch and
                // replaces it from the cache or the bundled copy.
                emitter.onNext("");
              }

              @Override
              public void onResponse(Call call, Response response) throws IOException {
                LogUtil.d("onResponse");
                // This runs for any HTTP status, so an error body is emitted too; if it does not
                // parse, map falls back just as for a failure.
                emitter.onNext(response.body().string());
              }
            });
      }
    }).map(new Function<String, HashMap<String, String>>() {
      @Override
      public HashMap<String, String> apply(String json) throws Exception {

        HashMap<String, String> imageConfig = null;
        if (!TextUtils.isEmpty(json)) {
          imageConfig = RegionImageUtils.getImageConfigFromJson(json);
        }

        // Four entries are the version plus the three image prefixes, so a size above four means
        // at least one banner entry was parsed. Only such a config is saved.
        if (imageConfig != null && imageConfig.size() > 4) {
          FileUtil.saveFile(json, "remoteConfig/remoteConfig.json");
        } else {
          // Otherwise the last saved copy under the cache directory is parsed instead.
          String cacheJson = FileUtil
              .readFileToString(context.getCacheDir() + "/remoteConfig/remoteConfig.json");
          imageConfig = RegionImageUtils.getImageConfigFromJson(cacheJson);
        }

        // The bundled raw config is the last resort. If it fails to parse, null flows on into
        // applyLocalBanners.
        if (imageConfig == null || imageConfig.size() <= 4) {
          String rawJson = ResUtil.rawRead(context, R.raw.remoteconfig);
          imageConfig = RegionImageUtils.getImageConfigFromJson(rawJson);
        }

        // Runs on whichever map was chosen; applyLocalBanners skips a null or empty map.
        RegionImageUtils.applyLocalBanners(imageConfig);
        return imageConfig;
      }
    });
  }

  /**
   * Chooses by the locale's country alone, not its language, using the user locale first and the
   * device default if that is null. A locale with country HK gives zh-TW and returns zh_TW; any
   * unlisted country returns en_US. The results match type names used by createLocalJson.
   */
  public static String getLangTypeWith_() {
    Locale locale = LocalLanguageManager.getUserLocale(ContextKeeper.getAppCtx());
    if (locale == null) {
      locale = Locale.getDefault();
    }
    String country = locale.getCountry();
    String languageStr = "en-US";

    if ("CN".equalsIgnoreCase(country)) {
      languageStr = "zh-CN";
    } else if ("TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country)) {
      languageStr = "zh-TW";
    } else if ("AE".equalsIgnoreCase(country)) {
      languageStr = "ar-AE";
    } else if ("JP".equalsIgnoreCase(country)) {
      languageStr = "ja-JP";
    } else if ("DE".equalsIgnoreCase(country)) {
      languageStr = "de-DE";
    } else if ("FR".equalsIgnoreCase(country)) {
      languageStr = "fr-FR";
    } else if ("KR".equalsIgnoreCase(country)) {
      languageStr = "ko-KR";
    } else {
      languageStr = "en-US";
    }

    LogUtil.d("languageStr=" + languageStr);
    return languageStr.replace("-", "_");
  }

  /**
   * Generates local banners only when default_banner parses to exactly one entry whose link equals
   * the fixed home-page URL, ignoring case. A parse error is printed and leaves the map unchanged.
   */
  private static void applyLocalBanners(HashMap<String, String> imageConfig) {
    if (imageConfig != null && imageConfig.size() > 0) {
      String defaultBanner = imageConfig.get("default_banner");
      try {
        List<BannerUrlBean> bannerUrlBeans = JSON
            .parseArray(defaultBanner, BannerUrlBean.class);
        if (bannerUrlBeans != null && bannerUrlBeans.size() == 1 && "https://www.vendor-home.example"
            .equalsIgnoreCase(bannerUrlBeans.get(0).getLinkUrl())) {
          createLocalJson(imageConfig);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * For each of eight type names, builds a two-banner list whose images point to bundled drawables
   * and whose links depend on the type. It stores that list's JSON under "<type>_banner",
   * replacing any remote entry with that key, default_banner included.
   */
  private static void createLocalJson(HashMap<String, String> imageConfig) {
    String[] typeArray = {"zh_CN", "zh_TW", "en_US", "ja_JP", "de_DE", "fr_FR", "ko_KR", "default"};

    // An android.resource URI built from the package name and a resource id lets a URL-based image
    // loader read a bundled drawable. The same URI fills both the Android and iOS fields.
    String smallImage1Url = Uri.parse(
        "android.resource://" + ContextKeeper.getAppCtx().getPackageName() + "/" + R.drawable.banner_img_default)
        .toString();

    String largeImage2Url = Uri.parse(
        "android.resource://" + ContextKeeper.getAppCtx().getPackageName() + "/" + R.drawable.banner_2_img_default)
        .toString();

    String attachUrl = null;
    for (String type : typeArray) {

      List<BannerUrlBean> bannerUrlBeans = new ArrayList<>();

      BannerUrlBean bannerUrlBean1 = new BannerUrlBean();
      bannerUrlBean1.setAndroidUrl(smallImage1Url);
      bannerUrlBean1.setIOSUrl(smallImage1Url);

      BannerUrlBean bannerUrlBean2 = new BannerUrlBean();
      bannerUrlBean2.setAndroidUrl(largeImage2Url);
      bannerUrlBean2.setIOSUrl(largeImage2Url);

      // "default" matches no case label, so it takes the default branch. Every branch sets the
      // first banner's link before the second's, reusing the shared attachUrl.
      switch (type) {
        case "zh_CN":
          attachUrl = "https://www.vendor-home.example/?lang=zh-CN&giso=HK";
          bannerUrlBean1.setLinkUrl(attachUrl);

          attachUrl =
              "https://detail.tmall.com/item.htm?spm=a220m.1000858.1000725.5.54596672tP0Ibd&id=558802961792&skuId=3562562104212&user_id=2248273128&cat_id=2&is_b=1&rn=3069ed56fe585fe";
          bannerUrlBean2.setLinkUrl(attachUrl);
          break;
        case "zh_TW":
          attachUrl = "https://www.vendor-home.example/?lang=zh-TW&giso=HK";
          bannerUrlBean1.setLinkUrl(attachUrl);

          attachUrl =
              "https://www.amazon.com/GlocalMe-Hotspot-Upgraded-Worldwide-International/dp/B072KKF37M/ref=sr_1_1_sspa?ie=UTF8&qid=1545272072&sr=8-1-spons&keywords=glocalme&psc=1";
          bannerUrlBean2.setLinkUrl(attachUrl);
          break;
        case "en_US":
          attachUrl = "https://www.vendor-home.example/?lang=en-US&giso=HK";
          bannerUrlBean1.setLinkUrl(attachUrl);

          attachUrl =
              "https://www.amazon.com/dp/B072KKF37M?aaxitk=mOogSNN92Xr0iGivG-tiBQ&th=1";
          bannerUrlBean2.setLinkUrl(attachUrl);
          break;
        case "ja_JP":
          attachUrl = "https://www.vendor-home.example/?lang=en-US&giso=HK";
          bannerUrlBean1.setLinkUrl(attachUrl);

          attachUrl =
              "https://www.amazon.co.jp/GlocalMe-%E3%82%B0%E3%83%AD%E3%83%BC%E3%83%90%E3%83%AB%E5%AF%BE%E5%BF%9C-";
          bannerUrlBean2.setLinkUrl(attachUrl);
          break;
        case "de_DE":
          attachUrl = "https://www.vendor-home.example/?lang=en-US&giso=HK";
          bannerUrlBean1.setLinkUrl(attachUrl);

          attachUrl =
              "https://www.amazon.de/dp/B072N5B79R";
          bannerUrlBean2.setLinkUrl(attachUrl);
          break;
        case "fr_FR":
          attachUrl = "https://www.vendor-home.example/?lang=en-US&giso=HK";
          bannerUrlBean1.setLinkUrl(attachUrl);

          attachUrl =
              "https://www.amazon.fr/dp/B072N5B79R/ref=twister_B01JDKFQJC?_encoding=UTF8&psc=1";
          bannerUrlBean2.setLinkUrl(attachUrl);
          break;
        case "ko_KR":
          attachUrl = "https://www.vendor-home.example/?lang=en-US&giso=HK";
          bannerUrlBean1.setLinkUrl(attachUrl);

          attachUrl =
              "http://www.11st.co.kr/product/SellerProductDetail.tmall?method=getSellerProductDetail&prdNo=2012461629&trTypeCd=20&trCtgrNo=585021&lCtgrNo=8286&mCtgrNo=1020764";
          bannerUrlBean2.setLinkUrl(attachUrl);
          break;
        default:
          attachUrl = "https://www.vendor-home.example/?lang=en-US&giso=HK";
          bannerUrlBean1.setLinkUrl(attachUrl);

          attachUrl =
              "https://www.amazon.com/dp/B072KKF37M?aaxitk=mOogSNN92Xr0iGivG-tiBQ&th=1";
          bannerUrlBean2.setLinkUrl(attachUrl);
          break;
      }

      bannerUrlBeans.add(bannerUrlBean1);
      bannerUrlBeans.add(bannerUrlBean2);

      Gson gson = new Gson();

      imageConfig.put(type + "_banner", gson.toJson(bannerUrlBeans));
    }
  }

}
