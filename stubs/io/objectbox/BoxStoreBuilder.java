// Stand-in for ObjectBox 1.x's io.objectbox.BoxStoreBuilder: collects the entities and the
// directory (under the app's files dir) of a pure-Java BoxStore.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final List<EntityInfo<?>> entities = new ArrayList<>();
    File directory;

    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Context context) {
        directory = new File(context.getFilesDir(), "objectbox");
        return this;
    }

    /** Accepted for the native store's debug logging, which this store does not have. */
    public BoxStoreBuilder debugFlags(int debugFlags) {
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
