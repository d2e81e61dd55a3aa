package j3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import org.junit.Test;

public class ContinuationTest {
    private final List<Object> log = new ArrayList<>();

    /** The caller's own continuation: the first parent of another kind. */
    private h3.d_2<Object> caller(h3.g_2 context) {
        return new h3.d_2<Object>() {
            @Override
            public h3.g_2 getContext() {
                return context;
            }

            @Override
            public void d(Object result) {
                log.add("caller " + result);
            }
        };
    }

    private c_2 frame(String name, h3.d_2<Object> parent, UnaryOperator<Object> step) {
        return new c_2(parent) {
            @Override
            protected Object i(Object obj) {
                log.add(name + " " + obj);
                return step.apply(obj);
            }
        };
    }

    @Test
    public void theChainDeliversTheValue() {
        c_2 outer = frame("outer", caller(key -> null), v -> v + "!");
        frame("inner", outer, v -> v + "b").d("a");
        assertEquals(List.of("inner a", "outer ab", "caller ab!"), log);

        // A long chain is walked in a loop, so it does not deepen the Java stack.
        h3.d_2<Object> top = caller(key -> null);
        for (int n = 0; n < 100_000; n++) {
            top = frame("f", top, v -> (Integer) v + 1);
        }
        top.d(0);
        assertEquals("caller 100000", log.get(log.size() - 1));
    }

    @Test
    public void theSuspendedMarkerStopsTheChain() {
        c_2 outer = frame("outer", caller(key -> null), v -> v);
        frame("inner", outer, v -> i3.b_2.c()).d("a");
        assertEquals(List.of("inner a"), log);
    }

    @Test
    public void aThrowArrivesAsAFailure() {
        IllegalStateException boom = new IllegalStateException("boom");
        Object[] seen = new Object[1];
        c_2 outer = frame("outer", caller(key -> null), v -> seen[0] = v);
        frame("inner", outer, v -> {
            throw boom;
        }).d("a");
        assertSame(boom, ((f3.g_2.Failure) seen[0]).exception);
        assertEquals("caller " + seen[0], log.get(2));
    }

    @Test
    public void theInterceptorIsAskedOnceAndReleased() {
        List<h3.d_2<?>> asked = new ArrayList<>();
        List<h3.d_2<?>> released = new ArrayList<>();
        h3.e_2 interceptor = new h3.e_2() {
            @Override
            public <T> h3.d_2<T> A(h3.d_2<T> continuation) {
                h3.d_2<T> wrapper = new h3.d_2<T>() {
                    @Override
                    public h3.g_2 getContext() {
                        return continuation.getContext();
                    }

                    @Override
                    public void d(Object result) {
                        continuation.d(result);
                    }
                };
                asked.add(wrapper);
                return wrapper;
            }

            @Override
            public void F(h3.d_2<?> continuation) {
                released.add(continuation);
            }
        };
        c_2 frame = frame("frame", caller(interceptor), v -> v);
        h3.d_2<Object> wrapper = frame.k();
        assertSame(wrapper, frame.k());
        assertEquals(List.of(wrapper), asked);

        wrapper.d("a");
        assertEquals(List.of("frame a", "caller a"), log);
        assertEquals(List.of(wrapper), released);
        assertSame(b_2.e, frame.k());
        assertEquals(1, asked.size());

        c_2 plain = frame("plain", caller(key -> null), v -> v);
        assertSame(plain, plain.k());
        plain.d("b");
        assertEquals(1, released.size());
    }
}
