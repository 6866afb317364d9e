// Stand-in for RxHttp's cache modes.
package j.f.b;

public enum b_2 {
    /** Ask the network; when that fails, answer from the cached response if there is one. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
