/*
 * Builds the dispatching fn for setValue with the same per-class cache lookup and fallback, but
 * for two arguments, the target and the new value. The value is passed unchanged to whichever
 * implementation is found, and that implementation's result is returned.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import phaser.examples.IMessage;

/** The :method-builder for setValue, as examples$fn__247 is for getValue. */
public final class examples$fn__258 extends AFunction {
    public static final Var cacheProtocolFn = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        final IFn interfaceFn = new AFunction() {
            public Object invoke(Object target, Object v) {
                // For a Message this stores v and returns it, so (setValue m 42) yields 42.
                return ((IMessage) target).setValue(v);
            }
        };
        AFunction protocolFn = new AFunction() {
            public Object invoke(Object target, Object v) {
                IFn f = __methodImplCache.fnFor(Util.classOf(target));
                if (f == null) {
                    f = (IFn) ((IFn)cacheProtocolFn.getRawRoot()).invoke(this, target, IMessage.class, interfaceFn);
                }
                return f.invoke(target, v);
            }
        };
        // Set before the fn is returned, so the very first call already has a cache to look up.
        protocolFn.__methodImplCache = (MethodImplCache) cache;
        return protocolFn;
    }
}
