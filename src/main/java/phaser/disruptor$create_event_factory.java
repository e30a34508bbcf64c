/*
 * Wraps a Clojure fn of no arguments as a Disruptor EventFactory, so the ring can fill its slots
 * by calling that fn once per slot.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import com.lmax.disruptor.EventFactory;

/** create-event-factory [f]: an EventFactory whose newInstance() returns (f). */
public final class disruptor$create_event_factory extends AFunction {
    public Object invoke(Object f) {
        final IFn factoryFn = (IFn) f;
        return new EventFactory() {
            public Object newInstance() {
                // Each call runs f again, so whether slots share an object depends only on what f
                // returns.
                return factoryFn.invoke();
            }
        };
    }
}
