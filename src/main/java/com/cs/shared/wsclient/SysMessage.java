/*
 * Plain mutable holder for one system message's numeric id, text, link and caption, filled through
 * setters; the strings stay null and the id 0 until set, and RWSClientTest reads all four back
 * from RWSClient.getSysMessages.
 */
package com.cs.shared.wsclient;

/**
 * Systemnachricht aus RWSClient.getSysMessages.
 */
public class SysMessage {

    private int id;
    private String message;
    private String link;
    private String caption;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
