/*
 * Keeps codec entries grouped by name, with the names in first-registration order, and answers
 * which output classes can be made from a given input class. Both methods lock the registry, and
 * entriesFor returns the stored list itself, so callers add entries by mutating it.
 */
package registry;

import codec.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EntryRegistry {

    public final ArrayList<String> names = new ArrayList<>();
    public final HashMap<String, List<RegistryEntry<?, ?>>> entriesByName = new HashMap<>();

    public final synchronized List<RegistryEntry<?, ?>> entriesFor(String name) {
        if (!names.contains(name)) {
            names.add(name);
        }

        List<RegistryEntry<?, ?>> entries = entriesByName.get(name);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByName.put(name, entries);
        }

        return entries;
    }

    /**
     * Walks names in order and entries in list order, keeping each matching output class once.
     * Example: an entry from Object to String matches dataClass Integer with RClass CharSequence,
     * since Integer is an Object and String is a CharSequence.
     */
    public final synchronized <T, R> List<Class<R>> findTranscoders(Class<T> dataClass, Class<R> RClass) {
        ArrayList<Class<R>> transcoders = new ArrayList<>();
        for (String type : names) {
            List<RegistryEntry<?, ?>> entries = entriesByName.get(type);
            if (entries == null) continue;
            for (RegistryEntry<?, ?> entry : entries) {

                boolean match = (entry.inputClass.isAssignableFrom(dataClass) &&
                        RClass.isAssignableFrom(entry.outputClass));
                if (match && !transcoders.contains(entry.outputClass)) {
                    transcoders.add((Class<R>) entry.outputClass);
                }
            }
        }

        return transcoders;
    }

    public static final class RegistryEntry<T, R> {

        public final Class<T> inputClass;
        public final Class<R> outputClass;
        public final Codec<T, R> codec;

        public RegistryEntry(Class<T> inputClass, Class<R> outputClass, Codec<T, R> codec) {
            this.inputClass = inputClass;
            this.outputClass = outputClass;
            this.codec = codec;
        }
    }
}
