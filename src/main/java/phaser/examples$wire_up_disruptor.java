/*
 * Builds and starts the pipeline: a ring of 1024 slots filled by message-factory, the journaller
 * as first handler and a fresh business logic handler after it. The returned Disruptor is ready
 * for publishEvent.
 */
package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import com.lmax.disruptor.EventFactory;
import com.lmax.disruptor.EventHandler;
import com.lmax.disruptor.dsl.Disruptor;

import java.util.concurrent.Executor;

/** wire-up-disruptor [exec]: a started Disruptor of 1024 messages running its handlers on exec. */
public final class examples$wire_up_disruptor extends AFunction {
    public static final Var messageFactoryVar = RT.var("phaser.examples", "message-factory");
    public static final Var journallerVar = RT.var("phaser.examples", "journaller");
    public static final Var createBusinessLogicVar = RT.var("phaser.examples", "create-business-logic");

    public Object invoke(Object exec) {
        // The ring size must be a power of two; the Disruptor rejects other sizes, and 1024 is
        // one.
        Disruptor disruptor = new Disruptor((EventFactory) messageFactoryVar.getRawRoot(), 1024, (Executor) exec);
        // The journaller sees each event first; business logic only after it is journalled.
        disruptor.handleEventsWith((EventHandler) journallerVar.getRawRoot())
                .then((EventHandler) ((IFn)createBusinessLogicVar.getRawRoot()).invoke());
        // start hands one long-running task per handler to exec, two here, so exec must run both
        // at once for events to flow.
        disruptor.start();
        return disruptor;
    }
}
