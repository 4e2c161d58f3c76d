package com.apollographql.apollo;

import android.os.Handler;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloCanceledException;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.apollographql.apollo.exception.ApolloNetworkException;
import com.apollographql.apollo.exception.ApolloParseException;

import java.util.concurrent.Executor;

/**
 * Stand-in for Apollo's Android ApolloCallback (apollo-android-support, not served): hands each
 * result of a call on to the wrapped callback on the given handler or executor.
 */
public class ApolloCallback<T> extends ApolloCall.Callback<T> {
    final ApolloCall.Callback<T> delegate;
    final Executor executor;

    public ApolloCallback(ApolloCall.Callback<T> callback, Handler handler) {
        this(callback, handler::post);
    }

    /**
     * Only this stub takes an Executor; the library's ApolloCallback is built from a Handler,
     * which the constructor above turns into an executor.
     */
    public ApolloCallback(ApolloCall.Callback<T> callback, Executor executor) {
        if (callback == null) throw new NullPointerException("callback == null");
        if (executor == null) throw new NullPointerException("executor == null");
        this.delegate = callback;
        this.executor = executor;
    }

    @Override
    public void onResponse(Response<T> response) {
        executor.execute(() -> delegate.onResponse(response));
    }

    @Override
    public void onStatusEvent(ApolloCall.StatusEvent event) {
        executor.execute(() -> delegate.onStatusEvent(event));
    }

    @Override
    public void onFailure(ApolloException e) {
        executor.execute(() -> delegate.onFailure(e));
    }

    @Override
    public void onHttpError(ApolloHttpException e) {
        executor.execute(() -> delegate.onHttpError(e));
    }

    @Override
    public void onNetworkError(ApolloNetworkException e) {
        executor.execute(() -> delegate.onNetworkError(e));
    }

    @Override
    public void onParseError(ApolloParseException e) {
        executor.execute(() -> delegate.onParseError(e));
    }

    @Override
    public void onCanceledError(ApolloCanceledException e) {
        executor.execute(() -> delegate.onCanceledError(e));
    }
}
