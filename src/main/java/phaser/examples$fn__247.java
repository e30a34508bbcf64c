/*
 * Builds the dispatching fn for the protocol method getValue. The returned fn looks up an
 * implementation by the target's class in the cache it was handed. On a miss it asks
 * -cache-protocol-fn to find and cache one, passing interfaceFn for classes that implement
 * IMessage directly. Either way the chosen fn is then called with the target.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.MethodImplCache;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import phaser.examples.IMessage;

/**
 * The :method-builder for getValue. -reset-methods calls it with the method's cache and binds
 * what it returns, the protocol fn, as the root of phaser.examples/getValue.
 */
public final class examples$fn__247 extends AFunction {
    public static final Var cacheProtocolFn = RT.var("clojure.core", "-cache-protocol-fn");

    public Object invoke(Object cache) {
        // Used for any class that implements IMessage itself.
        final IFn interfaceFn = new AFunction() {
            public Object invoke(Object target) {
                return ((IMessage) target).getValue();
            }
        };
        AFunction protocolFn = new AFunction() {
            public Object invoke(Object target) {
                IFn f = __methodImplCache.fnFor(Util.classOf(target));
                if (f == null) {
                    // Finds the target's implementation, caches it, or throws "No implementation".
                    f = (IFn) ((IFn)cacheProtocolFn.getRawRoot()).invoke(this, target, IMessage.class, interfaceFn);
                }
                return f.invoke(target);
            }
        };
        // The lookup above reads the cache from this field, so it must be set before the fn is
        // returned and first called.
        protocolFn.__methodImplCache = (MethodImplCache) cache;
        return protocolFn;
    }
}
