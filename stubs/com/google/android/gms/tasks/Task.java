// Stand-in for Play services Tasks (needs the Play services runtime): the outcome of an operation.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;
}
