// Stand-in for the UI framework's field validater interface (framework not available).
package oracle.cabo.ui.validate;

/**
 * Checks and converts the text of a form field.
 */
public interface ClientValidater
{
}
