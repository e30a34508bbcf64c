/*
 * Gives the IMessage var an empty map as its root, but only when it has no root yet.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/** (defonce IMessage {}): a reload keeps the root, and with it the protocol's extensions. */
public final class examples$fn__244 extends AFunction {
    public static final Var iMessageVar = RT.var("phaser.examples", "IMessage");

    public Object invoke() {
        // Checks for a root instead of rebinding, so running this again leaves the existing map
        // untouched.
        if (!iMessageVar.hasRoot()) {
            iMessageVar.bindRoot(PersistentArrayMap.EMPTY);
        }
        return null;
    }
}
