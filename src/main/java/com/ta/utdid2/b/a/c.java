/*
 * Mirrors one named preferences file between the app's private SharedPreferences and a copy kept
 * in a directory on external storage. The constructor opens both copies, picks a winner by
 * comparing stored timestamps, overwrites the other copy with the winner's entries, and then
 * stamps "t2" where needed. Callers stage edits on both editors with putString or remove and then
 * call commit() to write them. In the default mode commit() also stamps "t", and it opens the
 * external copy if storage was mounted after construction. getString reads the local copy first
 * and falls back to the external one.
 */
package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.a.a.f;

import java.io.File;
import java.util.Map;

/**
 * Keeps a local SharedPreferences file and a copy on external storage in sync.
 */
public class c
{
    // local preferences and their editor
    private SharedPreferences a_4 = null;
    /**
     * Both editors are created lazily by b_4() and kept for later commits.
     */
    private SharedPreferences.Editor a_7 = null;
    // preferences kept on external storage and their editor
    private b a_6 = null;
    private b.a a_8 = null;
    // name of the preferences file
    private String a = "";
    // directory on external storage
    private String b = "";
    private Context mContext = null;
    /**
     * The external store factory, cached by a(dirName) and reused by commit() to reopen a_6.
     */
    private d a_9 = null;
    // when set, the copies are synced by the "t2" timestamp instead of "t"
    private boolean f_2 = false;
    private boolean c = false;
    // external storage readable / writable
    private boolean d = false;
    private boolean e = false;

