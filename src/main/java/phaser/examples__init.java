/*
 * Loads the Clojure namespace phaser.examples when this class is initialized. __init0 resolves the
 * vars, keywords, symbols and constant maps the namespace needs into static fields. load then
 * switches to the namespace, defines the IMessage protocol with getValue and setValue, and binds
 * six vars: message-factory, journaller, create-business-logic, translator, wire-up-disruptor and
 * -main. The fields are written once by __init0 and read by load, so __init0 must run first, and
 * the static block keeps that order. Three of the vars get their values from phaser.disruptor
 * functions called during load, so those vars must already be bound.
 */
package phaser;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds no instance state: every field and method is static, and all the work happens during class
 * initialization.
 */
public class examples__init {
    /**
     * RT.var interns each Var if it is absent, so each handle stays the same object. Calls read
     * getRawRoot at call time and so see the var's current root.
     */
    public static Var inNsVar;
    public static AFn nsName;
    public static AFn coreNs;
    public static Var alterMeta;
    public static Var iMessageVar;
    public static Var assoc;
    public static Keyword docKeyword;
    public static Var assertSameProtocol;
    /**
     * A list of the two protocol method symbols: setValue with arglists ([_ v]) and getValue with
     * arglists ([_]), each carrying :doc nil. load passes it to assert-same-protocol.
     */
    public static ISeq methodSigs;
    public static Var alterVarRoot;
    public static Var merge;
    public static Keyword onKeyword;
    public static AFn iMessageSymbol;
    public static Keyword onInterfaceKeyword;
    public static Object iMessageClass;
    /**
     * The base of the protocol map: :on-interface holds the loaded IMessage class and :on its
     * fully qualified symbol. load adds :sigs, :var, :method-map and :method-builders to it.
     */
    public static AFn interfaceMap;
    public static Keyword sigsKeyword;
    /**
     * Keyed by :setValue and :getValue. Each entry holds the method's :doc, its :arglists, and a
     * :name symbol that carries the same metadata as in methodSigs.
     */
    public static AFn sigsMap;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    public static Keyword getValueKeyword;
    public static Keyword setValueKeyword;
    /**
     * Maps each method keyword to itself, :getValue to :getValue and :setValue to :setValue.
     */
    public static AFn methodMap;
    public static Keyword methodBuildersKeyword;
    public static Var intern;
    public static Var nsVar;
    public static Var withMeta;
    public static AFn getValueSymbol;
    /**
     * Equal to the :getValue entry of sigsMap. load merges {:protocol <IMessage var>} into it to
     * form the metadata of the interned getValue var, and setValueSig plays the same part for
     * setValue.
     */
    public static AFn getValueSig;
    public static Keyword protocolKeyword;
    public static AFn setValueSymbol;
    public static AFn setValueSig;
    public static Var resetMethods;
    public static AFn iMessageNameSymbol;
    public static Var messageFactoryVar;
    public static Keyword fileKeyword;
    public static Keyword columnKeyword;
    /**
     * The :column value of 1, shared by every var metadata map below.
     */
    public static Object columnNumber;
    public static Keyword lineKeyword;
    /**
     * Each *Line value is the :line entry of one var's metadata in phaser/examples.clj; for
     * example, message-factory records 31.
     */
    public static Object messageFactoryLine;
    public static AFn messageFactoryMeta;
    public static Var createEventFactory;
    public static Var journallerVar;
    public static Object journallerLine;
    public static AFn journallerMeta;
    public static Var createEventHandler;
    public static Var createBusinessLogicVar;
    public static Object createBusinessLogicLine;
    public static Keyword arglistsKeyword;
    /**
     * A list holding one empty vector, so create-business-logic's :arglists reads ([]) and records
     * no parameters.
     */
    public static Object emptyArglists;
    public static AFn createBusinessLogicMeta;
    public static Var translatorVar;
    public static Object translatorLine;
    public static AFn translatorMeta;
    public static Var createEventTranslator;
    public static Var wireUpDisruptorVar;
    public static Object wireUpLine;
    public static Object wireUpArglists;
    public static AFn wireUpMeta;
    public static Var mainVar;
    public static Object mainLine;
    public static Object mainArglists;
    public static AFn mainMeta;

