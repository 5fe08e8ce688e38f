/* Stand-in for the Pollfish survey SDK (an ad service, not rebuilt): no survey ever arrives. */
package com.pollfish.interfaces;

public interface PollfishClosedListener {
    void onPollfishClosed();
}
