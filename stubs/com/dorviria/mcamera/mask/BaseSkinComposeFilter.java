// Stand-in for the vendor beauty engine's skin smoothing filter. It draws nothing: frames pass through.
package com.dorviria.mcamera.mask;

import n.a.a.b.b_2;

public class BaseSkinComposeFilter extends b_2 {
}
