/*
 * Adapts a Clojure fn of three arguments to the Disruptor's EventHandler, so Clojure code can
 * consume published events.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import com.lmax.disruptor.EventHandler;

/** create-event-handler [f]: an EventHandler whose onEvent calls (f event sequence end-of-batch). */
public final class disruptor$create_event_handler extends AFunction {
    public Object invoke(Object f) {
        final IFn handlerFn = (IFn) f;
        return new EventHandler() {
            public void onEvent(Object event, long sequence, boolean endOfBatch) {
                // The long sequence and boolean end-of-batch reach f boxed, as a Long and a
                // Boolean; f's return value is dropped.
                handlerFn.invoke(event, sequence, endOfBatch);
            }
        };
    }
}
