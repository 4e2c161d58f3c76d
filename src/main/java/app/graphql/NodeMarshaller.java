/*
 * Writes a search result node field by field, in the order of SearchQuery.Node.FIELDS: typename,
 * title, content, id and then the nested entity.
 */
package app.graphql;

import e.b.a.a.p;
import e.b.a.a.r;
import e.b.a.a.t;

public class NodeMarshaller implements r {
        public final SearchQuery.Node node;

        public NodeMarshaller(SearchQuery.Node node) {
            this.node = node;
        }

        @Override
        public void a(t writer) {
            p typeNameField = SearchQuery.Node.FIELDS[0];
            String typeName = node.typename;
            ((e.b.a.e.f.b_2) writer).b(typeNameField, typeName);

            p titleField = SearchQuery.Node.FIELDS[1];
            String title = node.title;
            ((e.b.a.e.f.b_2) writer).b(titleField, title);

            ((e.b.a.e.f.b_2) writer).b(SearchQuery.Node.FIELDS[2], node.content);
            ((e.b.a.e.f.b_2) writer).a((p.c_2) SearchQuery.Node.FIELDS[3], node.id);

            // A missing entity is not skipped; the field is still handed to the writer, with a
            // null marshaller in place of the entity's own.
            p entityR = SearchQuery.Node.FIELDS[4];
            SearchQuery.Entity entityRM = node.entity;
            ((e.b.a.e.f.b_2) writer).a(entityR, entityRM != null ? entityRM.marshaller() : null);

        }
    }
