// Stand-in for the obfuscated protobuf runtime's immutable list (e.p.a.a.a_2): a read-only copy of the given list.
package e.p.a.a;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public class a_2<T> extends AbstractList<T> implements RandomAccess {
    private final List<T> list;

    public a_2(List<T> list) {
        this.list = new ArrayList<>(list);
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
