package e.b.a;

import android.os.Handler;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;

import java.util.concurrent.Executor;

/**
 * Stand-in for the obfuscated Apollo ApolloCallback.
 */
public class h_2<T> extends ApolloCallback<T> {
    public h_2(ApolloCall.Callback<T> callback, Handler handler) {
        super(callback, handler);
    }

    public h_2(ApolloCall.Callback<T> callback, Executor executor) {
        super(callback, executor);
    }
}
