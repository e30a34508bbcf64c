/*
 * Holds the single mutable value of one ring slot: the factory creates it with null, and the
 * translator overwrites it for each publish.
 */
package phaser.examples;

import clojure.lang.IType;

/** (deftype Message [^:unsynchronized-mutable value] IMessage ...): one event in the ring. */
public final class Message implements IType, IMessage {
    // Mutable: the ring reuses each Message, and the translator sets its value in place.
    public Object value;

    public Message(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Object setValue(Object v) {
        // Returns v, not the old value, so setValue used as an expression yields what was stored.
        value = v;
        return v;
    }
}
