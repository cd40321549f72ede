package com.zenvotec.shuye.data.app;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * (ObjectBox System Usage Only)
 *
 * <b>App配置信息表</b> 相关 Property 和 Cursor Entity 类
 */
public final class AppConfigInfoBean_ implements EntityInfo<AppConfigInfoBean> {

    // region Internal API

    /** Name of the entity in the database. */
    public static final String __DB_NAME = "AppConfigInfoBean";

    /** Id of the entity in the model schema. */
    public static final int __ENTITY_ID = 1;

    /** Name of the entity. */
    public static final String __ENTITY_NAME = "AppConfigInfoBean";

    /** The java class of the entity. */
    public static final Class<AppConfigInfoBean> __ENTITY_CLASS = AppConfigInfoBean.class;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Creates the cursors used to store and read {@link #__ENTITY_CLASS App配置信息表} entities.
     */
    public static final CursorFactory<AppConfigInfoBean> __CURSOR_FACTORY = new AppConfigInfoBeanCursor.Factory();

    /** Reads the id of an entity. */
    @Internal
    static final AppConfigInfoBeanIdGetter __ID_GETTER = new AppConfigInfoBeanIdGetter();
    // endregion

    // region Properties

    /** 唯一ID */
    public final static Property id
            = new Property(0, 1, long.class, "id", true, "id");

    /** 配置名 */
    public final static Property name = new Property(1, 2, String.class, "name");

    /** 配置值 */
    public final static Property value = new Property(2, 3, String.class, "value");

    // endregion

    // region Global

    /**
     * All properties of {@link AppConfigInfoBean} (same as {@link #getAllProperties()}).
     */
    @Override
    public Property[] getAllProperties() {
        // Returns the shared array itself, not a copy. Changing an element changes it for every
        // caller.
        return __ALL_PROPERTIES;
    }
    /**
     * The order must follow the property ordinals 0, 1, 2. The property ids 1 to 3 must match the
     * AppConfigInfoBean entry in MyObjectBox.
     */
    public static final Property[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            value
    };

    /**
     * The primary key property of {@link AppConfigInfoBean}.
     */
    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }
    /**
     * The primary key is id, the only property built with the primary-key flag set to true.
     */
    public static final Property __ID_PROPERTY = id;

    /**
     * The {@link IdGetter} to supply entity IDs.
     */
    @Override
    public IdGetter<AppConfigInfoBean> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * The name of the entity (same as {@link #__ENTITY_NAME}).
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }
    /** The id of entity in the model schema. */
    @Override
    public int getEntityId() {
        // The literal 1 must stay equal to __ENTITY_ID and to the entity id given in MyObjectBox.
        return 1;
    }

    /** The referenced java class of the entity. */
    @Override
    public Class<AppConfigInfoBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * The {@link CursorFactory} to create cursors.
     */
    @Override
    public CursorFactory<AppConfigInfoBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field directly. The cursor's getId delegates here.
     */
    @Internal
    static final class AppConfigInfoBeanIdGetter implements IdGetter<AppConfigInfoBean> {
        @Override
        public long getId(AppConfigInfoBean object) {
            return object.id;
        }
    }
    // endregion

    /** Shared instance used to register the entity. */
    public static final AppConfigInfoBean_ __INSTANCE = new AppConfigInfoBean_();
}