    static {
        // load reads only fields that __init0 fills, so __init0 must come first. pushNSandLoader
        // pushes thread bindings for the namespace and class loader, and the finally pops them
        // even when load throws, leaving the calling thread's bindings as they were.
        try {
            __init0();
            clojure.lang.Compiler.pushNSandLoader(examples__init.class.getClassLoader());
            try {
                load();
            } finally {
                Var.popThreadBindings();
            }
        } catch(Throwable t) {
            // Any failure, checked or not, is rethrown unchanged through rethrow, so it surfaces
            // from class initialization and the class cannot be used afterwards in this loader.
            throw rethrow(t);
        }
    }

    /**
     * Runs the namespace body in order, and later steps use what earlier ones set up; for example,
     * -reset-methods is called only after the IMessage root holds the full protocol map.
     */
    public static void load() {
        ((IFn)inNsVar.getRawRoot()).invoke(nsName);
        new examples$loading__4958__auto__().invoke();
        // Skipped only when the namespace name equals clojure.core. Otherwise the closure runs
        // inside an STM transaction, and any exception is rethrown unchanged.
        if (!nsName.equals(coreNs)) {
            try {
                LockingTransaction.runInTransaction(new examples$fn__238());
            } catch(Exception e) {
                throw rethrow(e);
            }
        }
        new examples$fn__244().invoke();
        // defprotocol IMessage: metadata, signature check and protocol map
        ((IFn)alterMeta.getRawRoot()).invoke(iMessageVar,assoc.getRawRoot(),docKeyword,null);
        // Runs before the var root is replaced, with the IMessage var and the two method
        // signatures.
        assertSameProtocol.invoke(iMessageVar,methodSigs);
        ((IFn)alterVarRoot.getRawRoot()).invoke(iMessageVar,merge.getRawRoot(),((IFn)assoc.getRawRoot()).invoke
                (interfaceMap,sigsKeyword,sigsMap,varKeyword,iMessageVar,methodMapKeyword,methodMap,methodBuildersKeyword,
                RT.map(new Object[]{((IFn)intern.getRawRoot()).invoke
                (nsVar.get(),((IFn)withMeta.getRawRoot()).invoke
                (getValueSymbol,((IFn)merge.getRawRoot()).invoke
                        (getValueSig,RT.mapUniqueKeys
                                (new Object[]{protocolKeyword, iMessageVar})))),new examples$fn__247(),((IFn)intern.getRawRoot()).invoke
                (nsVar.get(),((IFn)withMeta.getRawRoot()).invoke(setValueSymbol,((IFn)merge.getRawRoot()).invoke
                        (setValueSig,RT.mapUniqueKeys(new Object[]{protocolKeyword, iMessageVar})))),new examples$fn__258()})));
        ((IFn)resetMethods.getRawRoot()).invoke(iMessageVar.getRawRoot());
        new examples$fn__271().invoke();
        // In each definition below, the metadata is set before bindRoot, so by the time its value
        // is bound the var already carries :file, :line, :column and, where given, :arglists.
        messageFactoryVar.setMeta((IPersistentMap)messageFactoryMeta);
        // The root is whatever create-event-factory returns for this closure, computed once at
        // load time. If phaser.disruptor/create-event-factory is not yet bound to a function, this
        // call fails, and so does the whole class initialization.
        messageFactoryVar.bindRoot(((IFn)createEventFactory.getRawRoot()).invoke(new examples$fn__276()));
        journallerVar.setMeta((IPersistentMap)journallerMeta);
        // Same pattern as message-factory: the root is the result of
        // phaser.disruptor/create-event-handler applied to a closure.
        journallerVar.bindRoot(((IFn)createEventHandler.getRawRoot()).invoke(new examples$fn__278()));
        createBusinessLogicVar.setMeta((IPersistentMap)createBusinessLogicMeta);
        // Bound to the function object itself rather than to the result of a call, so its body
        // runs only when the var is invoked.
        createBusinessLogicVar.bindRoot(new examples$create_business_logic());
        translatorVar.setMeta((IPersistentMap)translatorMeta);
        // The translator root is built once from phaser.disruptor/create-event-translator and this
        // closure.
        translatorVar.bindRoot(((IFn)createEventTranslator.getRawRoot()).invoke(new examples$fn__283()));
        wireUpDisruptorVar.setMeta((IPersistentMap)wireUpMeta);
        // The function object is bound directly; its :arglists records one parameter named exec.
        wireUpDisruptorVar.bindRoot(new examples$wire_up_disruptor());
        mainVar.setMeta((IPersistentMap)mainMeta);
        // The :arglists metadata ([]) records -main as taking no arguments.
        mainVar.bindRoot(new examples$_main());
    }

