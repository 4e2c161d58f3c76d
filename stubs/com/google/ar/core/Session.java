// Stand-in for ARCore's session (com.google.ar:core is served only from Google's repository). The
// recorder keeps it as a reference; AR mode is off by default.
package com.google.ar.core;

public class Session {
}
