// Stand-in for ObjectBox 1.x's io.objectbox.Box: the objects of one entity, kept as JSON trees by id
// and saved to the box's file after each change. Reads return fresh copies, as the native store does.
package io.objectbox;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

public class Box<T> {
    private static final Gson GSON = new Gson();

    private final EntityInfo<T> info;
    private final File file;
    private final Cursor<T> cursor;
    private final TreeMap<Long, JsonObject> objects = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info, File file) {
        this.info = info;
        this.file = file;
        this.cursor = info.getCursorFactory().createCursor(null, 0, store);
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                JsonObject saved = new JsonParser().parse(reader).getAsJsonObject();
                lastId = saved.get("lastId").getAsLong();
                for (JsonElement e : saved.getAsJsonArray("objects")) {
                    objects.put(e.getAsJsonObject().get(info.getIdProperty().name).getAsLong(), e.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /** Called by the generated Cursor through collect313311. */
    synchronized long assignId(long id) {
        if (id == 0) return ++lastId;
        lastId = Math.max(lastId, id);
        return id;
    }

    /** Stores the entity; a new one (id 0 or null) gets its id written back by the generated Cursor. */
    public synchronized long put(T entity) {
        long id = cursor.put(entity);
        // ObjectBox stores only the properties in the entity's model, but this keeps every field
        // Gson serializes. So a field ObjectBox leaves out, such as one marked with its @Transient
        // annotation but not Java transient, is kept here and read back.
        objects.put(id, GSON.toJsonTree(entity).getAsJsonObject());
        save();
        return id;
    }

    public synchronized List<T> getAll() {
        return copies(objects.values());
    }

    public synchronized List<T> find(Property property, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : objects.values()) {
            JsonElement e = o.get(property.name);
            if (e != null && e.isJsonPrimitive() && e.getAsString().equals(value)) found.add(o);
        }
        return copies(found);
    }

    public synchronized List<T> find(Property property, long value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : objects.values()) {
            JsonElement e = o.get(property.name);
            if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && e.getAsLong() == value) found.add(o);
        }
        return copies(found);
    }

    public synchronized void remove(long id) {
        if (objects.remove(id) != null) save();
    }

    public synchronized void remove(T entity) {
        remove(info.getIdGetter().getId(entity));
    }

    public synchronized void remove(Collection<T> entities) {
        for (T entity : entities) remove(entity);
    }

    public synchronized void removeAll() {
        objects.clear();
        save();
    }

    public synchronized long count() {
        return objects.size();
    }

    private List<T> copies(Collection<JsonObject> trees) {
        List<T> list = new ArrayList<>();
        for (JsonObject o : trees) list.add(GSON.fromJson(o, info.getEntityClass()));
        return list;
    }

    private void save() {
        JsonObject saved = new JsonObject();
        saved.addProperty("lastId", lastId);
        JsonArray array = new JsonArray();
        for (JsonObject o : objects.values()) array.add(o);
        saved.add("objects", array);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(saved, writer);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
