package codec;

import com.bumptech.glide.load.ResourceDecoder;

/** A registry entry's decoder from T to R: Glide's ResourceDecoder. */
public interface Codec<T, R> extends ResourceDecoder<T, R> {
}
