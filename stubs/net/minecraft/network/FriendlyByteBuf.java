// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Wraps a ByteBuf instead of extending it, as the game's class does.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    public ByteBuf writeInt(int value) { return source.writeInt(value); }
    public int readInt() { return source.readInt(); }
    public ByteBuf writeFloat(float value) { return source.writeFloat(value); }
    public float readFloat() { return source.readFloat(); }

    public FriendlyByteBuf m_130077_(UUID uuid) {
        source.writeLong(uuid.getMostSignificantBits());
        source.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public <T> void m_236835_(Optional<T> value, Writer<T> writer) {
        source.writeBoolean(value.isPresent());
        value.ifPresent(present -> writer.accept(this, present));
    }

    public <T> Optional<T> m_236860_(Reader<T> reader) {
        return source.readBoolean() ? Optional.of(reader.apply(this)) : Optional.empty();
    }

    public UUID m_130259_() { return new UUID(source.readLong(), source.readLong()); }

    public interface Writer<T> extends BiConsumer<FriendlyByteBuf, T> {}
    public interface Reader<T> extends Function<FriendlyByteBuf, T> {}
}
