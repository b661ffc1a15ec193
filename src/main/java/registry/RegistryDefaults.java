/*
 * Holds a fixed fallback Glide LoadPath, a map of load paths keyed by MultiClassKey, and an atomic
 * slot for one key.
 */
package registry;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public final class RegistryDefaults {

    /**
     * Uses Object for data, resource and transcode types; its single decode path has no decoders
     * and uses the unit transcoder, and the last constructor argument is null for both.
     */
    public static final LoadPath<?, ?, ?> defaultTranscoder = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), UnitTranscoder.get(), null)), null);

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> transcoders = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
}
