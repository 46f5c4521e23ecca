package oracle.sysman.db.uix;

/**
 * Constants - common root of the constant interfaces of the database
 * monitoring pages (space, alert log); the page classes implement it
 * together with their own constant interfaces, which hold the values.
 */
public interface Constants
{
}
