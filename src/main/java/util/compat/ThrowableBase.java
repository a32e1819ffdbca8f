package util.compat;

/** Attaches one throwable to another as suppressed. */
public abstract class ThrowableBase {

    public abstract void attachSuppressed(Throwable throwable, Throwable suppressed);
}
