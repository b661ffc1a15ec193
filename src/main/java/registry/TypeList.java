/*
 * Holds an ordered, growable list of pairs that tie a class to the Decoder for values of that
 * class.
 */
package registry;

import codec.Decoder;

import java.util.ArrayList;

public final class TypeList {

    public final ArrayList<TypeEntry<?>> entries = new ArrayList<>();

    public static final class TypeEntry<T> {

        public final Class<T> type;
        public final Decoder<T> decoder;

        public TypeEntry(Class<T> type, Decoder<T> decoder) {
            this.type = type;
            this.decoder = decoder;
        }
    }
}
