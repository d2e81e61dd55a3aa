package j3;

public abstract class c_2 extends a_2 {

    private final h3.g_2 f;

    /**
     * Cached result of k(). It is transient, so it is left out of serialization and k() rebuilds
     * it after it has been cleared.
     */
    private transient h3.d_2<Object> g;

    public c_2(h3.d_2<Object> continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public h3.g_2 getContext() {
        h3.g_2 coroutineContext = this.f;
        q3.g_2.b(coroutineContext);
        return coroutineContext;
    }

    @Override
    protected void j() {
        h3.d_2<Object> continuation = this.g;
        // Only a value obtained from the interceptor is handed back to it. The frame itself is
        // never passed.
        if (continuation != null && continuation != this) {
            h3.g_2.b_2 element = getContext().a(h3.e_2.b);
            q3.g_2.b(element);
            ((h3.e_2) element).F(continuation);
        }
        // Non-null after release, so a later k() does not ask the interceptor again.
        this.g = b_2.e;
    }

    public final h3.d_2<Object> k() {
        h3.d_2<Object> continuation = this.g;
        if (continuation == null) {
            h3.e_2 interceptor = (h3.e_2) getContext().a(h3.e_2.b);
            continuation = interceptor != null ? interceptor.A(this) : null;
            // With no interceptor, or a null result, the frame stands in for itself.
            if (continuation == null) {
                continuation = this;
            }
            this.g = continuation;
        }
        return continuation;
    }

    public c_2(h3.d_2<Object> continuation, h3.g_2 coroutineContext) {
        super(continuation);
        this.f = coroutineContext;
    }
}
