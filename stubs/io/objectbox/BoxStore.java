// Stand-in for ObjectBox 1.x's io.objectbox.BoxStore: a pure-Java store keeping one JSON file per
// entity in its directory, so a new BoxStore on the same directory finds the stored objects.
package io.objectbox;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final File directory;
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        directory = builder.directory;
        directory.mkdirs();
        for (EntityInfo<?> info : builder.entities) entities.put(info.getEntityClass(), info);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            box = new Box<>(this, info, new File(directory, info.getDbName() + ".json"));
            boxes.put(entityClass, box);
        }
        return box;
    }
}
