/*
 * Reduces a browser user-agent string to a short device tag, and reads an installed package's
 * version code. handleUserAgent decodes the input and tries the Android extractor when "Android"
 * appears. It falls back to the generic cleaner when "Android" is absent or the extractor returns
 * a blank result. Null, blank or undecodable input gives "". getAppVersionCode returns -1 for an
 * empty package name, an unknown package or missing package info.
 */
package com.belnevel.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OSUtil {
  public static String handleUserAgent(String userAgent) {
    if (userAgent == null || userAgent.trim().isEmpty()) {
      return "";
    }
    try {
      // Decodes before matching so percent-encoded spaces and separators match the patterns;
      // malformed escapes throw IllegalArgumentException, which gives "".
      String decoded = URLDecoder.decode(userAgent);
      if (!decoded.contains("Android")) {
        return handleUserAgentDefault(decoded);
      }
      String androidAgent = handleUserAgentAndroid(decoded);
      if (androidAgent == null || androidAgent.trim().isEmpty()) {
        return handleUserAgentDefault(decoded);
      }
      return androidAgent;
    } catch (Exception exception) {
      return "";
    }
  }

  /**
   * Keeps the first parenthesised group, matched lazily; for example "Mozilla/5.0 (iPhone; CPU
   * iPhone OS 14_0 like Mac OS X) Safari" ends as "(iPhone;CPUiPhoneOS14_0likeMacOSX)" once spaces
   * are removed below; without parentheses the whole string is cleaned.
   */
  private static String handleUserAgentDefault(String userAgent) {
    Pattern pattern = Pattern.compile("\\(.*?\\)");
    Matcher matcher = pattern.matcher(userAgent);
    if (matcher.find()) {
      if (matcher.group() != null) {
        userAgent = matcher.group();
      } else {
        userAgent = "";
      }
    }
    userAgent = userAgent.replaceAll(" U;", "");
    userAgent = userAgent.replaceAll("; wv", "");
    // Removes a space followed by a locale token such as " en-us;"; the zh-cn lines below also
    // catch that token when no space precedes it.
    userAgent = userAgent.replaceAll("\\s\\w\\w-\\w\\w;", "");
    // replaceAll takes regexes, so "10.0;" becomes "10;" here and "11.0;" becomes "11;" on the
    // next line.
    userAgent = userAgent.replaceAll("0.0;", "0;");
    userAgent = userAgent.replaceAll("1.0;", "1;");
    userAgent = userAgent.replaceAll("zh-cn;", "");
    userAgent = userAgent.replaceAll("zh-CN;", "");
    userAgent=userAgent.replaceAll(" ","");
    userAgent=userAgent.replaceAll("%20","");
    return userAgent;
  }

  private static String handleUserAgentAndroid(String userAgent) {
    String result = "";
    userAgent = userAgent.replaceAll(" U;", "");
    userAgent = userAgent.replaceAll("; wv", "");
    userAgent = userAgent.replaceAll("\\s\\w\\w-\\w\\w;", "");
    // Takes the text from "Android", a space and a digit up to the first "/"; for example
    // "Mozilla/5.0 (Linux; Android 10; MI 9 Build/QKQ1) ..." gives "Android 10; MI 9 Build/",
    // which splits on ";" into "Android 10" and " MI 9 Build/".
    Pattern pattern = Pattern.compile("Android\\s\\d.*?/");
    Matcher matcher = pattern.matcher(userAgent);
    if (!matcher.find()) {
      return result;
    }
    String androidSection = matcher.group();
    String[] array = androidSection.split(";");
    if (array.length < 1) {
      return result;
    }
    int len = array.length;
    String andro = "";
    String vers = "";
    // Later segments overwrite earlier ones; in the example andro becomes "Android 10" and vers
    // becomes "MI", the first word of "MI 9 Build/", so the result is "Android10MI"; if either
    // part stays empty the result is "" and the caller falls back.
    for (int i = 0; i < len; i++) {
      String segment = array[i];
      if (segment.contains("Android")) {
        Pattern andrp = Pattern.compile("Android\\s\\d+");
        Matcher andrm = andrp.matcher(segment);
        if (andrm.find()) {
          andro = andrm.group();
        }
      } else if (segment.contains("/")) {
        segment = segment.trim();
        String[] version = segment.split(" ");
        vers = version[0];
      }
    }
    if (!andro.trim().isEmpty() && !vers.trim().isEmpty()) {
      result = andro + vers;
      result=result.replaceAll(" ","");
    }
    return result;
  }

  public static int getAppVersionCode(Context context) {
    return getAppVersionCode(AppInstanceUtils.INSTANCE.getPackageName(), context);
  }

  public static int getAppVersionCode(String packageName, Context context) {
    if (TextUtils.isEmpty(packageName)) {
      return -1;
    }

    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
      // -1 stands for every failure, so callers can't tell a missing package from missing info.
      return pi == null ? -1 : pi.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return -1;
  }
}
