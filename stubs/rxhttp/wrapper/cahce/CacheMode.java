// Stand-in for RxHttp's cache modes.
package rxhttp.wrapper.cahce;

/**
 * RxHttp has more modes; only this one is here.
 */
public enum CacheMode {
    /** Ask the network; when that fails, answer from the cached response if there is one. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
