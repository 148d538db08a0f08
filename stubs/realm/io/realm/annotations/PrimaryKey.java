/*
 * Stand-in for Realm's @PrimaryKey. Realm is served, but its native library (librealm-jni) can't
 * load on the JVM, so the project uses a small in-memory replacement (io.realm.Realm): this marks
 * the field that identifies an object there, read by reflection.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
