/*
 * Builds the second stage of the pipeline: an EventHandler, made through phaser.disruptor's
 * create-event-handler, that reads each event's value through getValue and prints a Processed
 * line.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/** create-business-logic []: a new EventHandler that processes each message after the journaller. */
public final class examples$create_business_logic extends AFunction {
    public static final Var createEventHandlerVar = RT.var("phaser.disruptor", "create-event-handler");
    public static final Var getValueVar = RT.var("phaser.examples", "getValue");

    public Object invoke() {
        return ((IFn)createEventHandlerVar.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object event, Object sequence, Object endOfBatch) {
                // sequence and endOfBatch are ignored; a message holding 42 prints Processed 42.
                examples$fn__278.writeLine("Processed", ((IFn)getValueVar.getRawRoot()).invoke(event));
                return null;
            }
        });
    }
}
