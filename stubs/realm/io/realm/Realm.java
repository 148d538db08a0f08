/*
 * Stand-in for Realm. Realm is served, but its native library (librealm-jni) can't load on the
 * JVM (Realm.init fails with MissingLibraryException), so this is a small in-memory replacement of
 * the members the app calls: one process-wide store that keeps a copy of each object under its
 * @PrimaryKey value, written in transactions and read with where(..) queries.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    // class -> (primary key -> stored copy), in insertion order
    private static final Map<Class<?>, LinkedHashMap<Object, RealmObject>> STORE = new HashMap<>();
    // one write transaction at a time, as in Realm
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    // the objects written in the open transaction, applied on commit
    private List<RealmObject> mPending;

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
        mPending = new ArrayList<>();
    }

    public void commitTransaction() {
        synchronized (STORE) {
            for (RealmObject object : mPending) {
                LinkedHashMap<Object, RealmObject> table = STORE.get(object.getClass());
                if (table == null) {
                    table = new LinkedHashMap<>();
                    STORE.put(object.getClass(), table);
                }
                table.put(read(primaryKey(object.getClass()), object), object);
            }
        }
        mPending = null;
        WRITE_LOCK.unlock();
    }

    /**
     * Stores a copy of the object, replacing the one with the same primary key. Must run inside
     * a transaction.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (mPending == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        E copy = copy(object);
        mPending.add(copy);
        return copy;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object));
        }
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Ends this instance; a transaction still open is dropped.
     */
    public void close() {
        if (mPending != null) {
            mPending = null;
            WRITE_LOCK.unlock();
        }
    }

    /**
     * Copies of the stored objects of one class, so readers never share them with the store.
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> List<E> stored(Class<E> clazz) {
        List<E> copies = new ArrayList<>();
        synchronized (STORE) {
            LinkedHashMap<Object, RealmObject> table = STORE.get(clazz);
            if (table != null) {
                for (RealmObject object : table.values()) {
                    copies.add(copy((E) object));
                }
            }
        }
        return copies;
    }

    static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class && c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
