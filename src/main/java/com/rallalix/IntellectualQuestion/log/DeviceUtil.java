package com.rallalix.IntellectualQuestion.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.rallalix.puzzlezhentan.R;

import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * Device facts (id, version, channel), size helpers and the server URLs built from the string
 * resources base_url, count_url, check_in_base_url and statistic_url.
 */
public class DeviceUtil {

    /** base_url?lastid=N&type=KEY&udid=ID: the page of questions after question id N. */
    public static String buildLastQuestionUrl(Context context, int lastId, String type) {
        // Only the type is encoded, because lastId is a number and the device id is lower-case
        // hex, so both go in as they are.
        return context.getString(R.string.base_url) + "?lastid=" + lastId + "&type=" + encode(type)
                + "&udid=" + getDeviceId(context);
    }

    /** count_url?type=TYPE: the JSON {"puzzleCount":n}. */
    public static String buildCountUrl(Context context, String type) {
        return context.getString(R.string.count_url) + "?type=" + encode(type);
    }

    /** check_in_base_url?udid=ID&userid=U&timestamp=T: the daily check-in XML. */
    public static String buildCheckInUrl(Context context, String timeStamp, String userId) {
        return context.getString(R.string.check_in_base_url) + "?udid=" + getDeviceId(context)
                + "&userid=" + encode(userId) + "&timestamp=" + encode(timeStamp);
    }

    /** statistic_url?id=Q&type=EVENT&udid=ID&userid=U: one answer/share/favorite event. */
    public static String buildAnswerStatUrl(Context context, int id, EventType type, String userId) {
        // An enum name is a plain identifier, so type needs no encoding.
        return context.getString(R.string.statistic_url) + "?id=" + id + "&type=" + type.name() + "&udid="
                + getDeviceId(context) + "&userid=" + encode(userId);
    }

    /**
     * A null value becomes an empty parameter rather than the text "null". An encoding failure
     * also yields "".
     */
    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** Lower-case hex MD5 of data; also names cached image files. */
    public static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes at two digits, so the result is always 32
                // characters. For example, byte -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Callers get "" instead of an exception, so a file name or id built from it may be
            // empty.
            return "";
        }
    }

    /** MD5 of the Android id, so the raw id never leaves the device. */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // String.valueOf turns a missing id into "null", which is then hashed like any other id.
        return md5Hex(String.valueOf(androidId).getBytes());
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The manifest meta-data UMENG_CHANNEL, or "" when absent. */
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest. At density 1.5, 3dp is 4.5, and adding 0.5
        // gives 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Sets the list's height to the sum of its rows, so it shows in full inside a ScrollView. */
    public static void setListViewHeightByChildren(Context context, ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Rows wrap at the list's width once it is laid out; before that they are measured unbounded.
        int widthSpec = listView.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY) : 0;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // A height spec of 0 is UNSPECIFIED, so each row reports its full natural height.
            item.measure(widthSpec, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. Four rows of 50px with a 2px divider give 200 + 2×3 =
        // 206.
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
