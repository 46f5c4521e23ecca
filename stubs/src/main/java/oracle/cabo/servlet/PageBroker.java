// Stand-in for the UI framework's page broker interface (framework not available).
package oracle.cabo.servlet;

/**
 * Turns a request into the page it asks for.
 */
public interface PageBroker
{
  public Page getPage(BajaContext context);
}
