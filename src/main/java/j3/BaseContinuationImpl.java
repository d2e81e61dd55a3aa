/*
 * Lets a chain of frames be resumed from its innermost end. Each frame's invokeSuspend turns the
 * incoming value into an outgoing one, and resumeWith feeds that value to the parent. The chain
 * stops early when a frame returns the suspension marker. A thrown exception becomes a failure
 * value instead of unwinding, so the parent gets that value as its input.
 */
package j3;

import java.io.Serializable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Frame in a chain of continuations. resumeWith() walks up through parents of this same type in a
 * loop instead of recursing, so a long chain does not deepen the Java stack.
 */
public abstract class BaseContinuationImpl implements Continuation<Object>, CoroutineStackFrame, Serializable {
    /**
     * Parent that receives the final value once no BaseContinuationImpl frame is left above.
     */
    private final Continuation<Object> completion;

    public BaseContinuationImpl(Continuation<Object> completion) {
        this.completion = completion;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // The walk continues only through a parent that is itself a stack frame; a plain
        // Continuation ends it with null.
        Continuation<Object> continuation = this.completion;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    public final Continuation<Object> getCompletion() {
        return this.completion;
    }

    @Override
    public final void resumeWith(Object result) {
        BaseContinuationImpl current = this;
        while (true) {
            DebugProbesKt.probeCoroutineResumed(current);
            Continuation continuation = current.completion;
            // A frame built with a null completion fails here, before its invokeSuspend runs.
            Intrinsics.checkNotNull(continuation);
            try {
                Object outcome = current.invokeSuspend(result);
                // Identity check. On this value the loop returns and no parent is resumed.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
                result = outcome;
            } catch (Throwable exception) {
                // createFailure wraps the exception, and the loop goes on with it as the next
                // frame's input instead of rethrowing.
                result = ResultKt.createFailure(exception);
            }
            // Runs after both normal and failed outcomes, before any parent sees the value.
            current.releaseIntercepted();
            // The first parent that is not a BaseContinuationImpl gets a real resumeWith() call,
            // which ends the loop.
            if (!(continuation instanceof BaseContinuationImpl)) {
                continuation.resumeWith(result);
                return;
            }
            current = (BaseContinuationImpl) continuation;
        }
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return DebugMetadataKt.getStackTraceElement(this);
    }

    /**
     * Always throws here; only a subclass that overrides it can be created this way.
     */
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /**
     * Hook run by resumeWith() each time this frame finishes; empty here.
     */
    protected void releaseIntercepted() {
    }

    @Override
    public String toString() {
        // Falls back to the class name when getStackTraceElement gives null.
        Object stackTraceElement = getStackTraceElement();
        if (stackTraceElement == null) {
            stackTraceElement = getClass().getName();
        }
        return "Continuation at " + stackTraceElement;
    }

    /**
     * Receives a value or failure object from below and returns either the value for the parent or
     * the suspension marker, which stops the chain.
     */
    protected abstract Object invokeSuspend(Object result);
}
