// Stand-in for ObjectBox 1.x's io.objectbox.annotation.Entity: marks a stored class.
package io.objectbox.annotation;

public @interface Entity {
}
