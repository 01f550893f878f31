package unnamed;

public final class ValueProvider implements Provider {
    public final Holder holder;

    public ValueProvider(Holder holder2) {
        this.holder = holder2;
    }

    @Override
    public final Object getValue() {
        // Reads holder.value on every call and casts it to Value. Nothing is cached.
        return (Value) this.holder.value;
    }
}
