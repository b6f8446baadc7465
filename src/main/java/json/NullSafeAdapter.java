package json;

public final class NullSafeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(d7.a_2 reader) {
        // Token code 9 is consumed here and returned as null, so the delegate never sees it.
        if (reader.n0() == 9) {
            reader.a0();
            return null;
        }
        return this.delegate.read(reader);
    }

    @Override
    public final void write(d7.b_2 writer, Object o) {
        // Null is written through writer.C(), so the delegate only ever receives non-null objects.
        if (o == null) {
            writer.C();
        } else {
            this.delegate.write(writer, o);
        }
    }
}
