/*
 * Defines the getQuickSayHi GraphQL query, which asks for the quickSayhiWord of one target user ID
 * and maps the reply into immutable value objects. A caller builds the query with a uid, either
 * directly or through Builder. Variables keeps that uid both as a field and in an ordered map that
 * callers see read-only. Data.Mapper reads the single quickSayhiWord field and delegates its four
 * string fields to QuickSayhiWord.Mapper. Both value classes compute toString and hashCode once
 * and cache them, which relies on their fields being final.
 */
package app.graphql;

import e.b.a.a.g_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.n_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import common.util.DisplayUtils;

public final class GetQuickSayHiQuery    implements   n_2 {
      // Whitespace runs in the document are collapsed to single spaces
      public static final String QUERY_DOCUMENT = ("query getQuickSayHi($uid:ID!) {\n"
      + "  quickSayhiWord(targetId: $uid) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    word\n"
      + "    buttonWord\n"
      + "  }\n"
      + "}").replaceAll("\\s *", " ");

      /**
       * One instance is shared by every query; name() returns it, and it supplies the operation
       * name getQuickSayHi.
       */
      public static final m_2 OPERATION_NAME = new QuickSayHiOperationName();

      public final Variables variables;

      public GetQuickSayHiQuery(String uid) {
        DisplayUtils.a(uid, "uid == null");
        this.variables = new Variables(uid);
      }

      @Override
      public String a() {
        // Returns a fixed identifier string for this operation; it does not depend on the uid.
        return "2a6d5cb137c094b4dc9a61dc8031a104585cfedc7b8ca732b5a7895dbc820691";
      }

      @Override
      public String c() {
        return QUERY_DOCUMENT;
      }

      @Override
      public m_2 name() {
        return OPERATION_NAME;
      }

      /**
       * Narrows the generic response data to Data by a cast, so data of any other class throws
       * ClassCastException.
       */
      @Override
      public Data a(k_2.a_2 data) {
        return (Data) data;
      }

      @Override
      public q<Data> b() {
        // Each call returns a fresh Data.Mapper, and each of those holds its own
        // QuickSayhiWord.Mapper.
        return new Data.Mapper();
      }

      @Override
      public k_2.b_2 d() {
        // Returns the same Variables instance that the constructor created, on every call.
        return variables;
      }

      public static Builder builder() {
    	return new Builder();
      }

      /**
       * Collects a uid and builds the query through the public constructor, so build() sends uid
       * through the same DisplayUtils.a call as a direct construction.
       */
      public static final class Builder {
        public String uid;

        public Builder uid(String uid) {
          this.uid = uid;
          return this;
        }

        public GetQuickSayHiQuery build() {
          return new GetQuickSayHiQuery(uid);
        }
      }

      public static final class Variables extends k_2.b_2 {
        public final String uid;

        /**
         * Insertion-ordered, so b() lists variables in the order they were put. Being transient
         * keeps the map out of Java serialization, which leaves uid as the serialized state.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public Variables(String uid) {
          this.uid = uid;
          this.valueMap.put("uid", uid);
        }

        @Override
        public g_2 a() {
          // Each call creates a new UidWriterV2 bound to this Variables instance.
          return new UidWriterV2(this);
        }

        @Override
        public Map<String, Object> b() {
          // Callers get a read-only view of valueMap: puts through the view throw
          // UnsupportedOperationException, while reads still reflect valueMap.
          return Collections.unmodifiableMap(valueMap);
        }
      }

      public static class QuickSayhiWord {
    	  /**
    	   * The order here matches the index-based reads in Mapper: 0 is __typename, 1 is id, 2 is
    	   * word and 3 is buttonWord. Adding or reordering an entry means updating those reads to
    	   * match.
    	   */
    	  public static final p[] FIELDS = {
            p.f("__typename", "__typename", null, false, Collections.emptyList()),
            p.f("id", "id", null, false, Collections.emptyList()),
            p.f("word", "word", null, false, Collections.emptyList()),
            p.f("buttonWord", "buttonWord", null, false, Collections.emptyList())
          };

          public final String typename;

          public final String id;

          public final String word;

          public final String buttonWord;

          /**
           * Caches for toString and hashCode. They are transient so they are not serialized, and
           * volatile so a value stored by one thread is visible to others.
           */
          public transient volatile String cachedToString;

          public transient volatile int cachedHashCode;

          /**
           * A separate flag is needed because a real hash of 0 could not otherwise be told apart
           * from a hash not yet computed.
           */
          public transient volatile boolean hashCodeComputed;

          public QuickSayhiWord(String typename, String id, String word, String buttonWord) {
            DisplayUtils.a(typename, "__typename == null");
            this.typename = typename;
            DisplayUtils.a(id, "id == null");
            this.id = id;
            DisplayUtils.a(word, "word == null");
            this.word = word;
            DisplayUtils.a(buttonWord, "buttonWord == null");
            this.buttonWord = buttonWord;
          }

          public String id() {
            return this.id;
          }

          public String word() {
            return this.word;
          }

          public String buttonWord() {
            return this.buttonWord;
          }

