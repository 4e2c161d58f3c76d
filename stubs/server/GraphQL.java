/*
 * Parses a GraphQL request document into one Operation of selections, fragments and literal
 * arguments. Then execute walks those selections over a root map, calls each Fn resolver with its
 * arguments bound to the request's variables, and returns only the selected fields.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (GraphQL part): reads the operation documents the app sends
 * (operations, fragments, inline fragments, arguments with variables) and answers each field
 * from the resolvers in {@link Schema}, giving back only the fields the document selects.
 */
final class GraphQL {

    /** A field resolver: the arguments of the field, already bound to the request's variables. */
    interface Fn {
        Object get(Map<String, Object> args);
    }

    /** An error the app reads from errors[0].extensions.code. */
    static final class Error extends RuntimeException {
        final int code;

        Error(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Selection {
        String alias;
        String name;
        Map<String, Object> args = new LinkedHashMap<>();
        List<Selection> children;
        String spread;
        String typeCondition;
    }

    static final class Operation {
        String kind;
        String name;
        List<Selection> selections;
        final Map<String, List<Selection>> fragments = new LinkedHashMap<>();
        final Map<String, String> fragmentTypes = new LinkedHashMap<>();
    }

    private static final class Var {
        final String name;

        Var(String name) {
            this.name = name;
        }
    }

    private static final class Enum {
        final String value;

        Enum(String value) {
            this.value = value;
        }
    }

    private final String src;
    private int pos;

    private GraphQL(String src) {
        this.src = src;
    }

    static Operation parse(String document) {
        GraphQL p = new GraphQL(document);
        Operation op = new Operation();
        while (p.skip() < p.src.length()) {
            if (p.peek('{')) {
                op.kind = "query";
                op.selections = p.selectionSet();
                continue;
            }
            String word = p.name();
            if (word.equals("fragment")) {
                String name = p.name();
                p.name();
                op.fragmentTypes.put(name, p.name());
                op.fragments.put(name, p.selectionSet());
            } else {
                // Each operation in the document replaces the one before it, so only the last one
                // runs; GraphQL instead picks an operation by operationName.
                op.kind = word;
                if (!p.peek('(') && !p.peek('{')) {
                    op.name = p.name();
                }
                if (p.peek('(')) {
                    // Variable definitions are skipped, so an absent variable binds to null even
                    // where GraphQL would use the default the document declares for it.
                    p.skipBalanced('(', ')');
                }
                op.selections = p.selectionSet();
            }
        }
        return op;
    }

    /** Runs the operation against the root resolvers and returns the "data" object. */
    static Map<String, Object> execute(Operation op, Map<String, Object> root, Map<String, Object> variables) {
        return select(op, op.selections, root, variables);
    }

    private static Map<String, Object> select(Operation op, List<Selection> selections, Map<String, Object> source,
            Map<String, Object> variables) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Selection s : selections) {
            if (s.name == null) {
                List<Selection> sub = s.spread != null ? op.fragments.get(s.spread) : s.children;
                String type = s.spread != null ? op.fragmentTypes.get(s.spread) : s.typeCondition;
                // Only an equal __typename matches here, whereas GraphQL also matches interfaces
                // and unions that the type belongs to.
                if (sub != null && (type == null || type.equals(source.get("__typename")))) {
                    merge(out, select(op, sub, source, variables));
                }
                continue;
            }
            String key = s.alias != null ? s.alias : s.name;
            // A field the source does not have gives null here; GraphQL validation rejects an
            // undefined field instead.
            Object value = source.get(s.name);
            if (value instanceof Fn) {
                value = ((Fn) value).get(bind(s.args, variables));
            }
            Object done = complete(op, s, value, variables);
            if (out.get(key) instanceof Map && done instanceof Map) {
                merge(out, Map.of(key, done));
            } else {
                out.put(key, done);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Object complete(Operation op, Selection s, Object value, Map<String, Object> variables) {
        if (value instanceof Enum) {
            return ((Enum) value).value;
        }
        if (value instanceof java.lang.Enum) {
            return ((java.lang.Enum<?>) value).name();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(complete(op, s, item, variables));
            }
            return list;
        }
        if (value instanceof Map && s.children != null) {
            Map<String, Object> map = (Map<String, Object>) value;
            if (!map.containsKey("__typename")) {
                map = new LinkedHashMap<>(map);
                // The __typename made here is the field name with its first letter capitalized,
                // whereas GraphQL reports the name of the schema type.
                map.put("__typename", Character.toUpperCase(s.name.charAt(0)) + s.name.substring(1));
            }
            return select(op, s.children, map, variables);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            Object old = into.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                Map<String, Object> both = new LinkedHashMap<>((Map<String, Object>) old);
                merge(both, (Map<String, Object>) e.getValue());
                into.put(e.getKey(), both);
            } else if (old instanceof List && e.getValue() instanceof List
                    && ((List<?>) old).size() == ((List<?>) e.getValue()).size()) {
                List<Object> both = new ArrayList<>();
                for (int i = 0; i < ((List<?>) old).size(); i++) {
                    Object a = ((List<?>) old).get(i);
                    Object b = ((List<?>) e.getValue()).get(i);
                    if (a instanceof Map && b instanceof Map) {
                        Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) a);
                        merge(m, (Map<String, Object>) b);
                        both.add(m);
                    } else {
                        both.add(b);
                    }
                }
                into.put(e.getKey(), both);
            } else {
                into.put(e.getKey(), e.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object bindValue(Object v, Map<String, Object> variables) {
        if (v instanceof Var) {
            return variables == null ? null : variables.get(((Var) v).name);
        }
        if (v instanceof Enum) {
            return ((Enum) v).value;
        }
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) v) {
                list.add(bindValue(o, variables));
            }
            return list;
        }
        if (v instanceof Map) {
            return bind((Map<String, Object>) v, variables);
        }
        return v;
    }

