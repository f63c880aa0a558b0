package collections;

import kotlin.collections.CollectionsKt;

/** Stands for kotlin.collections.CollectionsKt.collectionSizeOrDefault. */
public final class CollectionMappers {
    private CollectionMappers() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
