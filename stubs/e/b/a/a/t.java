package e.b.a.a;

import java.util.List;

/**
 * Stand-in for the obfuscated Apollo ResponseWriter (implemented by e.b.a.e.f.b_2), with its
 * ListWriter (b_2) and ListItemWriter (a_2).
 */
public interface t {
    void b(p field, String value);

    void b(p field, Boolean value);

    void b(p field, Integer value);

    void a(p field, String value);

    void a(p field, Boolean value);

    void a(p field, Integer value);

    void a(p field, Double value);

    void a(p field, r marshaller);

    void a(p.c_2 field, Object value);

    /** writeCustom of a custom field given as a String (an ID): picks the custom write over a(p, String) */
    void a(p.c_2 field, String value);

    void a(p field, List list, b_2 listWriter);

    interface a_2 {
        void a(r marshaller);

        void a(String value);
    }

    interface b_2 {
        void a(List list, a_2 itemWriter);
    }
}
