package codec;

import com.bumptech.glide.load.Encoder;

/** The coder a type list keeps for its type: Glide's Encoder. */
public interface Decoder<T> extends Encoder<T> {
}
