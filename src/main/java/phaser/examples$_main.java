/*
 * Runs the example end to end: builds a cached pool, has wire-up-disruptor start a Disruptor on
 * it, publishes ten events with the translator var, waits for the last handler to catch up, then
 * shuts the Disruptor and the pool down.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.lmax.disruptor.EventTranslator;
import com.lmax.disruptor.RingBuffer;
import com.lmax.disruptor.dsl.Disruptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** -main []: publishes ten events through translator, then shuts everything down. */
public final class examples$_main extends AFunction {
    /**
     * Both vars are read through getRawRoot at each call, so a redefinition is seen by the next
     * -main.
     */
    public static final Var wireUpDisruptorVar = RT.var("phaser.examples", "wire-up-disruptor");
    public static final Var translatorVar = RT.var("phaser.examples", "translator");

    public Object invoke() {
        ExecutorService exec = Executors.newCachedThreadPool();
        Disruptor disruptor = (Disruptor) ((IFn)wireUpDisruptorVar.getRawRoot()).invoke(exec);
        for (int i = 0; i < 10; i++) {
            disruptor.publishEvent((EventTranslator) translatorVar.getRawRoot());
        }
        // shutdown() waits only on handlers whose pool thread has started, and halts the rest before
        // they run; so first wait until business logic, the last handler, has taken every event.
        RingBuffer ringBuffer = disruptor.getRingBuffer();
        // After ten events from 0 the cursor is 9; the gating sequence is business logic's, so the
        // loop ends once it has taken sequence 9.
        while (ringBuffer.getMinimumGatingSequence() < ringBuffer.getCursor()) {
            Thread.yield();
        }
        // Halts the handlers; the pool then lets its threads end, so the JVM exits.
        disruptor.shutdown();
        exec.shutdown();
        return null;
    }
}
