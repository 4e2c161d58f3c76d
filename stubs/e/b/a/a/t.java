package e.b.a.a;

import java.util.List;

/**
 * Stand-in for the obfuscated Apollo ResponseWriter (implemented by e.b.a.e.f.b_2), with its
 * ListWriter (b_2) and ListItemWriter (a_2).
 */
public interface t {
    interface a_2 {
        void a(r marshaller);

        void a(String value);
    }

    interface b_2 {
        void a(List list, a_2 itemWriter);
    }
}