    /**
     * Fills the fields in dependency order. For example, messageFactoryMeta is built only after
     * columnNumber and messageFactoryLine, because it embeds both.
     */
    public static void __init0() {
        try {
            inNsVar = (Var) RT.var("clojure.core", "in-ns");
            nsName = (AFn) Symbol.intern(null, "phaser.examples");
            coreNs = (AFn) Symbol.intern(null, "clojure.core");
            alterMeta = (Var) RT.var("clojure.core", "alter-meta!");
            iMessageVar = (Var) RT.var("phaser.examples", "IMessage");
            assoc = (Var) RT.var("clojure.core", "assoc");
            docKeyword = (Keyword) RT.keyword(null, "doc");
            assertSameProtocol = (Var) RT.var("clojure.core", "assert-same-protocol");
            // Each symbol is given its metadata with withMeta; the arglist vectors hold the
            // symbols _ and v, and :doc is explicitly nil.
            methodSigs = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null,
                    "setValue"))
                    .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
                    Symbol.intern(null, "v")})})), RT.keyword(null, "doc"), null})),
                    ((IObj) Symbol.intern(null, "getValue"))
                    .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})})),
                    RT.keyword(null, "doc"), null}))}));
            alterVarRoot = (Var) RT.var("clojure.core", "alter-var-root");
            merge = (Var) RT.var("clojure.core", "merge");
            onKeyword = (Keyword) RT.keyword(null, "on");
            iMessageSymbol = (AFn) Symbol.intern(null, "phaser.examples.IMessage");
            onInterfaceKeyword = (Keyword) RT.keyword(null, "on-interface");
            // Class.forName resolves IMessage through this class's own loader. If the interface
            // cannot be found, the ClassNotFoundException goes through rethrow and class
            // initialization fails.
            iMessageClass = Class.forName("phaser.examples.IMessage");
            interfaceMap = (AFn) RT.map(new Object[]{RT.keyword(null, "on-interface"),
                    iMessageClass, RT.keyword(null, "on"),
                    Symbol.intern(null, "phaser.examples.IMessage")});
            sigsKeyword = (Keyword) RT.keyword(null, "sigs");
            sigsMap = (AFn) RT.map(new Object[]{RT.keyword(null, "setValue"),
                    RT.map(new Object[]{RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
                    Symbol.intern(null, "v")})})), RT.keyword(null, "name"),
                    ((IObj) Symbol.intern(null, "setValue"))
                    .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
                    Symbol.intern(null, "v")})})), RT.keyword(null, "doc"), null}))}), RT.keyword(null, "getValue"),
                    RT.map(new Object[]{RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})})),
                    RT.keyword(null, "name"),
                    ((IObj) Symbol.intern(null, "getValue"))
                    .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})})),
                    RT.keyword(null, "doc"), null}))})});
            varKeyword = (Keyword) RT.keyword(null, "var");
            methodMapKeyword = (Keyword) RT.keyword(null, "method-map");
            getValueKeyword = (Keyword) RT.keyword(null, "getValue");
            setValueKeyword = (Keyword) RT.keyword(null, "setValue");
            // The keys and values are the same keywords, so each protocol method name maps onto an
            // identically named entry.
            methodMap = (AFn) RT.map(new Object[]{RT.keyword(null, "getValue"), RT.keyword(null, "getValue"),
                    RT.keyword(null, "setValue"), RT.keyword(null, "setValue")});
            methodBuildersKeyword = (Keyword) RT.keyword(null, "method-builders");
            intern = (Var) RT.var("clojure.core", "intern");
            nsVar = (Var) RT.var("clojure.core", "*ns*");
            withMeta = (Var) RT.var("clojure.core", "with-meta");
            getValueSymbol = (AFn) ((IObj) Symbol.intern(null, "getValue"))
                    .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})})),
                    RT.keyword(null, "doc"), null}));
            getValueSig = (AFn) RT.map(new Object[]{RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})})),
                    RT.keyword(null, "name"),
                    ((IObj) Symbol.intern(null, "getValue"))
                    .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_")})})),
                    RT.keyword(null, "doc"), null}))});
            protocolKeyword = (Keyword) RT.keyword(null, "protocol");
            setValueSymbol = (AFn) ((IObj) Symbol.intern(null, "setValue"))
                    .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
                    Symbol.intern(null, "v")})})), RT.keyword(null, "doc"), null}));
            setValueSig = (AFn) RT.map(new Object[]{RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
                    Symbol.intern(null, "v")})})), RT.keyword(null, "name"),
                    ((IObj) Symbol.intern(null, "setValue"))
                    .withMeta((IPersistentMap) RT.map(new Object[]{RT.keyword(null, "arglists"),
                    PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "_"),
                    Symbol.intern(null, "v")})})), RT.keyword(null, "doc"), null}))});
            // A handle to clojure.core/-reset-methods; load calls it with the updated IMessage
            // root.
            resetMethods = (Var) RT.var("clojure.core", "-reset-methods");
            iMessageNameSymbol = (AFn) Symbol.intern(null, "IMessage");
            messageFactoryVar = (Var) RT.var("phaser.examples", "message-factory");
            fileKeyword = (Keyword) RT.keyword(null, "file");
            columnKeyword = (Keyword) RT.keyword(null, "column");
            // Autoboxed to an Integer and stored as an Object, because it is used only as a map
            // value.
            columnNumber = 1;
            lineKeyword = (Keyword) RT.keyword(null, "line");
            messageFactoryLine = 31;
            messageFactoryMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "file"), "phaser/examples.clj",
                    RT.keyword(null, "column"), columnNumber, RT.keyword(null, "line"), messageFactoryLine});
            createEventFactory = (Var) RT.var("phaser.disruptor", "create-event-factory");
            journallerVar = (Var) RT.var("phaser.examples", "journaller");
            journallerLine = 36;
            journallerMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "file"), "phaser/examples.clj",
                    RT.keyword(null, "column"), columnNumber, RT.keyword(null, "line"), journallerLine});
            createEventHandler = (Var) RT.var("phaser.disruptor", "create-event-handler");
            createBusinessLogicVar = (Var) RT.var("phaser.examples", "create-business-logic");
            createBusinessLogicLine = 45;
            arglistsKeyword = (Keyword) RT.keyword(null, "arglists");
            // Equal in content to mainArglists: each is a list holding one empty vector.
            emptyArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0])}));
            createBusinessLogicMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "file"), "phaser/examples.clj",
                    RT.keyword(null, "column"), columnNumber, RT.keyword(null, "line"), createBusinessLogicLine,
                    RT.keyword(null, "arglists"), emptyArglists});
            translatorVar = (Var) RT.var("phaser.examples", "translator");
            translatorLine = 53;
            translatorMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "file"), "phaser/examples.clj",
                    RT.keyword(null, "column"), columnNumber, RT.keyword(null, "line"), translatorLine});
            createEventTranslator = (Var) RT.var("phaser.disruptor", "create-event-translator");
            wireUpDisruptorVar = (Var) RT.var("phaser.examples", "wire-up-disruptor");
            wireUpLine = 58;
            // Builds ([exec]): one arglist with one parameter symbol, exec.
            wireUpArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null,
                    "exec")})}));
            wireUpMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "file"), "phaser/examples.clj",
                    RT.keyword(null, "column"), columnNumber, RT.keyword(null, "line"), wireUpLine,
                    RT.keyword(null, "arglists"), wireUpArglists});
            mainVar = (Var) RT.var("phaser.examples", "-main");
            mainLine = 66;
            mainArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[0])}));
            mainMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "file"), "phaser/examples.clj",
                    RT.keyword(null, "column"), columnNumber, RT.keyword(null, "line"), mainLine,
                    RT.keyword(null, "arglists"), mainArglists});
        } catch(Throwable t) {
            // Routed through rethrow so that a checked exception leaves the method without being
            // declared or wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is. The RuntimeException return type only lets callers write throw rethrow(t) so the
        // compiler treats that branch as ending.
        throw (T)t;
    }
}
