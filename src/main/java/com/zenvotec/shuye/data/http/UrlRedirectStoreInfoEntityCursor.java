/*
 * Writes UrlRedirectStoreInfoEntity objects into ObjectBox through a native cursor. The Factory
 * creates a cursor for each transaction. put sends url in a string slot and isRedirect in a
 * numeric slot, each tagged with its property id, and then writes the id the store returns back
 * onto the entity.
 */
package com.zenvotec.shuye.data.http;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UrlRedirectStoreInfoEntityCursor extends Cursor<UrlRedirectStoreInfoEntity> {
    @Internal
    static final class Factory implements CursorFactory<UrlRedirectStoreInfoEntity> {
        @Override
        public Cursor<UrlRedirectStoreInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UrlRedirectStoreInfoEntityCursor(tx, cursor, boxStore);
        }
    }

    private final static UrlRedirectStoreInfoEntity_.UrlRedirectStoreInfoEntityIdGetter ID_GETTER = UrlRedirectStoreInfoEntity_.__ID_GETTER;


    private final static int __ID_url = UrlRedirectStoreInfoEntity_.url.id;
    private final static int __ID_isRedirect = UrlRedirectStoreInfoEntity_.isRedirect.id;

    public UrlRedirectStoreInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UrlRedirectStoreInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UrlRedirectStoreInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UrlRedirectStoreInfoEntity entity) {
        String url = entity.url;
        // A null url is tagged with property id 0, so no value is written for it.
        int __id1 = url != null ? __ID_url : 0;
        Boolean isRedirect = entity.isRedirect;
        int __id2 = isRedirect != null ? __ID_isRedirect : 0;
        // entity.id is a primitive, so a fresh object passes 0 and gets an id assigned. isRedirect
        // goes into a long slot as 1L for true and 0L for false. A null isRedirect keeps its tag
        // at 0, so false and null stay distinct even though both carry 0L.
        long __assignedId = collect313311(cursor, entity.id, 3,
                __id1, url, 0, null, 0, null, 0, null,
                __id2, __id2 != 0 && isRedirect ? 1L : 0L,
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Copying the id back means a second put of this object updates the same row.
        entity.id = __assignedId;
        return __assignedId;
    }
}
