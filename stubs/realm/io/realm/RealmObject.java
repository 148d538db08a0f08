/*
 * Stand-in for Realm's RealmObject. Realm is served, but its native library (librealm-jni) can't
 * load on the JVM, so the project uses a small in-memory replacement (io.realm.Realm): a model
 * class extends this and marks its key field with @PrimaryKey.
 */
package io.realm;

public abstract class RealmObject {
}
