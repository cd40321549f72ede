// Stand-in for ObjectBox 1.x's io.objectbox.annotation.Id: marks the id field.
package io.objectbox.annotation;

public @interface Id {
}
