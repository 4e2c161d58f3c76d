// Stand-in for the obfuscated protobuf runtime's mutable-on-write list (e.p.a.a.b_2): reads go to
// the wrapped list b, and the first change replaces b with a modifiable copy.
package e.p.a.a;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public class b_2<T> extends AbstractList<T> implements RandomAccess {
    public List<T> b;
    private boolean copied;

    public b_2(List<T> list) {
        this.b = list;
    }

    private List<T> mutable() {
        if (!copied) {
            b = new ArrayList<>(b);
            copied = true;
        }
        return b;
    }

    @Override
    public T get(int index) {
        return b.get(index);
    }

    @Override
    public int size() {
        return b.size();
    }

    @Override
    public T set(int index, T element) {
        return mutable().set(index, element);
    }

    @Override
    public void add(int index, T element) {
        mutable().add(index, element);
    }

    @Override
    public T remove(int index) {
        return mutable().remove(index);
    }
}
