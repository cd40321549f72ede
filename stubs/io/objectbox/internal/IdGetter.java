// Stand-in for ObjectBox 1.x's io.objectbox.internal.IdGetter: reads an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
