/*
 * Makes a fresh Message on every call, so no two ring slots share an object.
 */
package phaser;

import clojure.lang.AFunction;
import phaser.examples.Message;

/** message-factory's fn: each slot of the ring starts as an empty Message. */
public final class examples$fn__276 extends AFunction {
    public Object invoke() {
        return new Message(null);
    }
}
