package mmfile;

/**
 * Empty interface with no methods.
 */
public interface MMFileObserver {
}
