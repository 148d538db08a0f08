/*
 * Stand-in for the UTDID key-value store (obfuscated name b, with its editor b.a), which no
 * registry serves in the layout that the first commit's com/ta/utdid2/b/a/c.java was written
 * against. It behaves like SharedPreferences as c.java uses it: typed values kept in one file,
 * read when the store is opened (d.a) and rewritten whole when an editor commits.
 */
package com.ta.utdid2.b.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class b
{
    // Each value is written with a one-letter type prefix: s, i, l, f or z.
    private final File mFile;
    private final Map<String, Object> mValues = new HashMap<String, Object>();

    b(File file)
    {
        this.mFile = file;
        if (file.exists())
        {
            Properties props = new Properties();
            InputStream in = null;
            try
            {
                in = new FileInputStream(file);
                props.load(in);
            }
            catch (IOException ignored)
            {
            }
            finally
            {
                close(in);
            }
            for (String key : props.stringPropertyNames())
            {
                String raw = props.getProperty(key);
                Object value = decode(raw);
                if (value != null)
                    this.mValues.put(key, value);
            }
        }
    }

    public long getLong(String key, long defValue)
    {
        synchronized (this)
        {
            Object value = this.mValues.get(key);
            return value instanceof Long ? ((Long) value).longValue() : defValue;
        }
    }

    public String getString(String key, String defValue)
    {
        synchronized (this)
        {
            Object value = this.mValues.get(key);
            return value instanceof String ? (String) value : defValue;
        }
    }

    /**
     * A copy of every entry.
     */
    public Map<String, ?> getAll()
    {
        synchronized (this)
        {
            return new HashMap<String, Object>(this.mValues);
        }
    }

    /**
     * A new editor; its changes reach the store and its file on commit.
     */
    public a a()
    {
        return new a();
    }

    /**
     * Whether the store's file is in place. c.java commits its pending changes when it is not,
     * which writes the file again.
     */
    public boolean a_4()
    {
        return this.mFile.exists();
    }

    private boolean write()
    {
        Properties props = new Properties();
        for (Map.Entry<String, Object> entry : this.mValues.entrySet())
            props.setProperty(entry.getKey(), encode(entry.getValue()));
        File dir = this.mFile.getParentFile();
        if (dir != null && !dir.exists())
            dir.mkdirs();
        OutputStream out = null;
        try
        {
            out = new FileOutputStream(this.mFile);
            props.store(out, null);
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
        finally
        {
            close(out);
        }
    }

    private static String encode(Object value)
    {
        if (value instanceof Integer)
            return "i" + value;
        if (value instanceof Long)
            return "l" + value;
        if (value instanceof Float)
            return "f" + value;
        if (value instanceof Boolean)
            return "z" + value;
        return "s" + value;
    }

    private static Object decode(String raw)
    {
        if (raw == null || raw.length() == 0)
            return null;
        String text = raw.substring(1);
        try
        {
            switch (raw.charAt(0))
            {
                case 's':
                    return text;
                case 'i':
                    return Integer.valueOf(text);
                case 'l':
                    return Long.valueOf(text);
                case 'f':
                    return Float.valueOf(text);
                case 'z':
                    return Boolean.valueOf(text);
                default:
                    return null;
            }
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    private static void close(java.io.Closeable c)
    {
        if (c == null)
            return;
        try
        {
            c.close();
        }
        catch (IOException ignored)
        {
        }
    }

    /**
     * Editor of the store: puts and removes are buffered, and commit applies them (after a
     * clear, if one was asked for) and writes the file.
     */
    public class a
    {
        private final Map<String, Object> mPending = new HashMap<String, Object>();
        // a removal is kept as the editor itself, since a store holds no such value
        private final Object mRemoved = this;
        private boolean mClear = false;

        public a a(String key, String value)
        {
            return put(key, value);
        }

        public a a(String key, int value)
        {
            return put(key, Integer.valueOf(value));
        }

        public a a(String key, long value)
        {
            return put(key, Long.valueOf(value));
        }

        public a a(String key, float value)
        {
            return put(key, Float.valueOf(value));
        }

        public a a(String key, boolean value)
        {
            return put(key, Boolean.valueOf(value));
        }

        /**
         * Removes key on commit.
         */
        public a a(String key)
        {
            return put(key, this.mRemoved);
        }

        /**
         * Clears the store on commit, before this editor's own changes are applied.
         */
        public a b()
        {
            synchronized (this)
            {
                this.mClear = true;
                return this;
            }
        }

        public boolean commit()
        {
            synchronized (b.this)
            {
                synchronized (this)
                {
                    if (this.mClear)
                        b.this.mValues.clear();
                    for (Map.Entry<String, Object> entry : this.mPending.entrySet())
                    {
                        // a null string removes the key, as with SharedPreferences
                        if (entry.getValue() == this.mRemoved || entry.getValue() == null)
                            b.this.mValues.remove(entry.getKey());
                        else
                            b.this.mValues.put(entry.getKey(), entry.getValue());
                    }
                    this.mPending.clear();
                    this.mClear = false;
                }
                return b.this.write();
            }
        }

        private a put(String key, Object value)
        {
            synchronized (this)
            {
                this.mPending.put(key, value);
                return this;
            }
        }
    }
}
