/*
 * Records suppressed as a suppressed exception of throwable through addSuppressed, which rejects
 * null and self-suppression.
 */
package util.compat;

public class SuppressingHandler extends ThrowableBase {

  @Override
  public void attachSuppressed(Throwable throwable, Throwable suppressed) {
    final Throwable t = suppressed;
    final Throwable x = throwable;
    x.addSuppressed(t);
  }

}