    private static Map<String, Object> bind(Map<String, Object> args, Map<String, Object> variables) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : args.entrySet()) {
            out.put(e.getKey(), bindValue(e.getValue(), variables));
        }
        return out;
    }

    // ---- the document reader ----

    private List<Selection> selectionSet() {
        expect('{');
        List<Selection> list = new ArrayList<>();
        while (!peek('}')) {
            Selection s = new Selection();
            if (src.startsWith("...", skip())) {
                pos += 3;
                String word = name();
                if (word.equals("on")) {
                    s.typeCondition = name();
                    s.children = selectionSet();
                } else {
                    s.spread = word;
                }
            } else {
                s.name = name();
                if (peek(':')) {
                    pos++;
                    s.alias = s.name;
                    s.name = name();
                }
                if (peek('(')) {
                    pos++;
                    while (!peek(')')) {
                        String arg = name();
                        expect(':');
                        s.args.put(arg, value());
                        if (peek(',')) {
                            pos++;
                        }
                    }
                    pos++;
                }
                // Directives such as @skip and @include are not read: one placed after a field
                // ends in a 400 from name(), though GraphQL defines both.
                if (peek('{')) {
                    s.children = selectionSet();
                }
            }
            list.add(s);
            if (peek(',')) {
                pos++;
            }
        }
        pos++;
        return list;
    }

    private Object value() {
        skip();
        char c = src.charAt(pos);
        if (c == '$') {
            pos++;
            return new Var(name());
        }
        if (c == '"') {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (src.charAt(pos) != '"') {
                if (src.charAt(pos) == '\\') {
                    // The escaped character is kept as it is, so a backslash followed by n gives a
                    // plain n rather than a newline, unlike GraphQL string escapes.
                    pos++;
                }
                sb.append(src.charAt(pos++));
            }
            pos++;
            return sb.toString();
        }
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (!peek(']')) {
                list.add(value());
                if (peek(',')) {
                    pos++;
                }
            }
            pos++;
            return list;
        }
        if (c == '{') {
            pos++;
            Map<String, Object> map = new LinkedHashMap<>();
            while (!peek('}')) {
                String key = name();
                expect(':');
                map.put(key, value());
                if (peek(',')) {
                    pos++;
                }
            }
            pos++;
            return map;
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = pos++;
            while (pos < src.length() && "0123456789.eE+-".indexOf(src.charAt(pos)) >= 0) {
                pos++;
            }
            // Every number literal becomes a Double, whereas GraphQL keeps Int and Float literals
            // apart.
            return Double.valueOf(src.substring(start, pos));
        }
        String word = name();
        switch (word) {
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            case "null":
                return null;
            default:
                return new Enum(word);
        }
    }

    private String name() {
        int start = skip();
        while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_')) {
            pos++;
        }
        if (start == pos) {
            throw new Error(400, "Syntax error at " + pos + " in the document");
        }
        return src.substring(start, pos);
    }

    private void skipBalanced(char open, char close) {
        int depth = 0;
        do {
            char c = src.charAt(pos++);
            if (c == open) {
                depth++;
            } else if (c == close) {
                depth--;
            }
        } while (depth > 0);
    }

    private boolean peek(char c) {
        return skip() < src.length() && src.charAt(pos) == c;
    }

    private void expect(char c) {
        if (!peek(c)) {
            throw new Error(400, "Syntax error: expected '" + c + "' at " + pos);
        }
        pos++;
    }

    private int skip() {
        while (pos < src.length() && (Character.isWhitespace(src.charAt(pos)) || src.charAt(pos) == ','
                || src.charAt(pos) == '#')) {
            if (src.charAt(pos) == '#') {
                while (pos < src.length() && src.charAt(pos) != '\n') {
                    pos++;
                }
            } else {
                pos++;
            }
        }
        return pos;
    }
}
