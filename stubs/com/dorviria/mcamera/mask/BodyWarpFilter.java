// Stand-in for the vendor beauty engine's body warp filter. It draws nothing: frames pass through.
package com.dorviria.mcamera.mask;

import n.a.a.b.b_2;

public class BodyWarpFilter extends b_2 {
}
