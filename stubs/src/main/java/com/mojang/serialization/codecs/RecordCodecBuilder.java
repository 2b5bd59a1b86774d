// Stand-in for DataFixerUpper's RecordCodecBuilder, with its Products of one and two fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        MapCodec<O> record = builder.apply(new Instance<>()).codec;
        return Codec.of(value -> {
            JsonObject object = new JsonObject();
            record.encode(value, object);
            return object;
        }, json -> record.decode(json.getAsJsonObject()));
    }

    private void encodeField(O value, JsonObject into) {
        codec.encode(getter.apply(value), into);
    }

    /**
     * In this stub, group takes only one or two fields, unlike DataFixerUpper, whose
     * Instance.group takes up to sixteen.
     */
    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new RecordCodecBuilder<>(Function.identity(), MapCodec.of(f1::encodeField,
                object -> constructor.apply(f1.codec.decode(object))));
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new RecordCodecBuilder<>(Function.identity(), MapCodec.of((value, object) -> {
                f1.encodeField(value, object);
                f2.encodeField(value, object);
            }, object -> constructor.apply(f1.codec.decode(object), f2.codec.decode(object))));
        }
    }
}
