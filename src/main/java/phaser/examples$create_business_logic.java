package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.Writer;

/** create-business-logic []: a new EventHandler that processes each message after the journaller. */
public final class examples$create_business_logic extends AFunction {
    public static final Var createEventHandlerVar = RT.var("phaser.disruptor", "create-event-handler");
    public static final Var getValueVar = RT.var("phaser.examples", "getValue");
    public static final Var printlnStrVar = RT.var("clojure.core", "println-str");

    public Object invoke() {
        return ((IFn)createEventHandlerVar.getRawRoot()).invoke(new AFunction() {
            public Object invoke(Object event, Object sequence, Object endOfBatch) {
                try {
                    // One write for the whole line, as the journaller does.
                    Writer out = (Writer) RT.OUT.deref();
                    out.write((String) ((IFn)printlnStrVar.getRawRoot()).invoke("Processed",
                            ((IFn)getValueVar.getRawRoot()).invoke(event)));
                    out.flush();
                    return null;
                } catch(Exception e) {
                    throw Util.sneakyThrow(e);
                }
            }
        });
    }
}
