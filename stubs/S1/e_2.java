// Stand-in for the encoders library's JSON writer: maps, lists, numbers, booleans and strings.
package S1;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class e_2 {
    public final JsonWriter b;

    /**
     * The encoder maps, fallback and null setting are ignored here, and values are written by
     * their Java type, unlike the library's writer, which looks up a registered encoder for each
     * object's class.
     */
    public e_2(Writer writer, Object objectEncoders, Object valueEncoders, Object fallback, Object ignoreNulls) {
        b = new JsonWriter(writer);
    }

    public e_2 f(Object value) throws IOException {
        if (value instanceof R0.i_2) {
            return f(((R0.i_2) value).a);
        } else if (value instanceof Map) {
            b.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                b.name(String.valueOf(entry.getKey()));
                f(entry.getValue());
            }
            b.endObject();
        } else if (value instanceof Collection) {
            b.beginArray();
            for (Object item : (Collection<?>) value) {
                f(item);
            }
            b.endArray();
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else if (value instanceof String) {
            b.value((String) value);
        } else if (value == null) {
            b.nullValue();
        } else {
            throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        return this;
    }

    public void h() throws IOException {
        b.flush();
    }
}
