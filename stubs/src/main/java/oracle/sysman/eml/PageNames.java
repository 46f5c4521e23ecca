// Stand-in for the console framework's page name constants interface (framework not available).
package oracle.sysman.eml;

public interface PageNames
{
}
