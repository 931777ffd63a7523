// Stand-in for the concurrent library's completer future: done once its completer sets a value.
package S;

import com.google.common.util.concurrent.AbstractFuture;

public final class l_2 extends AbstractFuture<Object> {
    @Override
    protected boolean set(Object value) {
        return super.set(value);
    }
}
