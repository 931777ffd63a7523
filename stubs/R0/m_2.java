// Stand-in for the event-logging transport's reply: its next-request wait.
package R0;

import android.util.JsonReader;
import java.io.IOException;
import java.io.Reader;

public final class m_2 {
    public final long a;

    m_2(long nextRequestWaitMillis) {
        a = nextRequestWaitMillis;
    }

    public static m_2 a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long wait = 0;
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                wait = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new m_2(wait);
    }
}
