/*
 * Carries the settings of one app update (version strings, download URL and target folder, size,
 * notes, update type, display options and refresh times) and is passed whole to DownloadService,
 * which builds the download folder from its path and version fields. Fields are boxed, so an unset
 * value is null, and most getters turn that null into an empty string, zero or false so that
 * callers never receive null from them. Only getType and getmProgressbar return the stored value
 * unchanged.
 */
package com.example.app_update.common;

import java.io.Serializable;

import androidx.annotation.DrawableRes;
import com.example.app_update.view.NumberProgressBar;

public class AppUpdateBean implements Serializable {
    private String version;
    private String versionCode;
    private String apkSize;
    private String url;
    /**
     * Base folder for the download. DownloadService appends version and versionCode to it.
     */
    private String path;
    private UpdateType type;
    private String notes;
    /**
     * Kept as given. getmProgressbar returns null until setmProgressbar is called.
     */
    private NumberProgressBar mProgressbar;
    /**
     * 默认为false
     */
    private Boolean wifi;
    /**
     * Both times read back as 0 while unset.
     */
    private Long refreshTime;
    private Long lastRefreshTime;
    private Integer themeColor;
    /**
     * Drawable resource id. getTopPic returns 0 while it is unset.
     */
    @DrawableRes
    private Integer topPic;
    private String title;

    public String getApkSize() {
        return apkSize == null ? "" : apkSize;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime == null ? 0 : lastRefreshTime;
    }

    public String getNotes() {
        return notes == null ? "" : notes;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public long getRefreshTime() {
        return refreshTime == null ? 0 : refreshTime;
    }

    public int getThemeColor() {
        return themeColor == null ? 0 : themeColor;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getTopPic() {
        return topPic == null ? 0 : topPic;
    }

    /**
     * Unlike the other getters this has no default, so callers must check for null before using
     * the result.
     */
    public UpdateType getType() {
        return type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public String getVersionCode() {
        return versionCode == null ? "" : versionCode;
    }

    public NumberProgressBar getmProgressbar() {
        return mProgressbar;
    }

    public boolean isWifi() {
        return wifi == null ? false : wifi;
    }

    /**
     * The numeric and flag setters take primitives, so once a value is set it can no longer become
     * null, and its getter's default no longer applies.
     */
    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopPic(int topPic) {
        this.topPic = topPic;
    }

    public void setType(UpdateType type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public void setmProgressbar(NumberProgressBar mProgressbar) {
        this.mProgressbar = mProgressbar;
    }
}
