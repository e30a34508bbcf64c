/*
 * Adds the symbol phaser.examples to the set held in *loaded-libs*, so a later require of the
 * namespace treats it as already loaded.
 */
package phaser;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Runs inside load's transaction: records phaser.examples in *loaded-libs*. */
public final class examples$fn__238 extends AFunction {
    public static final Var commuteVar = RT.var("clojure.core", "commute");
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final AFn nsName = Symbol.intern(null, "phaser.examples");

    public Object invoke() {
        // loadedLibsVar.get() yields the ref itself; commute conjoins the symbol into it, and
        // commute only works inside a transaction.
        return ((IFn)commuteVar.getRawRoot()).invoke(loadedLibsVar.get(), conjVar.getRawRoot(), nsName);
    }
}
