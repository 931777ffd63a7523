// Stand-in for the camera library's CameraRepository.
package B;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class M_2 {
    public final Object a = new Object();
    public final Map<String, F_2> b = new LinkedHashMap<>();
    public final Collection<F_2> c = new HashSet<>();
    public ListenableFuture d;
    public Completer e;
}