    /**
     * Construction reads and reconciles both copies, so it does storage I/O. With a null context
     * there is no local copy and external storage is never opened.
     */
    public c(Context context, String dirName, String spName, boolean preferLocal, boolean localPrimary)
    {
        this.c = preferLocal;
        this.f_2 = localPrimary;
        this.a = spName;
        this.b = dirName;
        this.mContext = context;
        long localTime = 0L;
        if (this.mContext != null)
        {
            this.a_4 = this.mContext.getSharedPreferences(spName, 0);
            localTime = this.a_4.getLong("t", 0L);
        }
        String state = null;
        try
        {
            state = Environment.getExternalStorageState();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // An empty state, including the case where the call threw, leaves both flags false; so
        // does any state other than mounted or mounted_ro.
        if (f.isEmpty(state))
        {
            this.e = false;
            this.d = false;
        }
        else if (state.equals("mounted"))
        {
            this.e = true;
            this.d = true;
        }
        else if (state.equals("mounted_ro"))
        {
            this.d = true;
            this.e = false;
        }
        else
        {
            this.e = false;
            this.d = false;
        }
        long externalTime = 0L;
        // The external copy is opened only when storage is at least readable and there is both a
        // context and a directory name; otherwise externalTime stays 0.
        if ((this.d || this.e) && (this.mContext != null) && (!f.isEmpty(dirName)))
        {
            this.a_9 = a(dirName);
            d store = this.a_9;
            if (store != null)
            {
                try
                {
                    // Any failure while opening or copying is swallowed, leaving the local copy
                    // usable and externalTime at whatever had been read.
                    this.a_6 = store.a(spName, 0);
                    externalTime = this.a_6.getLong("t", 0L);
                    if (!this.f_2)
                    {
                        // In the default mode the larger "t" wins: local 200 against external 100
                        // copies local over external, and a tie also copies local outward. After
                        // each copy the target is reopened so its field reflects what was written.
                        if (localTime > externalTime)
                        {
                            a(this.a_4, this.a_6);
                            this.a_6 = this.a_9.a(spName, 0);
                        }
                        else if (localTime < externalTime)
                        {
                            a(this.a_6, this.a_4);
                            this.a_4 = this.mContext.getSharedPreferences(spName, 0);
                        }
                        else if (localTime == externalTime)
                        {
                            a(this.a_4, this.a_6);
                            this.a_6 = this.a_9.a(spName, 0);
                        }
                    }
                    else
                    {
                        // Here the smaller non-zero "t2" wins: local 100 against external 200
                        // copies local over external. A copy whose "t2" is 0 loses to one that has
                        // a value, and equal values, including both 0, copy local outward.
                        localTime = this.a_4.getLong("t2", 0L);
                        externalTime = this.a_6.getLong("t2", 0L);
                        if ((localTime < externalTime) && (localTime > 0L))
                        {
                            a(this.a_4, this.a_6);
                            this.a_6 = this.a_9.a(spName, 0);
                        }
                        else if ((localTime > externalTime) && (externalTime > 0L))
                        {
                            a(this.a_6, this.a_4);
                            this.a_4 = this.mContext.getSharedPreferences(spName, 0);
                        }
                        else if ((localTime == 0L) && (externalTime > 0L))
                        {
                            a(this.a_6, this.a_4);
                            this.a_4 = this.mContext.getSharedPreferences(spName, 0);
                        }
                        else if ((externalTime == 0L) && (localTime > 0L))
                        {
                            a(this.a_4, this.a_6);
                            this.a_6 = this.a_9.a(spName, 0);
                        }
                        else if (localTime == externalTime)
                        {
                            a(this.a_4, this.a_6);
                            this.a_6 = this.a_9.a(spName, 0);
                        }
                    }
                }
                catch (Exception ignored)
                {
                }
            }
        }
        // In the default mode "t2" is rewritten with the current time on both copies whenever the
        // "t" values differed or were both 0. In "t2" mode it is written only when both read as 0,
        // so an existing "t2" is never moved forward and keeps winning the comparison above.
        if ((localTime != externalTime) || ((localTime == 0L) && (externalTime == 0L)))
        {
            long now = System.currentTimeMillis();
            if (((this.f_2) && (localTime == 0L) && (externalTime == 0L)) || (!this.f_2))
            {
                if (this.a_4 != null)
                {
                    SharedPreferences.Editor editor = this.a_4.edit();
                    editor.putLong("t2", now);
                    editor.commit();
                }
                try
                {
                    if (this.a_6 != null)
                    {
                        b.a editor = this.a_6.a();
                        editor.a("t2", now);
                        editor.commit();
                    }
                }
                catch (Exception ignored)
                {
                }
            }
        }
    }

    /**
     * Builds the external store for dirName, caches it in a_9 and returns it, or returns null when
     * the external root is unavailable.
     */
    private d a(String dirName)
    {
        File dir = a_4(dirName);
        if (dir != null)
        {
            this.a_9 = new d(dir.getAbsolutePath());
            return this.a_9;
        }
        return null;
    }

    /**
     * Resolves dirName under the external storage root and creates any missing directories; for
     * example, root /x and name n give /x/n.
     */
    private File a_4(String dirName)
    {
        File root = Environment.getExternalStorageDirectory();
        if (root != null)
        {
            File dir = new File(String.format("%s%s%s", new Object[] { root.getAbsolutePath(), File.separator, dirName }));
            if (!dir.exists())
                dir.mkdirs();
            return dir;
        }
        return null;
    }

    /**
     * Copies every String, Integer, Long, Float and Boolean entry from the local file into the
     * external one in a single commit. Other value types, such as string sets, are skipped, and
     * nothing happens when either side or the editor is null.
     */
    private void a(SharedPreferences source, b target)
    {
        if ((source == null) || (target == null))
            return;
        b.a editor = target.a();
        if (editor == null)
            return;
        editor.b();
        Map<String, ?> all = source.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet())
        {
            String key = entry.getKey();
            Object value = entry.getValue();
            if ((value instanceof String))
            {
                editor.a(key, (String) value);
            }
            else if ((value instanceof Integer))
            {
                editor.a(key, ((Integer) value).intValue());
            }
            else if ((value instanceof Long))
            {
                editor.a(key, ((Long) value).longValue());
            }
            else if ((value instanceof Float))
            {
                editor.a(key, ((Float) value).floatValue());
            }
            else if ((value instanceof Boolean))
            {
                editor.a(key, ((Boolean) value).booleanValue());
            }
        }
        editor.commit();
    }

