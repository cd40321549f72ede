/*
 * Writes AppConfigInfoBean rows into ObjectBox. The Factory makes one cursor for each transaction,
 * and put copies name and value into the native write call, then stores the returned id back on
 * the entity.
 */
package com.zenvotec.shuye.data.app;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * App配置信息表 Cursor
 */
public final class AppConfigInfoBeanCursor extends Cursor<AppConfigInfoBean> {
    @Internal
    static final class Factory implements CursorFactory<AppConfigInfoBean> {
        @Override
        public Cursor<AppConfigInfoBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppConfigInfoBeanCursor(tx, cursor, boxStore);
        }
    }

    private static final AppConfigInfoBean_.AppConfigInfoBeanIdGetter ID_GETTER = AppConfigInfoBean_.__ID_GETTER;

    /**
     * Property ids are read once from AppConfigInfoBean_: 2 for name and 3 for value.
     */
    private final static int __ID_name = AppConfigInfoBean_.name.id;
    private final static int __ID_value = AppConfigInfoBean_.value.id;

    public AppConfigInfoBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppConfigInfoBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AppConfigInfoBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AppConfigInfoBean entity) {
        String name = entity.name;
        // A null string is passed with property id 0, so that field is left out of the write
        // rather than stored.
        int __id1 = name != null ? __ID_name : 0;
        String value = entity.value;
        int __id2 = value != null ? __ID_value : 0;

        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, name, __id2, value,
                0, null, 0, null, 0, 0L,
                0, 0L, 0, 0L, 0, 0,
                0, 0, 0, 0, 0, 0.0F,
                0, 0.0);
        // Writing the returned id back means a later put of the same object updates that row.
        entity.id = __assignedId;
        return __assignedId;
    }
}
