package app.data.model;

import com.apollographql.apollo.api.ScalarType;

/**
 * The GraphQL custom scalars of the schema; DATE and TIMESTAMP are read through the adapters the
 * application registers, ID and DATETIME as strings.
 */
public enum CustomType implements ScalarType {
    ID("ID", String.class),
    DATE("Date", Object.class),
    DATETIME("DateTime", String.class),
    TIMESTAMP("Timestamp", Object.class);

    private final String typeName;
    private final Class javaType;

    CustomType(String typeName, Class javaType) {
        this.typeName = typeName;
        this.javaType = javaType;
    }

    @Override
    public String typeName() {
        return typeName;
    }

    @Override
    public Class javaType() {
        return javaType;
    }
}
