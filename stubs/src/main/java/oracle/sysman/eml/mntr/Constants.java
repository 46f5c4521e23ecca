// Stand-in for the monitoring framework's constants interface (framework not available).
package oracle.sysman.eml.mntr;

public interface Constants
{
}
