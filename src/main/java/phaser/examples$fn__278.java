package phaser;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.Writer;

/** journaller's fn [event sequence end-of-batch]: journals each message on *out*. */
public final class examples$fn__278 extends AFunction {
    public static final Var getValueVar = RT.var("phaser.examples", "getValue");
    public static final Var printlnStrVar = RT.var("clojure.core", "println-str");

    public Object invoke(Object event, Object sequence, Object endOfBatch) {
        try {
            // One write for the whole line, so the business logic thread cannot split it.
            Writer out = (Writer) RT.OUT.deref();
            out.write((String) ((IFn)printlnStrVar.getRawRoot()).invoke("Journalled",
                    ((IFn)getValueVar.getRawRoot()).invoke(event), "at sequence", sequence));
            out.flush();
            return null;
        } catch(Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}
