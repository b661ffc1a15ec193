package registry;

import collection.CacheMap;
import pipeline.DecodePath;
import pipeline.LoadPath;
import transcode.DefaultTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import util.ClassKey;

public final class RegistryDefaults {

    /**
     * Shared fallback path: Object in and Object out, with one decode step that uses
     * DefaultTranscoder and an empty decoder list.
     */
    public static final LoadPath<?, ?, ?> defaultTranscoder = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new DefaultTranscoder(), null)), null);

    public final CacheMap<ClassKey, LoadPath<?, ?, ?>> transcoders = new CacheMap<>();
    public final AtomicReference<ClassKey> lastKey = new AtomicReference<>();
}
