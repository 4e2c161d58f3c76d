/*
 * Builds a GraphQL query that pages through liked posts of one post type, taking an optional
 * cursor and optional coordinates, and turns the response into a tree of immutable value objects.
 * Callers set variables through Builder, whose build() passes them to the constructor, which wraps
 * them in Variables; Variables keeps only the supplied optional values, plus the required
 * likeType, in an ordered map. Responses are read top-down by mappers: DataMapper reads likedPost,
 * LikedPostMapper reads the edge list and pageInfo, EdgeMapper picks AsMomentActionEdge or
 * AsGeneralEdge, NodeMapper picks AsMoment or AsGeneralNode, and FragmentsMapper reads the Moment.
 * Every value class caches its hashCode and toString in volatile fields after the first call.
 */
package app.graphql;

import app.bridge.Moment;
import app.data.model.ContentType;
import app.data.model.RelationState;
import common.util.DisplayUtils;
import e.b.a.a.d_2;
import e.b.a.a.f_2;
import e.b.a.a.g_2;
import e.b.a.a.k_2;
import e.b.a.a.m_2;
import e.b.a.a.n_2;
import e.b.a.a.p;
import e.b.a.a.q;
import e.b.a.a.r;
import e.b.a.a.s;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances do not change after construction: the only instance field is the final variables, and
 * everything else the query hands out is static or freshly created.
 */
public final class LikeListByTypeQuery implements n_2 {
   /**
    * The text is built once at class load; the replaceAll turns each whitespace character plus the
    * plain spaces after it into one space, so "{\n    __typename" becomes "{ __typename" and the
    * whole operation ends up on one line. Only plain spaces are swallowed after the first
    * whitespace, so two newlines in a row would become two spaces.
    */
   public static final String OPERATION_DEFINITION = "query getLikeListByType($after:String, $lat:Float, $lng:Float, $likeType:PostType!) {\n  likedPost(after: $after, lat:$lat, lng:$lng, ptype:$likeType) {\n    __typename\n    edges {\n      __typename\n      ... on MomentActionEdge {\n        distance\n        relation\n        node {\n          __typename\n          ... on Moment {\n            ...OlaaMoment\n          }\n        }\n      }\n    }\n    pageInfo {\n      __typename\n      endCursor\n      hasNextPage\n    }\n  }\n}\nfragment OlaaMoment on Moment {\n  __typename\n  album {\n    __typename\n    facecropUrl\n    id\n    mediumUrl\n    originalUrl\n    smallUrl\n    thumbnailUrl\n  }\n  createTime\n  currentTime\n  id\n  latestLikedUser {\n    __typename\n    ...MomentUser\n  }\n  likedCount\n  text\n  user {\n    __typename\n    ...MomentUser\n  }\n  warning\n  liked\n  distance\n  authoredBy\n  momentType\n  rankStatus\n  hasSensitiveWords\n  topic {\n    __typename\n    ...MomentTopic\n  }\n  video {\n    __typename\n    id\n    videoUrl\n    coverUrl\n    width\n    height\n    duration\n  }\n  address\n}\nfragment MomentUser on User {\n  __typename\n  id\n  nickname\n  age\n  gender\n  online\n  location\n  religion\n  official\n  claw\n  accountType\n  avatar\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n  city\n  vip\n  blackStatus\n}\nfragment MomentTopic on Topic {\n  __typename\n  id\n  name\n  usedCount\n  viewedCount\n  album {\n    __typename\n    id\n    mediumUrl\n    originalUrl\n    thumbnailUrl\n    facecropUrl\n  }\n}"
      .replaceAll("\\s *", " ");

   /**
    * Shared by every instance; name() returns this same object each time.
    */
   public static final m_2 OPERATION_NAME = new LikeListByTypeOperationName();
   public final LikeListByTypeQuery.Variables variables;

   /**
    * Each argument goes through DisplayUtils.checkNotNull with a message naming it before
    * Variables is built, so the optional values must arrive as holders rather than null
    * references; Builder supplies holders from f_2.a() for any value never set.
    */
   public LikeListByTypeQuery(f_2<String> after, f_2<Double> lat, f_2<Double> lng, ContentType likeType) {
      DisplayUtils.checkNotNull(after, "after == null");
      DisplayUtils.checkNotNull(lat, "lat == null");
      DisplayUtils.checkNotNull(lng, "lng == null");
      DisplayUtils.checkNotNull(likeType, "likeType == null");
      // Variables reads the holders' flags right away, so the variable map is settled at this
      // point and never rebuilt.
      this.variables = new LikeListByTypeQuery.Variables(after, lat, lng, likeType);
   }

   /**
    * The new Builder starts with likeType unset, so likeType(...) must be called before build(),
    * or the constructor's check on likeType receives null.
    */
   public static LikeListByTypeQuery.Builder newBuilder() {
      return new LikeListByTypeQuery.Builder();
   }

   /**
    * Returns the collapsed query constant: the same string for every instance, unaffected by the
    * variables.
    */
   public String c() {
      return OPERATION_DEFINITION;
   }

   /**
    * Returns a fixed string literal that depends on neither the variables nor anything computed at
    * run time.
    */
   public String a() {
      return "15739b458c7ffc7b699a418bcf45d188b4543d05bd4257540313e8528bb0ed89";
   }

