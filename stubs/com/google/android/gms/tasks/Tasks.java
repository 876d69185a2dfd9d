// Stand-in for Play services Tasks (needs the Play services runtime): completed tasks.
package com.google.android.gms.tasks;

/**
 * Tasks are already complete; getResult wraps a failure of another type in a plain
 * RuntimeException, where Play services throws RuntimeExecutionException.
 */
public final class Tasks {
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new CompletedTask<>(null, exception);
    }

    private static final class CompletedTask<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        CompletedTask(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
            if (exception == null) {
                return result;
            }
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new RuntimeException(exception);
        }
    }
}
