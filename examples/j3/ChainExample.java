/*
 * Runs two frames as one chain: resuming the innermost frame runs its invokeSuspend, passes the
 * return value up to the next frame, and the first parent that is not a frame receives the last
 * value through resumeWith.
 */
import j3.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A caller chains two continuation frames from j3 and reads the result. The inner frame adds one to
 * what it is resumed with, its parent frame doubles that, and the caller's own continuation above them
 * receives the final value. Resuming the inner frame with 20 prints:
 *
 *     inner frame got 20
 *     outer frame got 21
 *     result: 42
 */
public class ChainExample {
    public static void main(String[] args) {
        // A one-element array, so the anonymous caller can store its value and main can read it
        // afterwards.
        Object[] result = new Object[1];
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        };
        // Parents are built first, since each frame takes its parent, and that parent's context,
        // when it is constructed.
        ContinuationImpl outer = new ContinuationImpl(caller) {
            @Override
            protected Object invokeSuspend(Object value) {
                System.out.println("outer frame got " + value);
                return (Integer) value * 2;
            }
        };
        ContinuationImpl inner = new ContinuationImpl(outer) {
            @Override
            protected Object invokeSuspend(Object value) {
                System.out.println("inner frame got " + value);
                return (Integer) value + 1;
            }
        };
        // Runs synchronously: 20 becomes 21 in inner, 21 becomes 42 in outer, and caller stores 42
        // before this call returns.
        inner.resumeWith(20);
        System.out.println("result: " + result[0]);
    }
}