   /**
    * A fresh DataMapper on each call; it owns the whole chain of nested mappers that reads a
    * response, starting from the likedPost field.
    */
   public q<LikeListByTypeQuery.Data> b() {
      return new LikeListByTypeQuery.Data.DataMapper();
   }

   /**
    * Only a cast: an argument that is not a LikeListByTypeQuery.Data throws ClassCastException,
    * and null passes through as null.
    */
   public LikeListByTypeQuery.Data a(k_2.a_2 data) {
      return (LikeListByTypeQuery.Data)data;
   }

   /**
    * Returns the Variables built in the constructor; its b() gives a read-only view of the ordered
    * variable map.
    */
   public k_2.b_2 d() {
      return this.variables;
   }

   public m_2 name() {
      return OPERATION_NAME;
   }

   /**
    * Implemented by AsMomentActionEdge, which carries distance, relation and node, and by
    * AsGeneralEdge, which carries only __typename.
    */
   public interface Edge {
      r marshaller();

      /**
       * Holds one instance of each concrete mapper, so reading a list of edges reuses them instead
       * of creating new mappers for every element.
       */
      final class EdgeMapper implements q<LikeListByTypeQuery.Edge> {
         public final LikeListByTypeQuery.AsMomentActionEdge.AsMomentActionEdgeMapper asMomentActionEdgeMapper = new LikeListByTypeQuery.AsMomentActionEdge.AsMomentActionEdgeMapper();
         public final LikeListByTypeQuery.AsGeneralEdge.AsGeneralEdgeMapper asGeneralEdgeMapper = new LikeListByTypeQuery.AsGeneralEdge.AsGeneralEdgeMapper();

