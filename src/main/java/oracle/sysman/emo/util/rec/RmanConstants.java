/*
 * An empty interface that declares no constants or methods.
 */
package oracle.sysman.emo.util.rec;


public interface RmanConstants
{
}
