package app.filter.lookup;

// Marker interface.
public interface Tagged {
}
