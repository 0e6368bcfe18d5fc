/*
 * Keeps the login session and a few user choices in one private SharedPreferences file, using
 * static methods only. String values go through putString, and objects go through putObject and
 * getObject, which convert them with GsonHelper.builderGson(). Every method reaches the store
 * through AppContext.getContext(), so AppContext.onCreate must have run first; before that the
 * context is null and the call throws.
 */
package com.syroto.app.context;

import android.content.Context;
import android.content.SharedPreferences;

import com.syroto.app.model.bean.AppSetting;
import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.User;
import com.syroto.app.network.GsonHelper;

/**
 * Local session store (SharedPreferences "app_cookie"). Objects are kept as JSON; saving null
 * deletes, a missing one reads as null.
 */
public class AppCookie {
    private static final String PREFS_NAME = "app_cookie";

    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_REFRESH_TOKEN = "refreshToken";
    private static final String KEY_USER = "userInfo";
    private static final String KEY_COMPANY = "company";
    private static final String KEY_COMPANY_ID = "companyId";
    private static final String KEY_COMPANY_NAME = "companyName";
    private static final String KEY_APP_SETTING = "appSetting";
    private static final String KEY_LAST_PHONE = "lastPhone";
    private static final String KEY_RONG_TOKEN = "rongToken";
    private static final String KEY_MSG_READ_STATE = "msgReadState";

    /**
     * Looks the preferences up again on each call rather than keeping a reference.
     */
    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs().edit();
        // A null value removes the key, so the matching getter then falls back to its null
        // default.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        // apply returns at once and writes to disk in the background, while a read right after it
        // already sees the new value.
        editor.apply();
    }

    private static void putObject(String key, Object value) {
        putString(key, value == null ? null : GsonHelper.builderGson().toJson(value));
    }

    /**
     * A missing key gives null without calling the converter at all.
     */
    private static <T> T getObject(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        return json == null ? null : GsonHelper.builderGson().fromJson(json, type);
    }

    public static String getAccessToken() {
        return prefs().getString(KEY_ACCESS_TOKEN, null);
    }

    public static void saveAccessToken(String token) {
        putString(KEY_ACCESS_TOKEN, token);
    }

    public static void saveRefreshToken(String token) {
        putString(KEY_REFRESH_TOKEN, token);
    }

    public static User getUserInfo() {
        return getObject(KEY_USER, User.class);
    }

    public static void saveUserInfo(User user) {
        putObject(KEY_USER, user);
    }

    public static Company getCompany() {
        return getObject(KEY_COMPANY, Company.class);
    }

    public static void saveCompany(Company company) {
        putObject(KEY_COMPANY, company);
    }

    /** Makes the pushed company current when none is picked yet (screens read the current one) */
    public static void switchCompany(String companyId) {
        // Only fills a gap: a null or empty id, or a company already stored, leaves everything
        // unchanged. For example, with no company saved, switchCompany("7") stores a company whose
        // only set field is id "7".
        if (companyId != null && !companyId.isEmpty() && getCompany() == null) {
            Company company = new Company();
            company.setId(companyId);
            saveCompany(company);
        }
    }

    public static void deleteCompany() {
        // Removes only the company object; the separate id and name keys written by saveCompanyId
        // stay in place.
        putString(KEY_COMPANY, null);
    }

    public static void saveCompanyId(String companyId, String companyName) {
        // These are two separate edits, each applied on its own, and getCompany never reads these
        // keys.
        putString(KEY_COMPANY_ID, companyId);
        putString(KEY_COMPANY_NAME, companyName);
    }

    public static AppSetting getAppSetting() {
        return getObject(KEY_APP_SETTING, AppSetting.class);
    }

    public static void saveAppSetting(AppSetting setting) {
        putObject(KEY_APP_SETTING, setting);
    }

    public static void saveLastPhone(String phone) {
        putString(KEY_LAST_PHONE, phone);
    }

    public static void saveRongToken(String token) {
        putString(KEY_RONG_TOKEN, token);
    }

    /** 1: unread messages, 0: all read */
    public static void saveMsgReadState(int state) {
        // Stored as an int rather than through putString, so there is no null-means-remove case
        // here.
        prefs().edit().putInt(KEY_MSG_READ_STATE, state).apply();
    }
}
