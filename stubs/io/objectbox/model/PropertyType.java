// Stand-in for ObjectBox 1.x's io.objectbox.model.PropertyType: the property types the generated model names.
package io.objectbox.model;

public final class PropertyType {
    public static final short Bool = 1;
    public static final short Long = 6;
    public static final short String = 9;
}