    /**
     * The reverse copy into the local file. The target is cleared first, so keys absent from the
     * source are dropped, and only the same five value types are carried over.
     */
    private void a(b source, SharedPreferences target)
    {
        if ((source == null) || (target == null))
            return;
        SharedPreferences.Editor editor = target.edit();
        if (editor == null)
            return;
        editor.clear();
        Map<String, ?> all = source.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet())
        {
            String key = entry.getKey();
            Object value = entry.getValue();
            if ((value instanceof String))
            {
                editor.putString(key, (String) value);
            }
            else if ((value instanceof Integer))
            {
                editor.putInt(key, ((Integer) value).intValue());
            }
            else if ((value instanceof Long))
            {
                editor.putLong(key, ((Long) value).longValue());
            }
            else if ((value instanceof Float))
            {
                editor.putFloat(key, ((Float) value).floatValue());
            }
            else if ((value instanceof Boolean))
            {
                editor.putBoolean(key, ((Boolean) value).booleanValue());
            }
        }
        editor.commit();
    }

    /**
     * Returns a_6.a_4(), or false when there is no external store. When that call returns false,
     * commit() runs first, writing any staged edits and reopening both copies.
     */
    private boolean b()
    {
        if (this.a_6 != null)
        {
            boolean result = this.a_6.a_4();
            if (!result)
                commit();
            return result;
        }
        return false;
    }

    /**
     * Must run before edits are staged. The local editor is created once, but the external editor
     * is created here only if storage was writable at construction. On read-only storage, edits
     * therefore reach only the local file unless commit() later opens the external copy.
     */
    private void b_4()
    {
        if ((this.a_7 == null) && (this.a_4 != null))
            this.a_7 = this.a_4.edit();
        if (this.e)
            if ((this.a_8 == null) && (this.a_6 != null))
                this.a_8 = this.a_6.a();
        b();
    }

    public void putString(String key, String value)
    {
        // "t" is refused because commit() uses it as the change timestamp, and empty keys are
        // ignored. The value is only staged and is written by commit().
        if ((f.isEmpty(key)) || (key.equals("t")))
            return;
        b_4();
        if (this.a_7 != null)
            this.a_7.putString(key, value);
        if (this.a_8 != null)
            this.a_8.a(key, value);
    }

    public void remove(String key)
    {
        // Follows the same key rules as putString; the removal is staged on both editors until
        // commit().
        if ((f.isEmpty(key)) || (key.equals("t")))
            return;
        b_4();
        if (this.a_7 != null)
            this.a_7.remove(key);
        if (this.a_8 != null)
            this.a_8.a(key);
    }

    /**
     * Returns false if either editor fails to commit, otherwise true.
     */
    public boolean commit()
    {
        boolean result = true;
        if (this.a_7 != null)
        {
            long now = System.currentTimeMillis();
            // The default mode stamps "t" on the local copy only, which makes it newer than the
            // external one. For example, local t=500 against external t=300 means the next
            // construction copies local over external.
            if (!this.f_2)
                if (this.a_4 != null)
                    this.a_7.putLong("t", now);
            if (!this.a_7.commit())
                result = false;
        }
        // Reopens the local preferences so later reads see the committed state.
        if ((this.a_4 != null) && (this.mContext != null))
            this.a_4 = this.mContext.getSharedPreferences(this.a, 0);
        String state = null;
        try
        {
            state = Environment.getExternalStorageState();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (!f.isEmpty(state))
        {
            if (state.equals("mounted"))
            {
                // Storage was mounted after construction, so the external copy is opened now. It
                // is seeded from the local copy in the default mode, or the local copy is seeded
                // from it in "t2" mode. a_8 was null, so there were no staged external edits to
                // lose.
                if (this.a_6 == null)
                {
                    d store = a(this.b);
                    if (store != null)
                    {
                        this.a_6 = store.a(this.a, 0);
                        if (!this.f_2)
                            a(this.a_4, this.a_6);
                        else
                            a(this.a_6, this.a_4);
                        this.a_8 = this.a_6.a();
                    }
                }
                else if ((this.a_8 != null) && (!this.a_8.commit()))
                {
                    result = false;
                }
            }
            // Reopens the external copy from the cached factory so that reads reflect what was
            // just written; a failure keeps the previous object.
            if ((state.equals("mounted")) || ((state.equals("mounted_ro")) && (this.a_6 != null)))
            {
                try
                {
                    if (this.a_9 != null)
                        this.a_6 = this.a_9.a(this.a, 0);
                }
                catch (Exception ignored)
                {
                }
            }
        }
        return result;
    }

    /**
     * The local value wins unless it is missing or empty, in which case the external copy is
     * asked. An empty string means neither copy has the key, and b() may trigger a commit before
     * the read.
     */
    public String getString(String key)
    {
        b();
        if (this.a_4 != null)
        {
            String value = this.a_4.getString(key, "");
            if (!f.isEmpty(value))
                return value;
        }
        if (this.a_6 != null)
            return this.a_6.getString(key, "");
        return "";
    }
}
