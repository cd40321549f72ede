/*
 * Describes UrlRedirectStoreInfoEntity to ObjectBox: three Property constants, the entity name and
 * id, the class and the cursor factory. All getters return these shared static constants.
 * UrlRedirectStoreInfoEntityCursor takes each property's id and the id getter from here. The
 * Property handles also serve for building queries, for example a lookup on the indexed url
 * column.
 */
package com.zenvotec.shuye.data.http;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 属性用于查询构建。
 */
public final class UrlRedirectStoreInfoEntity_ implements EntityInfo<UrlRedirectStoreInfoEntity> {

    /**
     * Unlike a nullable Long id, the id here is declared as a primitive long, matching the entity
     * field. No null case therefore exists for the id.
     */
    public static final Property id = new Property(0, 1, long.class, "id", true, "id");

    /**
     * The cursor tags url values with this property's id, which is 2.
     */
    public final static Property url = new Property(1, 2, String.class, "url");

    /**
     * The type is declared as Boolean so that the store can hold null as well as true or false.
     * The cursor tags the value with id 3.
     */
    public final static Property isRedirect = new Property(2, 3, Boolean.class, "isRedirect");

    /**
     * The properties are listed in the order of their first constructor argument, from id to
     * isRedirect.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            isRedirect
    };

    public final static Property __ID_PROPERTY = id;
    public final static UrlRedirectStoreInfoEntity_ __INSTANCE = new UrlRedirectStoreInfoEntity_();

    public final static String __ENTITY_NAME = "UrlRedirectStoreInfoEntity";
    public final static int __ENTITY_ID = 2;
    public final static Class<UrlRedirectStoreInfoEntity> __ENTITY_CLASS = UrlRedirectStoreInfoEntity.class;
    public final static String __DB_NAME = "UrlRedirectStoreInfoEntity";
    public final static CursorFactory<UrlRedirectStoreInfoEntity> __CURSOR_FACTORY = new UrlRedirectStoreInfoEntityCursor.Factory();

    /**
     * The cursor copies this shared instance into its ID_GETTER field.
     */
    @Internal
    final static UrlRedirectStoreInfoEntityIdGetter __ID_GETTER = new UrlRedirectStoreInfoEntityIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<UrlRedirectStoreInfoEntity> getEntityClass() {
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
    public IdGetter<UrlRedirectStoreInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UrlRedirectStoreInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class UrlRedirectStoreInfoEntityIdGetter implements IdGetter<UrlRedirectStoreInfoEntity> {
        @Override
        public long getId(UrlRedirectStoreInfoEntity object) {
            // The primitive id is returned directly, so an object that has never been put reports
            // 0.
            return object.id;
        }
    }

}
