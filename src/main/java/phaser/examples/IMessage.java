/*
 * Declares the two methods that Message implements and that getValue and setValue dispatch to.
 */
package phaser.examples;

/** The interface that (defprotocol IMessage (getValue [_]) (setValue [_ v])) generates. */
public interface IMessage {
    Object getValue();

    Object setValue(Object v);
}
