// Stand-in for ObjectBox 1.x's io.objectbox.annotation.apihint.Internal: marks generated internals.
package io.objectbox.annotation.apihint;

public @interface Internal {
}
