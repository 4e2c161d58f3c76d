// Stand-in for the vendor beauty engine's normal (pass-through) filter.
package com.dorviria.mcamera.mask;

import n.a.a.b.b_2;

public class NormalFilter extends b_2 {
}
