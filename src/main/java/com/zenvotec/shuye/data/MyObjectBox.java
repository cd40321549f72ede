/*
 * Builds the ObjectBox store setup for three entities: emoji entries, app config name/value pairs,
 * and stored URL redirect flags. getModel encodes the schema as bytes, with each entity, property
 * and index carrying a numeric id paired with a long. builder passes those bytes to a
 * BoxStoreBuilder and then registers each entity's EntityInfo instance, so the store can map the
 * Java objects onto that schema.
 */
package com.zenvotec.shuye.data;

import com.zenvotec.shuye.data.app.AppConfigInfoBean_;
import com.zenvotec.shuye.data.extra.entity.EmojiInfoEntity_;
import com.zenvotec.shuye.data.http.UrlRedirectStoreInfoEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(EmojiInfoEntity_.__INSTANCE);
        builder.entity(AppConfigInfoBean_.__INSTANCE);
        builder.entity(UrlRedirectStoreInfoEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These last ids match the highest ones used below: entity 4 (EmojiInfoEntity) and index 7
        // (AppConfigInfoBean.name). Relation id 0 means no relations are declared.
        modelBuilder.lastEntityId(4, 942562775072794974L);
        modelBuilder.lastIndexId(7, 9023575426613447463L);
        modelBuilder.lastRelationId(0, 0L);

        // ---------- Emoji实体类配置 ----------
        ModelBuilder.EntityBuilder entityBuilder1 = modelBuilder.entity("EmojiInfoEntity");
        // Only property ids 1, 2 and 4 are used, so lastPropertyId is 4, the highest id, not the
        // count of properties.
        entityBuilder1.id(4, 942562775072794974L).lastPropertyId(4, 7260110166257420643L);
        // NON_PRIMITIVE_TYPE marks this id as a boxed Long, unlike the NOT_NULL ids of the other
        // two entities.
        entityBuilder1.property("id", PropertyType.Long)
                .id(1, 7563704751589977007L)
                .flags(PropertyFlags.ID | PropertyFlags.NON_PRIMITIVE_TYPE);

        // Both text properties are indexed, each with its own index id, so lookups by name or by
        // emoji go through an index.
        entityBuilder1.property("name", PropertyType.String)
                .id(2, 5210179583331800358L)
                .flags(PropertyFlags.INDEXED)
                .indexId(3, 587652559528134368L);

        entityBuilder1.property("emoji", PropertyType.String)
                .id(4, 7260110166257420643L)
                .flags(PropertyFlags.INDEXED)
                .indexId(5, 3859388150716909417L);

        entityBuilder1.entityDone();

        // ---------- AppConfigInfoBean 实体类配置 ----------
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("AppConfigInfoBean");
        entityBuilder2.id(1, 4865227463596626829L).lastPropertyId(3, 3329868670485378324L);
        entityBuilder2.property("id", PropertyType.Long)
                .id(1, 3280647125813283101L)
                .flags(PropertyFlags.ID | PropertyFlags.NOT_NULL);

        entityBuilder2.property("name", PropertyType.String)
                .id(2, 1509224001722262813L)
                .flags(PropertyFlags.INDEXED)
                .indexId(7, 9023575426613447463L);

        entityBuilder2.property("value", PropertyType.String).id(3, 3329868670485378324L);

        entityBuilder2.entityDone();

        // ---------- 创建重定向Url存储实体 ----------
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.entity("UrlRedirectStoreInfoEntity");
        entityBuilder3.id(2, 3738030763214075485L).lastPropertyId(3, 6766965614135507986L);
        entityBuilder3.property("id", PropertyType.Long)
                .id(1, 5053696159721046172L)
                .flags(PropertyFlags.ID | PropertyFlags.NOT_NULL);

        entityBuilder3.property("url", PropertyType.String)
                .id(2, 8073291439158688003L)
                .flags(PropertyFlags.INDEXED)
                .indexId(6, 5710168383864625053L);

        // The Bool is also flagged non-primitive, so isRedirect is held as a boxed Boolean in the
        // entity.
        entityBuilder3.property("isRedirect", PropertyType.Bool)
                .id(3, 6766965614135507986L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);

        entityBuilder3.entityDone();

        return modelBuilder.build();
    }
}
