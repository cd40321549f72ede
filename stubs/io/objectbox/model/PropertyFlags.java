// Stand-in for ObjectBox 1.x's io.objectbox.model.PropertyFlags: the property flags the generated model names.
package io.objectbox.model;

public final class PropertyFlags {
    public static final int ID = 1;
    public static final int NOT_NULL = 2;
    public static final int INDEXED = 8;
    public static final int NON_PRIMITIVE_TYPE = 64;
}