         public LikeListByTypeQuery.Edge a(s reader) {
            // The condition lists only "MomentActionEdge"; in the query text only that edge type
            // asks for distance, relation and node.
            p typeCondition = p.b("__typename", "__typename", Arrays.asList(new String[]{"MomentActionEdge"}));
            LikeListByTypeActionEdgeReader actionEdgeReader = new LikeListByTypeActionEdgeReader(this);
            e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2)reader;
            // A non-null result means the edge was read as a moment action edge; on null the code
            // falls back to the general mapper, which reads only __typename, so an edge of another
            // type still yields an Edge value.
            LikeListByTypeQuery.AsMomentActionEdge actionEdge = (LikeListByTypeQuery.AsMomentActionEdge)responseReader.a(typeCondition, actionEdgeReader);
            return actionEdge != null ? actionEdge : this.asGeneralEdgeMapper.a(responseReader);
         }
      }
   }

   /**
    * Node variant used when the node's type condition on "Moment" matched; it pairs the typename
    * with the Fragments that hold the parsed Moment.
    */
   public static class AsMoment implements LikeListByTypeQuery.Node {
      /**
       * FIELDS[0] is used to read the typename; FIELDS[1] lists "Moment" as its only type and is
       * passed together with the fragments reader.
       */
      public static final p[] FIELDS = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList()), p.a("__typename", "__typename", Arrays.asList(new String[]{"Moment"}))};
      public final String __typename;
      public final LikeListByTypeQuery.AsMoment.Fragments fragments;
      /**
       * Cache fields: $toString and $hashCode are filled on first use, and $hashCodeMemoized tells
       * hashCode() whether $hashCode already holds a result; being transient keeps them out of
       * Java serialization.
       */
      public transient volatile String $toString;
      public transient volatile int $hashCode;
      public transient volatile boolean $hashCodeMemoized;

      /**
       * Both values must be non-null, because equals and hashCode call methods on __typename and
       * fragments without testing for null.
       */
      public AsMoment(String __typename, LikeListByTypeQuery.AsMoment.Fragments fragments) {
         this.__typename = DisplayUtils.checkNotNull(__typename, "__typename == null");
         this.fragments = DisplayUtils.checkNotNull(fragments, "fragments == null");
      }

      /**
       * Static accessor that takes the instance as its argument; it returns the same value as
       * reading the public field.
       */
      public static LikeListByTypeQuery.AsMoment.Fragments getFragments(LikeListByTypeQuery.AsMoment asMoment) {
         return asMoment.fragments;
      }

      /**
       * Each call builds a new marshaller bound to this instance; nothing is cached.
       */
      public r marshaller() {
         return new LikeListByTypeMomentMarshaller(this);
      }

      /**
       * Equal only to another AsMoment whose typename and fragments are both equal; the chain of
       * result flags reduces to that single conjunction.
       */
      public boolean equals(Object other) {
         boolean result;
         if (other == this) {
            result = true;
         } else {
            boolean sameType = other instanceof LikeListByTypeQuery.AsMoment;
            result = false;
            if (sameType) {
               LikeListByTypeQuery.AsMoment that = (LikeListByTypeQuery.AsMoment)other;
               boolean typenameEqual = this.__typename.equals(that.__typename);
               result = false;
               if (typenameEqual) {
                  boolean fragmentsEqual = this.fragments.equals(that.fragments);
                  result = false;
                  if (fragmentsEqual) {
                     result = true;
                  }
               }
            }
         }

         return result;
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            // Multiplication binds tighter than XOR, so this is ((1000003 ^ typenameHash) *
            // 1000003) ^ fragmentsHash, and int overflow wraps silently. With both hashes 0 the
            // value is 1000003 * 1000003 = 1000006000009, which wraps to -721379959.
            this.$hashCode = (1000003 ^ this.__typename.hashCode()) * 1000003 ^ this.fragments.hashCode();
            // The hash is written before the flag. Both fields are volatile, so a thread that sees
            // the flag as true also sees the hash. Two racing threads may both compute it, and
            // they store the same number as long as the nested hashes stay the same.
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public String toString() {
         // Built once and then reused, so later calls return the first text even if a nested
         // object's own toString would now print something different.
         if (this.$toString == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("AsMoment{__typename=");
            builder.append(this.__typename);
            builder.append(", fragments=");
            builder.append(this.fragments);
            builder.append("}");
            this.$toString = builder.toString();
         }

         return this.$toString;
      }

      /**
       * Reads an AsMoment in two steps: first the typename, then the fragments through a reader
       * built around this mapper. The fragmentsMapper is created once for each AsMomentMapper.
       */
      public static final class AsMomentMapper implements q<LikeListByTypeQuery.AsMoment> {
         public final LikeListByTypeQuery.AsMoment.Fragments.FragmentsMapper fragmentsMapper = new LikeListByTypeQuery.AsMoment.Fragments.FragmentsMapper();

         public LikeListByTypeQuery.AsMoment a(s reader) {
            p typenameField = LikeListByTypeQuery.AsMoment.FIELDS[0];
            e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2)reader;
            String typename = responseReader.d(typenameField);
            // The cast expects the reader to return a Fragments; a null here means the AsMoment
            // constructor's check on fragments receives null.
            LikeListByTypeQuery.AsMoment.Fragments fragments = (LikeListByTypeQuery.AsMoment.Fragments)responseReader.a(LikeListByTypeQuery.AsMoment.FIELDS[1], new LikeListByTypeFragmentsReader(this));
            return new LikeListByTypeQuery.AsMoment(typename, fragments);
         }
      }

      /**
       * Wraps the Moment parsed from the OlaaMoment fragment. The moment is null when the typename
       * was not in Moment.POSSIBLE_TYPES, and toString labels it olaaMoment.
       */
      public static class Fragments {
         public final Moment moment;
         public transient volatile String $toString;
         public transient volatile int $hashCode;
         public transient volatile boolean $hashCodeMemoized;

         public Fragments(Moment moment) {
            this.moment = moment;
         }

         public r marshaller() {
            return new LikeListByTypeFragmentsMarshaller(this);
         }

         /**
          * Null-safe on moment: two Fragments with null moments are equal, while a null moment and
          * a non-null one are not.
          */
         public boolean equals(Object other) {
            boolean result;
            if (other == this) {
               result = true;
            } else {
               boolean sameType = other instanceof LikeListByTypeQuery.AsMoment.Fragments;
               result = false;
               if (sameType) {
                  LikeListByTypeQuery.AsMoment.Fragments that = (LikeListByTypeQuery.AsMoment.Fragments)other;
                  Moment thisMoment = this.moment;
                  Moment thatMoment = that.moment;
                  result = false;
                  if (thisMoment == null) {
                     if (thatMoment != null) {
                        return result;
                     }
                  } else if (!thisMoment.equals(thatMoment)) {
                     return result;
                  }

                  result = true;
               }
            }

            return result;
         }

         public int hashCode() {
            if (!this.$hashCodeMemoized) {
               Moment currentMoment = this.moment;
               int momentHash;
               if (currentMoment == null) {
                  momentHash = 0;
               } else {
                  momentHash = currentMoment.hashCode();
               }

               // A null moment hashes as 0, which gives 0 ^ 1000003 = 1000003.
               this.$hashCode = momentHash ^ 1000003;
               this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
         }

         public String toString() {
            if (this.$toString == null) {
               StringBuilder builder = new StringBuilder();
               builder.append("Fragments{olaaMoment=");
               builder.append(this.moment);
               builder.append("}");
               this.$toString = builder.toString();
            }

            return this.$toString;
         }

         /**
          * Unlike the other mappers, it also receives the typename and uses it to decide whether
          * to read a Moment at all.
          */
         public static final class FragmentsMapper implements d_2<LikeListByTypeQuery.AsMoment.Fragments> {
            public final Moment.MomentMapper momentMapper = new Moment.MomentMapper();

            public LikeListByTypeQuery.AsMoment.Fragments a(s reader, String typename) {
               Moment moment;
               // When the set does not contain the typename, no Moment fields are read, and the
               // method returns a Fragments with a null moment rather than null.
               if (Moment.POSSIBLE_TYPES.contains(typename)) {
                  moment = this.momentMapper.a(reader);
               } else {
                  moment = null;
               }

               return new LikeListByTypeQuery.AsMoment.Fragments(moment);
            }
         }
      }
   }

   public interface Node {
      r marshaller();

      /**
       * Tries the "Moment" type condition first. When that read returns null, it falls back to
       * AsGeneralNode, which keeps only the typename.
       */
      final class NodeMapper implements q<LikeListByTypeQuery.Node> {
         public final LikeListByTypeQuery.AsMoment.AsMomentMapper momentMapper = new LikeListByTypeQuery.AsMoment.AsMomentMapper();
         public final LikeListByTypeQuery.AsGeneralNode.AsGeneralNodeMapper asGeneralNodeMapper = new LikeListByTypeQuery.AsGeneralNode.AsGeneralNodeMapper();

         public LikeListByTypeQuery.Node a(s reader) {
            p typeCondition = p.b("__typename", "__typename", Arrays.asList(new String[]{"Moment"}));
            LikeListByTypeMomentReader momentReader = new LikeListByTypeMomentReader(this);
            e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2)reader;
            LikeListByTypeQuery.AsMoment asMoment = responseReader.a(typeCondition, momentReader);
            // The fallback reads __typename again from the same reader, so a node of any other
            // type still produces a Node rather than null.
            return asMoment != null ? asMoment : this.asGeneralNodeMapper.a(responseReader);
         }
      }
   }

   /**
    * Paging state of one result page: __typename must be non-null, endCursor may be null, and
    * hasNextPage is a primitive, so it is always true or false.
    */
   public static class PageInfo {
      public static final p[] FIELDS = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList()), p.f("endCursor", "endCursor", (Map)null, true, Collections.emptyList()), p.a("hasNextPage", "hasNextPage", (Map)null, false, Collections.emptyList())};
      public final String __typename;
      public final String endCursor;
      public final boolean hasNextPage;
      public transient volatile String $toString;
      public transient volatile int $hashCode;
      public transient volatile boolean $hashCodeMemoized;

      /**
       * endCursor is stored without a check and may be null; only __typename is checked.
       */
      public PageInfo(String __typename, String endCursor, boolean hasNextPage) {
         this.__typename = DisplayUtils.checkNotNull(__typename, "__typename == null");
         this.endCursor = endCursor;
         this.hasNextPage = hasNextPage;
      }

      public r marshaller() {
         return new LikeListByTypePageInfoMarshaller(this);
      }

      /**
       * Equal when typename, endCursor and hasNextPage all match. The endCursor comparison is
       * null-safe, so two nulls match and a null against a non-null returns false early.
       */
      public boolean equals(Object other) {
         boolean result;
         if (other == this) {
            result = true;
         } else {
            boolean sameType = other instanceof LikeListByTypeQuery.PageInfo;
            result = false;
            if (sameType) {
               LikeListByTypeQuery.PageInfo that = (LikeListByTypeQuery.PageInfo)other;
               boolean typenameEqual = this.__typename.equals(that.__typename);
               result = false;
               if (typenameEqual) {
                  String thisCursor = this.endCursor;
                  String thatCursor = that.endCursor;
                  result = false;
                  if (thisCursor == null) {
                     if (thatCursor != null) {
                        return result;
                     }
                  } else if (!thisCursor.equals(thatCursor)) {
                     return result;
                  }

                  if (this.hasNextPage == that.hasNextPage) {
                     result = true;
                  }
               }
            }
         }

         return result;
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int typenameHash = 1000003 ^ this.__typename.hashCode();
            int prime = 1000003;
            int accumulated = typenameHash * 1000003;
            int cursorHash;
            if (this.endCursor == null) {
               cursorHash = 0;
            } else {
               cursorHash = this.endCursor.hashCode();
            }

            // Evaluates as (prime * (accumulated ^ cursorHash)) ^ booleanHash. Boolean.hashCode is
            // 1231 for true and 1237 for false, so two pages that differ only in hasNextPage get
            // different hashes.
            this.$hashCode = prime * (accumulated ^ cursorHash) ^ Boolean.valueOf(this.hasNextPage).hashCode();
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public String toString() {
         if (this.$toString == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("PageInfo{__typename=");
            builder.append(this.__typename);
            builder.append(", endCursor=");
            builder.append(this.endCursor);
            builder.append(", hasNextPage=");
            builder.append(this.hasNextPage);
            builder.append("}");
            this.$toString = builder.toString();
         }

         return this.$toString;
      }

      public static final class PageInfoMapper implements q<LikeListByTypeQuery.PageInfo> {
         public LikeListByTypeQuery.PageInfo a(s reader) {
            p typenameField = LikeListByTypeQuery.PageInfo.FIELDS[0];
            e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2)reader;
            String typename = responseReader.d(typenameField);
            // Values are read in constructor-argument order: typename first, then endCursor, then
            // hasNextPage.
            return new LikeListByTypeQuery.PageInfo(typename, responseReader.d(LikeListByTypeQuery.PageInfo.FIELDS[1]), responseReader.a(LikeListByTypeQuery.PageInfo.FIELDS[2]));
         }
      }
   }

   /**
    * Payload of the likedPost field: an edge list that may be null and a required PageInfo.
    */
   public static class LikedPost {
      public static final p[] FIELDS = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList()), p.d("edges", "edges", (Map)null, true, Collections.emptyList()), p.e("pageInfo", "pageInfo", (Map)null, false, Collections.emptyList())};
      public final String __typename;
      public final List<LikeListByTypeQuery.Edge> edges;
      public final LikeListByTypeQuery.PageInfo pageInfo;
      public transient volatile String $toString;
      public transient volatile int $hashCode;
      public transient volatile boolean $hashCodeMemoized;

      /**
       * Only __typename and pageInfo are checked; edges is stored as given, without copying, and
       * may be null.
       */
      public LikedPost(String __typename, List<LikeListByTypeQuery.Edge> edges, LikeListByTypeQuery.PageInfo pageInfo) {
         this.__typename = DisplayUtils.checkNotNull(__typename, "__typename == null");
         this.edges = edges;
         this.pageInfo = DisplayUtils.checkNotNull(pageInfo, "pageInfo == null");
      }

      public r marshaller() {
         return new LikeListByTypeLikedPostMarshaller(this);
      }

      /**
       * Edges are compared with List.equals, so the same edges in a different order make two
       * LikedPost values unequal. A null list matches only another null list.
       */
      public boolean equals(Object other) {
         boolean result;
         if (other == this) {
            result = true;
         } else {
            boolean sameType = other instanceof LikeListByTypeQuery.LikedPost;
            result = false;
            if (sameType) {
               LikeListByTypeQuery.LikedPost that = (LikeListByTypeQuery.LikedPost)other;
               boolean typenameEqual = this.__typename.equals(that.__typename);
               result = false;
               if (typenameEqual) {
                  List thisEdges = this.edges;
                  List thatEdges = that.edges;
                  result = false;
                  if (thisEdges == null) {
                     if (thatEdges != null) {
                        return result;
                     }
                  } else if (!thisEdges.equals(thatEdges)) {
                     return result;
                  }

                  boolean pageInfoEqual = this.pageInfo.equals(that.pageInfo);
                  result = false;
                  if (pageInfoEqual) {
                     result = true;
                  }
               }
            }
         }

         return result;
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int typenameHash = 1000003 ^ this.__typename.hashCode();
            int accumulated = typenameHash * 1000003;
            int edgesHash;
            if (this.edges == null) {
               edgesHash = 0;
            } else {
               edgesHash = this.edges.hashCode();
            }

            // Full form: ((((1000003 ^ typenameHash) * 1000003) ^ edgesHash) * 1000003) ^
            // pageInfoHash. A null edge list contributes 0, while pageInfo is always hashed
            // because the constructor requires it.
            this.$hashCode = (accumulated ^ edgesHash) * 1000003 ^ this.pageInfo.hashCode();
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public String toString() {
         if (this.$toString == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("LikedPost{__typename=");
            builder.append(this.__typename);
            builder.append(", edges=");
            builder.append(this.edges);
            builder.append(", pageInfo=");
            builder.append(this.pageInfo);
            builder.append("}");
            this.$toString = builder.toString();
         }

         return this.$toString;
      }

      /**
       * Keeps one EdgeMapper for all elements of the edge list and one PageInfoMapper for the page
       * info.
       */
      public static final class LikedPostMapper implements q<LikeListByTypeQuery.LikedPost> {
         public final LikeListByTypeQuery.Edge.EdgeMapper edgesMapper = new LikeListByTypeQuery.Edge.EdgeMapper();
         public final LikeListByTypeQuery.PageInfo.PageInfoMapper pageInfoMapper = new LikeListByTypeQuery.PageInfo.PageInfoMapper();

         public LikeListByTypeQuery.LikedPost a(s reader) {
            p typenameField = LikeListByTypeQuery.LikedPost.FIELDS[0];
            e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2)reader;
            String typename = responseReader.d(typenameField);
            // The list reader is built around this mapper; the resulting list may be null, and
            // LikedPost accepts that.
            List edges = responseReader.a(LikeListByTypeQuery.LikedPost.FIELDS[1], new LikeListByTypeEdgeListReader(this));
            // A null pageInfo here means the LikedPost constructor's check on pageInfo receives
            // null.
            LikeListByTypeQuery.PageInfo pageInfo = (LikeListByTypeQuery.PageInfo)responseReader.a(LikeListByTypeQuery.LikedPost.FIELDS[2], new LikeListByTypePageInfoReader(this));
            return new LikeListByTypeQuery.LikedPost(typename, edges, pageInfo);
         }
      }
   }

   /**
    * Node for any type other than Moment; it keeps only __typename, so two general nodes with the
    * same typename are equal no matter what else their data held.
    */
   public static class AsGeneralNode implements LikeListByTypeQuery.Node {
      public static final p[] FIELDS = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList())};
      public final String __typename;
      public transient volatile String $toString;
      public transient volatile int $hashCode;
      public transient volatile boolean $hashCodeMemoized;

      public AsGeneralNode(String __typename) {
         this.__typename = DisplayUtils.checkNotNull(__typename, "__typename == null");
      }

      public r marshaller() {
         return new LikeListByTypeGeneralNodeMarshaller(this);
      }

      public boolean equals(Object other) {
         if (other == this) {
            return true;
         } else if (!(other instanceof LikeListByTypeQuery.AsGeneralNode)) {
            return false;
         } else {
            LikeListByTypeQuery.AsGeneralNode that = (LikeListByTypeQuery.AsGeneralNode)other;
            return this.__typename.equals(that.__typename);
         }
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            // Same formula as AsGeneralEdge, so a general node and a general edge with the same
            // typename get the same hash, although equals still tells them apart by class.
            this.$hashCode = 1000003 ^ this.__typename.hashCode();
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public String toString() {
         if (this.$toString == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("AsGeneralNode{__typename=");
            builder.append(this.__typename);
            builder.append("}");
            this.$toString = builder.toString();
         }

         return this.$toString;
      }

      public static final class AsGeneralNodeMapper implements q<LikeListByTypeQuery.AsGeneralNode> {
         public LikeListByTypeQuery.AsGeneralNode a(s reader) {
            p typenameField = LikeListByTypeQuery.AsGeneralNode.FIELDS[0];
            // Reads only the typename; no other field of the node is read.
            String typename = ((e.b.a.e.f.a_2)reader).d(typenameField);
            return new LikeListByTypeQuery.AsGeneralNode(typename);
         }
      }
   }

   /**
    * Edge variant for "MomentActionEdge": distance, relation and node may each be null, and only
    * __typename is checked.
    */
   public static class AsMomentActionEdge implements LikeListByTypeQuery.Edge {
      /**
       * FIELDS[0..3] are read by the mapper below in this order: typename, distance, relation text
       * and node.
       */
      public static final p[] FIELDS = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList()), p.b("distance", "distance", (Map)null, true, Collections.emptyList()), p.f("relation", "relation", (Map)null, true, Collections.emptyList()), p.e("node", "node", (Map)null, true, Collections.emptyList())};
      public final Double distance;
      public final LikeListByTypeQuery.Node node;
      public final RelationState relation;
      public transient volatile String $toString;
      public final String __typename;
      public transient volatile int $hashCode;
      public transient volatile boolean $hashCodeMemoized;

      public AsMomentActionEdge(String __typename, Double distance, RelationState relation, LikeListByTypeQuery.Node node) {
         this.__typename = DisplayUtils.checkNotNull(__typename, "__typename == null");
         this.distance = distance;
         this.relation = relation;
         this.node = node;
      }

      public r marshaller() {
         return new LikeListByTypeActionEdgeMarshaller(this);
      }

      /**
       * Each of distance, relation and node is compared null-safely. Double.equals treats NaN as
       * equal to NaN and 0.0 as different from -0.0, unlike ==.
       */
      public boolean equals(Object other) {
         boolean result;
         if (other == this) {
            result = true;
         } else {
            boolean sameType = other instanceof LikeListByTypeQuery.AsMomentActionEdge;
            result = false;
            if (sameType) {
               LikeListByTypeQuery.AsMomentActionEdge that = (LikeListByTypeQuery.AsMomentActionEdge)other;
               boolean typenameEqual = this.__typename.equals(that.__typename);
               result = false;
               if (typenameEqual) {
                  Double thisDistance = this.distance;
                  Double thatDistance = that.distance;
                  result = false;
                  if (thisDistance == null) {
                     if (thatDistance != null) {
                        return result;
                     }
                  } else if (!thisDistance.equals(thatDistance)) {
                     return result;
                  }

                  RelationState thisRelation = this.relation;
                  RelationState thatRelation = that.relation;
                  result = false;
                  if (thisRelation == null) {
                     if (thatRelation != null) {
                        return result;
                     }
                  } else if (!thisRelation.equals(thatRelation)) {
                     return result;
                  }

                  LikeListByTypeQuery.Node thisNode = this.node;
                  LikeListByTypeQuery.Node thatNode = that.node;
                  result = false;
                  if (thisNode == null) {
                     if (thatNode != null) {
                        return result;
                     }
                  } else if (!thisNode.equals(thatNode)) {
                     return result;
                  }

                  result = true;
               }
            }
         }

         return result;
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int typenameHash = 1000003 ^ this.__typename.hashCode();
            int accumulated = typenameHash * 1000003;
            int distanceHash;
            if (this.distance == null) {
               distanceHash = 0;
            } else {
               distanceHash = this.distance.hashCode();
            }

            // Each nullable part adds 0 when it is null. With relation and node both null, the
            // last two steps reduce to multiplying by 1000003 and then XOR with 0.
            int withDistance = 1000003 * (accumulated ^ distanceHash);
            RelationState currentRelation = this.relation;
            // nodeHash starts at 0 and is replaced only when node is non-null, which matches the 0
            // used for a null distance or relation.
            int nodeHash = 0;
            int relationHash;
            if (currentRelation == null) {
               relationHash = 0;
            } else {
               relationHash = currentRelation.hashCode();
            }

            int withRelation = 1000003 * (withDistance ^ relationHash);
            LikeListByTypeQuery.Node currentNode = this.node;
            if (currentNode != null) {
               nodeHash = currentNode.hashCode();
            }

            this.$hashCode = withRelation ^ nodeHash;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public String toString() {
         if (this.$toString == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("AsMomentActionEdge{__typename=");
            builder.append(this.__typename);
            builder.append(", distance=");
            builder.append(this.distance);
            builder.append(", relation=");
            builder.append(this.relation);
            builder.append(", node=");
            builder.append(this.node);
            builder.append("}");
            this.$toString = builder.toString();
         }

         return this.$toString;
      }

      /**
       * Reads the four fields in FIELDS order and turns the relation text into a RelationState.
       */
      public static final class AsMomentActionEdgeMapper implements q<LikeListByTypeQuery.AsMomentActionEdge> {
         public final LikeListByTypeQuery.Node.NodeMapper nodeMapper = new LikeListByTypeQuery.Node.NodeMapper();

         public LikeListByTypeQuery.AsMomentActionEdge a(s reader) {
            p typenameField = LikeListByTypeQuery.AsMomentActionEdge.FIELDS[0];
            e.b.a.e.f.a_2 responseReader = (e.b.a.e.f.a_2)reader;
            String typename = responseReader.d(typenameField);
            Double distance = responseReader.b(LikeListByTypeQuery.AsMomentActionEdge.FIELDS[1]);
            RelationState relation = null;
            String relationValue = responseReader.d(LikeListByTypeQuery.AsMomentActionEdge.FIELDS[2]);
            // A missing relation stays null; RelationState.fromValue is called only for a non-null
            // string.
            if (relationValue != null) {
               relation = RelationState.fromValue(relationValue);
            }

            // The node reader wraps this mapper, whose single NodeMapper chooses between AsMoment
            // and AsGeneralNode.
            LikeListByTypeQuery.Node node = (LikeListByTypeQuery.Node)responseReader.a(LikeListByTypeQuery.AsMomentActionEdge.FIELDS[3], new LikeListByTypeNodeReader(this));
            return new LikeListByTypeQuery.AsMomentActionEdge(typename, distance, relation, node);
         }
      }
   }

   /**
    * Each setter returns the same Builder. build() can be called more than once, and each call
    * makes a new query from the fields as they are at that moment.
    */
   public static final class Builder {
      public f_2<String> after;
      public f_2<Double> lat;
      public f_2<Double> lng;
      public ContentType likeType;

      public Builder() {
         // after, lat and lng start as the holder returned by the no-argument f_2.a(), never as
         // null. likeType starts null until likeType() sets it, and the query constructor
         // checks it with checkNotNull.
         this.after = f_2.a();
         this.lat = f_2.a();
         this.lng = f_2.a();
      }

      /**
       * Replaces the lat holder with one built by f_2.a(lat); lng and after follow the same
       * pattern.
       */
      public LikeListByTypeQuery.Builder lat(Double lat) {
         this.lat = f_2.a(lat);
         return this;
      }

      public LikeListByTypeQuery.Builder lng(Double lng) {
         this.lng = f_2.a(lng);
         return this;
      }

      public LikeListByTypeQuery.Builder after(String after) {
         this.after = f_2.a(after);
         return this;
      }

      /**
       * Stored as given; a null here is caught only when build() runs the constructor's check.
       */
      public LikeListByTypeQuery.Builder likeType(ContentType likeType) {
         this.likeType = likeType;
         return this;
      }

      public LikeListByTypeQuery build() {
         return new LikeListByTypeQuery(after, lat, lng, likeType);
      }
   }

   /**
    * The typed fields keep the holders exactly as passed, while valueMap keeps only the entries
    * whose values were supplied, plus likeType.
    */
   public static final class Variables extends k_2.b_2 {
      public final f_2<String> after;
      public final ContentType likeType;
      public final f_2<Double> lat;
      public final f_2<Double> lng;
      public final transient Map<String, Object> valueMap;

      public Variables(f_2<String> after, f_2<Double> lat, f_2<Double> lng, ContentType likeType) {
         // LinkedHashMap keeps insertion order, so b() yields the keys in the order after, lat,
         // lng, likeType, minus any optional key that was skipped.
         this.valueMap = new LinkedHashMap<>();
         this.after = after;
         this.lat = lat;
         this.lng = lng;
         this.likeType = likeType;
         // An optional value goes into the map only when its holder's b flag is set, and the
         // holder's a field is the value stored. For example, with only lat's flag set, the map
         // holds lat and likeType.
         if (after.b) {
            this.valueMap.put("after", after.a);
         }

         if (lat.b) {
            this.valueMap.put("lat", lat.a);
         }

         if (lng.b) {
            this.valueMap.put("lng", lng.a);
         }

         // likeType is always put, under the key "likeType", which Data.FIELDS binds to the ptype
         // argument.
         this.valueMap.put("likeType", likeType);
      }

      /**
       * Each call returns a new marshaller built from this Variables.
       */
      public g_2 a() {
         return new FeedLikeListVariablesMarshaller(this);
      }

      public Map<String, Object> b() {
         // A read-only view over valueMap: callers cannot add or remove entries through it, and
         // the map itself is written only in the constructor.
         return Collections.unmodifiableMap(this.valueMap);
      }
   }

   /**
    * Fallback edge for any type other than MomentActionEdge; it keeps only __typename.
    */
   public static class AsGeneralEdge implements LikeListByTypeQuery.Edge {
      public static final p[] FIELDS = new p[]{p.f("__typename", "__typename", (Map)null, false, Collections.emptyList())};
      public final String __typename;
      public transient volatile String $toString;
      public transient volatile int $hashCode;
      public transient volatile boolean $hashCodeMemoized;

      public AsGeneralEdge(String __typename) {
         this.__typename = DisplayUtils.checkNotNull(__typename, "__typename == null");
      }

      public r marshaller() {
         return new LikeListByTypeGeneralEdgeMarshaller(this);
      }

      /**
       * Only the typename counts, so two general edges of the same type are always equal.
       */
      public boolean equals(Object other) {
         if (other == this) {
            return true;
         } else if (!(other instanceof LikeListByTypeQuery.AsGeneralEdge)) {
            return false;
         } else {
            LikeListByTypeQuery.AsGeneralEdge that = (LikeListByTypeQuery.AsGeneralEdge)other;
            return this.__typename.equals(that.__typename);
         }
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            this.$hashCode = 1000003 ^ this.__typename.hashCode();
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public String toString() {
         if (this.$toString == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("AsGeneralEdge{__typename=");
            builder.append(this.__typename);
            builder.append("}");
            this.$toString = builder.toString();
         }

         return this.$toString;
      }

      public static final class AsGeneralEdgeMapper implements q<LikeListByTypeQuery.AsGeneralEdge> {
         public LikeListByTypeQuery.AsGeneralEdge a(s reader) {
            p typenameField = LikeListByTypeQuery.AsGeneralEdge.FIELDS[0];
            String typename = ((e.b.a.e.f.a_2)reader).d(typenameField);
            return new LikeListByTypeQuery.AsGeneralEdge(typename);
         }
      }
   }

   /**
    * Root of a parsed response; it holds the likedPost payload, which may be null.
    */
   public static class Data implements k_2.a_2 {
      /**
       * The single field, likedPost, carries its argument map: each entry maps a GraphQL argument
       * name to a Variable reference by variable name. The maps are anonymous HashMap subclasses
       * wrapped as unmodifiable.
       */
      public static final p[] FIELDS = new p[]{p.e("likedPost", "likedPost", Collections.unmodifiableMap(new HashMap<String, Object>(4) {
         {
            this.put("after", Collections.unmodifiableMap(new HashMap<String, Object>(2) {
               {
                  this.put("kind", "Variable");
                  this.put("variableName", "after");
               }
            }));
            this.put("lat", Collections.unmodifiableMap(new HashMap<String, Object>(2) {
               {
                  this.put("kind", "Variable");
                  this.put("variableName", "lat");
               }
            }));
            this.put("lng", Collections.unmodifiableMap(new HashMap<String, Object>(2) {
               {
                  this.put("kind", "Variable");
                  this.put("variableName", "lng");
               }
            }));
            // The argument is named ptype but takes its value from the likeType variable, matching
            // "ptype:$likeType" in the query text.
            this.put("ptype", Collections.unmodifiableMap(new HashMap<String, Object>(2) {
               {
                  this.put("kind", "Variable");
                  this.put("variableName", "likeType");
               }
            }));
         }
      }), true, Collections.emptyList())};
      public final LikeListByTypeQuery.LikedPost likedPost;
      public transient volatile String $toString;
      public transient volatile int $hashCode;
      public transient volatile boolean $hashCodeMemoized;

      /**
       * likedPost is stored without a check and may be null.
       */
      public Data(LikeListByTypeQuery.LikedPost likedPost) {
         this.likedPost = likedPost;
      }

      public r a() {
         return new LikeListByTypeDataMarshaller(this);
      }

      /**
       * Starts as true and falls through to false. It stays true when other is this object, or
       * when other is a Data whose likedPost matches, with two nulls counting as a match; any
       * other case, including a non-Data argument, sets it to false.
       */
      public boolean equals(Object other) {
         boolean result = true;
         if (other != this) {
            if (other instanceof LikeListByTypeQuery.Data) {
               LikeListByTypeQuery.Data that = (LikeListByTypeQuery.Data)other;
               LikeListByTypeQuery.LikedPost thisLikedPost = this.likedPost;
               LikeListByTypeQuery.LikedPost thatLikedPost = that.likedPost;
               if (thisLikedPost == null) {
                  if (thatLikedPost == null) {
                     return result;
                  }
               } else if (thisLikedPost.equals(thatLikedPost)) {
                  return result;
               }
            }

            result = false;
         }

         return result;
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            LikeListByTypeQuery.LikedPost currentLikedPost = this.likedPost;
            int likedPostHash;
            if (currentLikedPost == null) {
               likedPostHash = 0;
            } else {
               likedPostHash = currentLikedPost.hashCode();
            }

            // A null likedPost gives 1000003 ^ 0 = 1000003.
            this.$hashCode = 1000003 ^ likedPostHash;
            this.$hashCodeMemoized = true;
         }

         return this.$hashCode;
      }

      public String toString() {
         if (this.$toString == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("Data{likedPost=");
            builder.append(this.likedPost);
            builder.append("}");
            this.$toString = builder.toString();
         }

         return this.$toString;
      }

      /**
       * Entry point of the mapper chain: one LikedPostMapper is created per DataMapper and reused
       * for every read through it.
       */
      public static final class DataMapper implements q<LikeListByTypeQuery.Data> {
         public final LikeListByTypeQuery.LikedPost.LikedPostMapper likedPostMapper = new LikeListByTypeQuery.LikedPost.LikedPostMapper();

         public LikeListByTypeQuery.Data a(s reader) {
            p likedPostField = LikeListByTypeQuery.Data.FIELDS[0];
            LikeListByTypeLikedPostReader likedPostReader = new LikeListByTypeLikedPostReader(this);
            // The likedPost reader wraps this mapper; a null result yields a Data whose likedPost
            // is null rather than an error.
            LikeListByTypeQuery.LikedPost likedPost = (LikeListByTypeQuery.LikedPost)((e.b.a.e.f.a_2)reader).a(likedPostField, likedPostReader);
            return new LikeListByTypeQuery.Data(likedPost);
         }
      }
   }
}
