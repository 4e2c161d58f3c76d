package e.b.a.a;

import com.apollographql.apollo.api.OperationName;

/**
 * Stand-in for the obfuscated Apollo OperationName.
 */
public interface m_2 extends OperationName {
}
