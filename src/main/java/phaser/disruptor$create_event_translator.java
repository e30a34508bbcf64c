/*
 * Adapts a Clojure fn of two arguments to the Disruptor's EventTranslator, which fills a claimed
 * slot before it is published.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import com.lmax.disruptor.EventTranslator;

/** create-event-translator [f]: an EventTranslator whose translateTo calls (f event sequence). */
public final class disruptor$create_event_translator extends AFunction {
    public Object invoke(Object f) {
        final IFn translatorFn = (IFn) f;
        return new EventTranslator() {
            public void translateTo(Object event, long sequence) {
                // translateTo returns nothing, so f's return value is dropped and f must change
                // the event in place.
                translatorFn.invoke(event, sequence);
            }
        };
    }
}
