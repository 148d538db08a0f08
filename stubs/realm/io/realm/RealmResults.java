/*
 * Stand-in for Realm's RealmResults. Realm is served, but its native library (librealm-jni) can't
 * load on the JVM, so the project uses a small in-memory replacement (io.realm.Realm): the objects
 * a query found, as a list of copies taken when it ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> mItems;

    RealmResults(List<E> items) {
        mItems = items;
    }

    @Override
    public E get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }
}
