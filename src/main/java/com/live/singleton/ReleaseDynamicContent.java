package com.live.singleton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 正在发布的动态/举报的内容. The release screen's cells are rebuilt from it, so the text survives
 * the head view being recreated. The screen clears it when it closes.
 */
public class ReleaseDynamicContent {

    private static ReleaseDynamicContent sInstance;

    private String content;
    private List<File> files = new ArrayList<>();

    private ReleaseDynamicContent() {
    }

    public static synchronized ReleaseDynamicContent getInstance() {
        if (sInstance == null) {
            sInstance = new ReleaseDynamicContent();
        }
        return sInstance;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<File> getFiles() {
        return files;
    }

    /**
     * Drops the text and the files, so the next release starts empty.
     */
    public void clear() {
        content = null;
        files.clear();
    }
}
