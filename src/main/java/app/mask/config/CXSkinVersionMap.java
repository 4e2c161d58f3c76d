/*
 * Empty type with no fields or methods; BeautyConfig's constructor accepts it.
 */
package app.mask.config;

public class CXSkinVersionMap {
}
