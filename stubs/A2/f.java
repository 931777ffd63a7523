// Stand-in for Flutter's FlutterActivity: keeps the method channels registered when it is created, by name.
package A2;

import java.util.HashMap;
import java.util.Map;

public class f extends android.app.Activity {
    public final Map<String, L2.n_2> channels = new HashMap<>();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike FlutterActivity, no engine starts; only a channel map is passed.
        configureFlutterEngine(channels);
    }

    public void configureFlutterEngine(Map<String, L2.n_2> channels) {}
}
