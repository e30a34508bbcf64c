/*
 * Loads the phaser.disruptor namespace from Java. The static block runs __init0, which resolves
 * the vars and symbols into static fields, and then load, which switches into the namespace and
 * binds each var's root to a new adapter fn. The order matters because load only reads the fields
 * that __init0 fills. Both steps run once, when the class is initialised.
 */
package phaser;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Sets up the phaser.disruptor namespace: three fns that turn Clojure fns into the Disruptor's
 * EventFactory, EventHandler and EventTranslator. Loaded by (require 'phaser.disruptor).
 */
public class disruptor__init {
    public static Var inNsVar;
    public static AFn nsName;
    public static Var referVar;
    public static AFn coreNs;
    public static Var createEventFactoryVar;
    public static Var createEventHandlerVar;
    public static Var createEventTranslatorVar;

    static {
        // Must come first: load dereferences these fields, and they stay null until __init0 sets
        // them.
        __init0();
        // Same loader push as phaser.examples: the vars below are bound with *ns* and the loader
        // of this class in place, and the bindings are popped even when load fails.
        clojure.lang.Compiler.pushNSandLoader(disruptor__init.class.getClassLoader());
        try {
            load();
        } finally {
            // Also undoes the *ns* that in-ns set inside load, so the caller's current namespace
            // is the same afterwards.
            Var.popThreadBindings();
        }
    }

    /** The ns form (in-ns, then refer clojure.core), then each defn in source order. */
    public static void load() {
        ((IFn)inNsVar.getRawRoot()).invoke(nsName);
        ((IFn)referVar.getRawRoot()).invoke(coreNs);
        // bindRoot replaces any earlier root, so each var always ends up holding the instance made
        // here.
        createEventFactoryVar.bindRoot(new disruptor$create_event_factory());
        createEventHandlerVar.bindRoot(new disruptor$create_event_handler());
        createEventTranslatorVar.bindRoot(new disruptor$create_event_translator());
    }

    public static void __init0() {
        // RT.var interns the var, creating its namespace if needed, so these vars exist before
        // load gives them roots.
        inNsVar = RT.var("clojure.core", "in-ns");
        nsName = Symbol.intern(null, "phaser.disruptor");
        referVar = RT.var("clojure.core", "refer");
        coreNs = Symbol.intern(null, "clojure.core");
        createEventFactoryVar = RT.var("phaser.disruptor", "create-event-factory");
        createEventHandlerVar = RT.var("phaser.disruptor", "create-event-handler");
        createEventTranslatorVar = RT.var("phaser.disruptor", "create-event-translator");
    }
}
