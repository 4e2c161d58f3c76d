// Stand-in for the vendor UI bitmap class; the code only uses its class object as a lock.
package com.dorviria.widget;

public class XUIBitmap {
}
