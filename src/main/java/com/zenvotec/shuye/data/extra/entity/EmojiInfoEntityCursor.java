/*
 * Writes EmojiInfoEntity objects into the ObjectBox store through a native cursor. The nested
 * Factory builds one cursor per transaction. put reads id, name and emoji, hands the non-null
 * strings with their property ids to collect313311, and then copies the id the store returns back
 * onto the entity.
 */
package com.zenvotec.shuye.data.extra.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class EmojiInfoEntityCursor extends Cursor<EmojiInfoEntity> {
    @Internal
    static final class Factory implements CursorFactory<EmojiInfoEntity> {
        @Override
        public Cursor<EmojiInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EmojiInfoEntityCursor(tx, cursor, boxStore);
        }
    }

    private final static EmojiInfoEntity_.EmojiInfoEntityIdGetter ID_GETTER = EmojiInfoEntity_.__ID_GETTER;

    private final static int __ID_name = EmojiInfoEntity_.name.id;
    private final static int __ID_emoji = EmojiInfoEntity_.emoji.id;

    public EmojiInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EmojiInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(EmojiInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(EmojiInfoEntity entity) {
        Long id = entity.id;
        String name = entity.name;
        // A null string is paired with property id 0, which is the same id the unused padding
        // slots in the call below carry, so a missing name is not written as a value.
        int __id2 = name != null ? __ID_name : 0;
        String emoji = entity.emoji;
        int __id3 = emoji != null ? __ID_emoji : 0;

        // A null id is sent as 0, which ObjectBox treats as a new object that needs an id
        // assigned.
        long __assignedId = collect313311(cursor, id != null ? id.longValue() : 0L, 3,
                __id2, name, __id3, emoji, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Writing the assigned id back means a later put of the same object updates its row
        // instead of inserting a second one.
        entity.id = __assignedId;
        return __assignedId;
    }
}