          /**
           * Each call returns a new ItemMarshallerV2 that wraps this object.
           */
          public r marshaller() {
            return new ItemMarshallerV2(this);
          }

          public static final class Mapper    implements   q<QuickSayhiWord> {
            /**
             * Reads the four values by FIELDS index and passes them to the constructor in the same
             * order.
             */
            @Override public QuickSayhiWord a(s reader) {
              final String typename = reader.d(FIELDS[0]);
              final String id = reader.d(FIELDS[1]);
              final String word = reader.d(FIELDS[2]);
              final String buttonWord = reader.d(FIELDS[3]);
              return new QuickSayhiWord(typename, id, word, buttonWord);
            }
          }

          @Override
          public boolean equals(Object o) {
            // Checks identity first. A null or foreign object fails instanceof and returns false;
            // otherwise all four strings must be equal.
            if (o == this) {
              return true;
            }
            if (o instanceof QuickSayhiWord) {
              QuickSayhiWord that = (QuickSayhiWord) o;
              return this.typename.equals(that.typename)
               && this.id.equals(that.id)
               && this.word.equals(that.word)
               && this.buttonWord.equals(that.buttonWord);
            }
            return false;
          }

          @Override
          public int hashCode() {
            // Computed only on the first call. Starting from 1, each step multiplies by 1000003
            // and XORs in the next field's hash, in field order, so objects that equals treats as
            // equal get equal hashes. Overflow wraps around as int arithmetic does.
            if (!hashCodeComputed) {
              int hec = 1;
              hec *= 1000003;
              hec ^= typename.hashCode();
              hec *= 1000003;
              hec ^= id.hashCode();
              hec *= 1000003;
              hec ^= word.hashCode();
              hec *= 1000003;
              hec ^= buttonWord.hashCode();
              cachedHashCode = hec;
              hashCodeComputed = true;
            }
            return cachedHashCode;
          }

          @Override
          public String toString() {
            // Built on the first call and then reused; because the fields are final, the cached
            // string stays accurate.
            if (cachedToString == null) {
              cachedToString = "QuickSayhiWord{"
                + "__typename=" + typename + ", "
                + "id=" + id + ", "
                + "word=" + word + ", "
                + "buttonWord=" + buttonWord
                + "}";
            }
            return cachedToString;
          }

        
      }

      public static class Data implements k_2.a_2 {
          public static final p[] FIELDS;

          static {
            // Describes the argument of quickSayhiWord: targetId is bound to the query variable
            // uid, matching quickSayhiWord(targetId: $uid) in QUERY_DOCUMENT. Both maps are
            // wrapped as unmodifiable before they are shared.
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> targetId = new HashMap<>(2);
            targetId.put("kind", "Variable");
            targetId.put("variableName", "uid");
            arguments.put("targetId", Collections.unmodifiableMap(targetId));
            FIELDS = new p[] {
              p.e("quickSayhiWord", "quickSayhiWord", Collections.unmodifiableMap(arguments), false,
              Collections.emptyList())
            };
          }

          public final QuickSayhiWord quickSayhiWord;

          public transient volatile String cachedToString;

          public transient volatile int cachedHashCode;

          public transient volatile boolean hashCodeComputed;

          public Data(QuickSayhiWord quickSayhiWord) {
            DisplayUtils.a(quickSayhiWord, "quickSayhiWord == null");
            this.quickSayhiWord = quickSayhiWord;
          }

          @Override
          public r a() {
            return new ReferenceMarshaller(this);
          }

          public static final class Mapper    implements   q<Data> {
            /**
             * Created once per Data.Mapper and reused by the callback below on every read.
             */
            public final QuickSayhiWord.Mapper quickSayhiWordMapper = new QuickSayhiWord.Mapper();

            @Override public Data a(s reader) {
              // The anonymous callback given to reader.a delegates to quickSayhiWordMapper, and
              // its result is cast back to QuickSayhiWord.
              final QuickSayhiWord quickSayhiWord = (QuickSayhiWord) reader.a(FIELDS[0], new s.d_2() {
          @Override public Object a(s reader) {
            return quickSayhiWordMapper.a(reader);
          }
        });
              return new Data(quickSayhiWord);
            }
          }

          @Override
          public boolean equals(Object o) {
            if (o == this) {
              return true;
            }
            if (o instanceof Data) {
              Data that = (Data) o;
              // Equality rests entirely on the nested quickSayhiWord.
              return this.quickSayhiWord.equals(that.quickSayhiWord);
            }
            return false;
          }

          @Override
          public int hashCode() {
            // Uses the same once-only scheme as QuickSayhiWord, which here reduces to 1000003 ^
            // quickSayhiWord.hashCode().
            if (!hashCodeComputed) {
              int hec = 1;
              hec *= 1000003;
              hec ^= quickSayhiWord.hashCode();
              cachedHashCode = hec;
              hashCodeComputed = true;
            }
            return cachedHashCode;
          }

          @Override
          public String toString() {
            if (cachedToString == null) {
              cachedToString = "Data{"
                + "quickSayhiWord=" + quickSayhiWord
                + "}";
            }
            return cachedToString;
          }

        
      }
}
