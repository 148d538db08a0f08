/*
 * Stand-in for the UTDID string helper (obfuscated name f), which no registry serves in the
 * layout that the first commit's com/ta/utdid2/b/a/c.java was written against. Only what c.java
 * calls.
 */
package com.ta.utdid2.a.a;

public class f
{
    /**
     * True for null and for the empty string.
     */
    public static boolean isEmpty(String str)
    {
        return str == null || str.length() == 0;
    }
}
