/*
 * Stand-in for the UTDID store opener (obfuscated name d), which no registry serves in the layout
 * that the first commit's com/ta/utdid2/b/a/c.java was written against: it opens the key-value
 * files (b) kept in one directory, the way Context.getSharedPreferences opens preference files.
 */
package com.ta.utdid2.b.a;

import java.io.File;

public class d
{
    private final File mDir;

    /**
     * @param dirPath directory that holds the store files
     */
    public d(String dirPath)
    {
        this.mDir = new File(dirPath);
    }

    /**
     * Opens the store called name, reading its file afresh, so a store opened again sees what
     * was committed through another one. The mode is accepted like getSharedPreferences' mode;
     * every store is private to the app.
     */
    public b a(String name, int mode)
    {
        return new b(new File(this.mDir, name + ".prop"));
    }
}
