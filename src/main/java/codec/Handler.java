package codec;

import com.bumptech.glide.load.ResourceEncoder;

/** The handler of a resource class: Glide's ResourceEncoder. */
public interface Handler<Z> extends ResourceEncoder<Z> {
}
