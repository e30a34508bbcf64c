/*
 * Imports Message into the current namespace, so code there can name it without its package.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.Namespace;
import clojure.lang.RT;
import phaser.examples.Message;

/** (deftype Message ...): imports the type into phaser.examples. */
public final class examples$fn__271 extends AFunction {
    public Object invoke() {
        return ((Namespace) RT.CURRENT_NS.deref()).importClass(Message.class);
    }
}
