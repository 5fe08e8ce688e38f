/* Stand-in for the Pollfish survey SDK (an ad service, not rebuilt): no survey ever arrives. */
package com.pollfish.constants;

public enum Position {
    TOP_LEFT
}
