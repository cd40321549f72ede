// Stand-in for ObjectBox 1.x's io.objectbox.annotation.Index: marks an indexed field.
package io.objectbox.annotation;

public @interface Index {
}
