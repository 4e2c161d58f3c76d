package mmfile;

/**
 * Empty class with no members or behaviour.
 */
public class MMFileDefaults {
}
