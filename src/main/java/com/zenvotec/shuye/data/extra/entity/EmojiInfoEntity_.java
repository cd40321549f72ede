/*
 * Describes EmojiInfoEntity to ObjectBox: the entity name, id, class, cursor factory and three
 * Property constants. The Property constants also serve as handles for building queries. Every
 * getter returns one of these static constants, so all callers share the same instances.
 * EmojiInfoEntityCursor reads each property's id from here and uses the nested id getter, so a
 * change to a Property here changes what the cursor writes.
 */
package com.zenvotec.shuye.data.extra.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 属性用于查询构建。
 */
public final class EmojiInfoEntity_ implements EntityInfo<EmojiInfoEntity> {

    /**
     * The id property uses a nullable Long and is flagged as the id, so an unsaved entity can hold
     * null.
     */
    public static final Property id = new Property(0, 1, Long.class, "id", true, "id");

    /**
     * The second argument is the id the cursor reads through name.id, which is 2 here. It travels
     * with the name string into the store.
     */
    public final static Property name = new Property(1, 2, String.class, "name");

    /**
     * The cursor reads this property's id through emoji.id, which is 4 here, and uses it to tag
     * the emoji string.
     */
    public final static Property emoji = new Property(2, 4, String.class, "emoji");

    /**
     * The entries are listed in the same order as the first constructor argument, 0 to 2.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            emoji
    };

    public final static Property __ID_PROPERTY = id;
    public final static EmojiInfoEntity_ __INSTANCE = new EmojiInfoEntity_();

    public final static String __ENTITY_NAME = "EmojiInfoEntity";
    public final static int __ENTITY_ID = 4;
    public final static Class<EmojiInfoEntity> __ENTITY_CLASS = EmojiInfoEntity.class;
    public final static String __DB_NAME = "EmojiInfoEntity";
    public final static CursorFactory<EmojiInfoEntity> __CURSOR_FACTORY = new EmojiInfoEntityCursor.Factory();

    /**
     * This single instance is shared with EmojiInfoEntityCursor, which keeps its own reference as
     * ID_GETTER.
     */
    @Internal
    final static EmojiInfoEntityIdGetter __ID_GETTER = new EmojiInfoEntityIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<EmojiInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EmojiInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EmojiInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class EmojiInfoEntityIdGetter implements IdGetter<EmojiInfoEntity> {
        @Override
        public long getId(EmojiInfoEntity object) {
            Long id = object.id;
            // A null id is reported as 0, the value that marks an object not yet stored. For
            // example, a fresh entity with id == null yields 0.
            return id != null ? id : 0;
        }
    }

}
