/*
 * Plain mutable holder for an update's download URL, description and integer version; the fields
 * stay null or 0 until a setter runs, and the tests read them back from RWSClient.getUpdateInfo.
 */
package com.cs.shared.wsclient;

/**
 * Updateinformation aus RWSClient.getUpdateInfo.
 */
public class UpdateInfo {

    private String url;
    private String desc;
    private int version;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
