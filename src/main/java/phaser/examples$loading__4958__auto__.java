/*
 * Runs the namespace header of phaser.examples. It refers clojure.core into the current namespace,
 * then requires phaser.disruptor, whose create-event-handler create-business-logic calls.
 */
package phaser;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of phaser.examples: refers clojure.core and requires phaser.disruptor. */
public final class examples$loading__4958__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn coreNs = Symbol.intern(null, "clojure.core");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn disruptorNs = Symbol.intern(null, "phaser.disruptor");

    public Object invoke() {
        // require finds phaser/disruptor__init.class through this loader.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(coreNs);
            return ((IFn)requireVar.getRawRoot()).invoke(disruptorNs);
        } finally {
            // Pops the loader binding even when require throws, so the thread's Compiler.LOADER is
            // back as it was.
            Var.popThreadBindings();
        }
    }
}
