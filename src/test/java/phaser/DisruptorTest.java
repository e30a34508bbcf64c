/*
 * Checks each adapter in phaser.disruptor by calling it from Clojure code read through
 * load-string. The namespace is required once before any test. Each test then wraps a fn of its
 * own, calls the Java interface method directly and compares what that fn made or saw.
 */
package phaser;

import static org.junit.Assert.assertEquals;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each phaser.disruptor fn, given a fn of our own, as a user at the REPL calls it. */
public class DisruptorTest {
    static final IFn loadString = Clojure.var("clojure.core", "load-string");

    @BeforeClass
    public static void requireNamespace() {
        // Without this require, the qualified vars named in the strings below would not resolve.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("phaser.disruptor"));
    }

    @Test
    public void eventFactoryReturnsWhatTheFnMakes() {
        assertEquals(Clojure.read("[:made]"), loadString.invoke(
                "(.newInstance (phaser.disruptor/create-event-factory (fn [] [:made])))"));
    }

    @Test
    public void eventHandlerPassesEventSequenceAndEndOfBatch() {
        // The promise captures the arguments exactly as the handler received them, so getting back
        // 5 and true shows none were dropped or reordered.
        assertEquals(Clojure.read("[:event 5 true]"), loadString.invoke(
                "(let [seen (promise)]"
                + "  (.onEvent (phaser.disruptor/create-event-handler (fn [e s b] (deliver seen [e s b]))) :event 5 true)"
                + "  @seen)"));
    }

    @Test
    public void eventTranslatorPassesEventAndSequence() {
        // A vector of two elements also shows the translator passes exactly two arguments.
        assertEquals(Clojure.read("[:event 6]"), loadString.invoke(
                "(let [seen (promise)]"
                + "  (.translateTo (phaser.disruptor/create-event-translator (fn [e s] (deliver seen [e s]))) :event 6)"
                + "  @seen)"));
    }
}
