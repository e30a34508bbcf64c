/*
 * Prints the journaller's line for each event, the first stage of the pipeline, and holds
 * writeLine, which business logic also uses.
 */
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
        // With value 42 at sequence 3 this prints Journalled 42 at sequence 3 followed by a
        // newline.
        writeLine("Journalled", ((IFn)getValueVar.getRawRoot()).invoke(event), "at sequence", sequence);
        return null;
    }

    /**
     * Prints one line on *out*, as println would, but in a single write, so the lines of the
     * journaller and business logic threads never run into each other.
     */
    static void writeLine(Object... parts) {
        try {
            Writer out = (Writer) RT.OUT.deref();
            // println-str joins the parts with spaces and appends a newline; the flush pushes the
            // line out at once.
            out.write((String) ((IFn)printlnStrVar.getRawRoot()).applyTo(RT.seq(parts)));
            out.flush();
        } catch(Exception e) {
            // sneakyThrow rethrows the exception unchanged and unchecked, so writeLine needs no
            // throws clause.
            throw Util.sneakyThrow(e);
        }
    }
}
