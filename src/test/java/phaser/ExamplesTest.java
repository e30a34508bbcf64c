/*
 * Tests phaser.examples through Clojure code that load-string runs inside that namespace. The
 * small tests call one piece at a time, capturing printed output with with-out-str:
 * message-factory, the protocol, the journaller, business logic and the translator. The last two
 * run the whole pipeline, one with a thread-starting executor and one through -main.
 * assertJournalledThenProcessed then checks the printed lines.
 */
package phaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs of phaser.examples, each through the namespace as (require 'phaser.examples) loads it. */
public class ExamplesTest {
    static final IFn loadString = Clojure.var("clojure.core", "load-string");

    @BeforeClass
    public static void requireNamespace() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("phaser.examples"));
    }

    static Object eval(String code) {
        // in-ns comes first so unqualified names such as message-factory and getValue resolve in
        // phaser.examples; load-string returns the value of the last form.
        return loadString.invoke("(in-ns 'phaser.examples) " + code);
    }

    @Test
    public void messageFactoryMakesANewEmptyMessageEachCall() {
        Object first = eval("(.newInstance message-factory)");
        Object second = eval("(.newInstance message-factory)");
        // Distinct objects show the factory makes a new Message per call instead of sharing one.
        assertNotSame(first, second);
        assertNull(eval("(getValue (.newInstance message-factory))"));
    }

    @Test
    public void protocolAnswersForMessagesExtensionsAndNothingElse() {
        // The reader reads 42 as a Long, so the stored value comes back as 42L.
        assertEquals(42L, eval("(let [m (.newInstance message-factory)] (setValue m 42) (getValue m))"));
        assertEquals("own:abc", eval("(extend-protocol IMessage String (getValue [s] (str \"own:\" s)))"
                + " (getValue \"abc\")"));
        // A Long has no extension and does not implement IMessage, so the protocol fn throws
        // IllegalArgumentException with this message.
        assertEquals("No implementation of method: :getValue of protocol: #'phaser.examples/IMessage"
                + " found for class: java.lang.Long",
                eval("(try (getValue 12) (catch IllegalArgumentException e (.getMessage e)))"));
    }

    @Test
    public void journallerPrintsValueAndSequence() {
        assertEquals("Journalled 42 at sequence 3\n", eval("(let [m (.newInstance message-factory)]"
                + " (setValue m 42) (with-out-str (.onEvent journaller m 3 false)))"));
    }

    @Test
    public void businessLogicPrintsProcessedValue() {
        assertEquals("Processed 42\n", eval("(let [m (.newInstance message-factory)]"
                + " (setValue m 42) (with-out-str (.onEvent (create-business-logic) m 3 false)))"));
    }

    @Test
    public void translatorSetsValueToSequence() {
        // translateTo with sequence 7 stores 7, read back as a Long.
        assertEquals(7L, eval("(let [m (.newInstance message-factory)] (.translateTo translator m 7) (getValue m))"));
    }

    @Test
    public void wireUpDisruptorJournalsThenProcessesEachEvent() {
        // The executor conveys *out*, so the handler threads print into with-out-str.
        String out = (String) eval("(with-out-str"
                + "  (let [d (wire-up-disruptor (reify java.util.concurrent.Executor"
                + "            (execute [_ r] (.start (Thread. ^Runnable (bound-fn* #(.run ^Runnable r)))))))"
                + "        t (phaser.disruptor/create-event-translator (fn [e s] (setValue e ([:a :b :c] s))))]"
                + "    (dotimes [_ 3] (.publishEvent d t))"
                // As -main does: shutdown() alone would halt a handler whose thread has not started.
                + "    (let [rb (.getRingBuffer d)]"
                + "      (while (< (.getMinimumGatingSequence rb) (.getCursor rb)) (Thread/yield)))"
                + "    (.shutdown d)))");
        assertJournalledThenProcessed(out, ":a", ":b", ":c");
    }

    @Test
    public void mainHandlesTenEventsAndReturns() {
        // -main runs on a pool of its own, so its handlers print to the root of *out*.
        String out = (String) eval("(let [w (java.io.StringWriter.)] (with-redefs [*out* w] (-main)) (str w))");
        // Ten events carry values 0 to 9, because the translator stores each event's sequence.
        assertJournalledThenProcessed(out, "0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
    }

    /** Each value is journalled at its sequence, in order, and processed in order after that. */
    static void assertJournalledThenProcessed(String out, String... values) {
        // split drops trailing empty strings, so the final newline adds no empty line.
        List<String> lines = Arrays.asList(out.split("\n"));
        List<String> journalled = new ArrayList<>();
        List<String> processed = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            journalled.add("Journalled " + values[i] + " at sequence " + i);
            processed.add("Processed " + values[i]);
            // Each journal line must come before its processed line; for example, Journalled :a at
            // sequence 0 must precede Processed :a.
            assertTrue(out, lines.indexOf(journalled.get(i)) < lines.indexOf(processed.get(i)));
        }
        List<String> rest = new ArrayList<>(lines);
        // retainAll keeps only the journal lines, in printed order and with any repeats, so
        // equality shows each appears exactly once and in sequence order.
        rest.retainAll(journalled);
        assertEquals(journalled, rest);
        rest = new ArrayList<>(lines);
        rest.retainAll(processed);
        assertEquals(processed, rest);
        // Two lines per value, so 20 lines for -main's ten events; any other line printed would
        // change this count.
        assertEquals(out, values.length * 2, lines.size());
    }
}
