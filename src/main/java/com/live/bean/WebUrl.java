/*
 * Holds a single show_url string, returned exactly as set.
 */
package com.live.bean;

public class WebUrl {
    private String show_url;

    public String getShow_url() {
        return show_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }
}
