package e.b.a.a_2;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloHttpException;

import e.b.a.a.o;

/**
 * Stand-in for the obfuscated Apollo ApolloCall.Callback: a(response), a(failure),
 * a(http error), a(status event), fed by the served runtime's callback.
 */
public abstract class a_3<T> extends ApolloCall.Callback<T> {
    public abstract void a(o<T> response);

    public abstract void a(ApolloException e);

    public void a(ApolloHttpException e) {
        a((ApolloException) e);
        okhttp3.Response raw = e.rawResponse();
        if (raw != null) {
            raw.close();
        }
    }

    public void a(b_2 event) {
    }

    @Override
    public final void onResponse(Response<T> response) {
        a(new o<>(response));
    }

    @Override
    public final void onFailure(ApolloException e) {
        a(e);
    }

    @Override
    public final void onHttpError(ApolloHttpException e) {
        a(e);
    }

    @Override
    public final void onStatusEvent(ApolloCall.StatusEvent event) {
        a(b_2.valueOf(event.name()));
    }
}
