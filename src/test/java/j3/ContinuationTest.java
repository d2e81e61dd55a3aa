/*
 * Checks j3's ContinuationImpl, a frame that resumes by calling invokeSuspend and hands the result
 * on to its parent. frame() builds a frame that logs its input and applies a step. caller() ends
 * the chain with a plain Continuation that only logs, so the shared log shows the order in which
 * the frames ran. The tests cover a value passing up the chain, the suspended marker stopping the
 * walk, a throw turned into a Result.Failure, and an interceptor that is asked once and released
 * on completion.
 */
package j3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import org.junit.Test;

import kotlin.Result;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public class ContinuationTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts with an empty log.
     */
    private final List<Object> log = new ArrayList<>();

    /** The caller's own continuation: the first parent of another kind. */
    private Continuation<Object> caller(CoroutineContext context) {
        // The frames built on top of this one see the context given here, which is how the
        // interceptor test reaches them.
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
                log.add("caller " + result);
            }
        };
    }

    private ContinuationImpl frame(String name, Continuation<Object> parent, UnaryOperator<Object> step) {
        return new ContinuationImpl(parent) {
            @Override
            protected Object invokeSuspend(Object obj) {
                log.add(name + " " + obj);
                // Whatever step returns is the frame's result: the suspended marker halts the
                // walk, and a throw reaches the parent as a failure.
                return step.apply(obj);
            }
        };
    }

    @Test
    public void theChainDeliversTheValue() {
        ContinuationImpl outer = frame("outer", caller(EmptyCoroutineContext.INSTANCE), v -> v + "!");
        // inner runs first on a and gives ab to outer, whose ab! reaches the caller.
        frame("inner", outer, v -> v + "b").resumeWith("a");
        assertEquals(List.of("inner a", "outer ab", "caller ab!"), log);

        // A long chain is walked in a loop, so it does not deepen the Java stack.
        Continuation<Object> top = caller(EmptyCoroutineContext.INSTANCE);
        for (int n = 0; n < 100_000; n++) {
            // Each frame adds 1, so resuming the last-built frame with 0 brings 100000 to the
            // caller.
            top = frame("f", top, v -> (Integer) v + 1);
        }
        top.resumeWith(0);
        assertEquals("caller 100000", log.get(log.size() - 1));
    }

    @Test
    public void theSuspendedMarkerStopsTheChain() {
        ContinuationImpl outer = frame("outer", caller(EmptyCoroutineContext.INSTANCE), v -> v);
        // The marker from inner means not finished, so neither outer nor the caller runs.
        frame("inner", outer, v -> IntrinsicsKt.getCOROUTINE_SUSPENDED()).resumeWith("a");
        assertEquals(List.of("inner a"), log);
    }

    @Test
    public void aThrowArrivesAsAFailure() {
        IllegalStateException boom = new IllegalStateException("boom");
        Object[] seen = new Object[1];
        // outer gets the Result.Failure as its input and passes it on unchanged, so the log reads
        // inner, outer, caller, with the caller's entry at index 2.
        ContinuationImpl outer = frame("outer", caller(EmptyCoroutineContext.INSTANCE), v -> seen[0] = v);
        frame("inner", outer, v -> {
            throw boom;
        }).resumeWith("a");
        assertSame(boom, ((Result.Failure) seen[0]).exception);
        assertEquals("caller " + seen[0], log.get(2));
    }

    @Test
    public void theInterceptorIsAskedOnceAndReleased() {
        List<Continuation<?>> asked = new ArrayList<>();
        List<Continuation<?>> released = new ArrayList<>();
        // Wraps each continuation it is asked for and records every request and release, so the
        // test can count them.
        class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
            Interceptor() {
                super(ContinuationInterceptor.Key);
            }

            @Override
            public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
                Continuation<T> wrapper = new Continuation<T>() {
                    @Override
                    public CoroutineContext getContext() {
                        return continuation.getContext();
                    }

                    @Override
                    public void resumeWith(Object result) {
                        continuation.resumeWith(result);
                    }
                };
                asked.add(wrapper);
                return wrapper;
            }

            @Override
            public void releaseInterceptedContinuation(Continuation<?> continuation) {
                released.add(continuation);
            }
        }
        ContinuationImpl frame = frame("frame", caller(new Interceptor()), v -> v);
        // The first call asks the interceptor; the second gives back the cached wrapper without
        // asking again.
        Continuation<Object> wrapper = frame.intercepted();
        assertSame(wrapper, frame.intercepted());
        assertEquals(List.of(wrapper), asked);

        // Resuming the wrapper runs the frame. Once the frame completes, its wrapper is released
        // and intercepted gives CompletedContinuation.INSTANCE without asking again.
        wrapper.resumeWith("a");
        assertEquals(List.of("frame a", "caller a"), log);
        assertEquals(List.of(wrapper), released);
        assertSame(CompletedContinuation.INSTANCE, frame.intercepted());
        assertEquals(1, asked.size());

        ContinuationImpl plain = frame("plain", caller(EmptyCoroutineContext.INSTANCE), v -> v);
        // With no interceptor in the context, a frame is its own intercepted continuation, and its
        // completion releases nothing.
        assertSame(plain, plain.intercepted());
        plain.resumeWith("b");
        assertEquals(1, released.size());
    }
}
