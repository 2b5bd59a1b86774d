// Stand-in for DataFixerUpper's Codec: encodes values to and decodes them from Gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Encodes to and decodes from Gson JSON directly and throws on bad input, unlike DataFixerUpper's
 * Codec, which works over any DynamicOps and returns a DataResult.
 */
public interface Codec<A> {
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    static <A> Codec<List<A>> list(Codec<A> element) {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(element.encode(value)));
            return array;
        }, json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(value -> list.add(element.decode(value)));
            return List.copyOf(list);
        });
    }

    default Codec<List<A>> listOf() {
        return list(this);
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of((value, object) -> object.add(name, encode(value)), object -> {
            // A missing key throws here, while DataFixerUpper gives an error result instead.
            if (!object.has(name)) throw new IllegalArgumentException("No key " + name + " in " + object);
            return decode(object.get(name));
        });
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((value, object) -> value.ifPresent(v -> object.add(name, encode(v))),
            object -> object.has(name) ? Optional.of(decode(object.get(name))) : Optional.empty());
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.of((value, object) -> { if (!value.equals(defaultValue)) object.add(name, encode(value)); },
            object -> object.has(name) ? decode(object.get(name)) : defaultValue);
    }
}
