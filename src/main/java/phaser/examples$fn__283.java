/*
 * Fills a claimed slot by storing the sequence as the message's value, going through the setValue
 * protocol fn.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** translator's fn [event sequence]: the published message's value is its sequence. */
public final class examples$fn__283 extends AFunction {
    public static final Var setValueVar = RT.var("phaser.examples", "setValue");

    public Object invoke(Object event, Object sequence) {
        // The event at sequence 7 therefore ends with the value 7, a Long.
        return ((IFn)setValueVar.getRawRoot()).invoke(event, sequence);
    }
}
