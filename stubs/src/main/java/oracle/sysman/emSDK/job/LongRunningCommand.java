// Stand-in for the job system's marker of a command that may run long (job system not available).
package oracle.sysman.emSDK.job;

public interface LongRunningCommand
{
}
