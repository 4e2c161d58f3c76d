// Stand-in for the vendor beauty engine's version names.
package com.dorviria.mcamera.mask;

public class VersionType {
    public enum CXSkinVersion {
        VersionType1, VersionType2, VersionType3
    }
}
