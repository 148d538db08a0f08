/*
 * Stand-in for Realm's RealmQuery. Realm is served, but its native library (librealm-jni) can't
 * load on the JVM, so the project uses a small in-memory replacement (io.realm.Realm): a query
 * over the stored objects of one class, filtered by field values read by reflection.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> mClass;
    private final List<Field> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        mClass = clazz;
    }

    /**
     * Keeps the objects whose field fieldName equals value.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        mFields.add(Realm.findField(mClass, fieldName));
        mValues.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : Realm.stored(mClass)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        return new RealmResults<>(found);
    }

    /**
     * The first object stored that matches, or null.
     */
    public E findFirst() {
        for (E object : Realm.stored(mClass)) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    private boolean matches(E object) {
        for (int i = 0; i < mFields.size(); i++) {
            Object value = Realm.read(mFields.get(i), object);
            Object wanted = mValues.get(i);
            if (wanted == null ? value != null : !wanted.equals(value)) {
                return false;
            }
        }
        return true;
    }
}
