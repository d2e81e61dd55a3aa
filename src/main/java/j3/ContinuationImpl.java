/*
 * Adds a coroutine context and a cached interceptor wrapper to a chain frame. intercepted() asks
 * the context's ContinuationInterceptor once and keeps the answer. releaseIntercepted(), which
 * resumeWith runs each time the frame finishes, hands that answer back and marks the cache as
 * completed.
 */
package j3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {

    /**
     * Null when the frame was built with a null completion; getContext then throws.
     */
    private final CoroutineContext context;

    /**
     * Cached result of intercepted(). It is transient, so it is left out of serialization and
     * intercepted() rebuilds it after it has been cleared.
     */
    private transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation<Object> completion) {
        // Reads the parent's context before super runs, so a frame shares its parent's context; a
        // null parent gives a null context.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    protected void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Only a value obtained from the interceptor is handed back to it. The frame itself is
        // never passed.
        if (continuation != null && continuation != this) {
            // The interceptor is looked up again from the context rather than kept, and
            // checkNotNull fails if the context no longer holds one.
            ContinuationInterceptor element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            element.releaseInterceptedContinuation(continuation);
        }
        // Non-null after release, so a later intercepted() does not ask the interceptor again.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.Key);
            continuation = interceptor != null ? interceptor.interceptContinuation(this) : null;
            // With no interceptor, or a null result, the frame stands in for itself.
            if (continuation == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    /**
     * Stores the given context as is, even if it differs from completion's.
     */
    public ContinuationImpl(Continuation<Object> completion, CoroutineContext coroutineContext) {
        super(completion);
        this.context = coroutineContext;
    }
}
