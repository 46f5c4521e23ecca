/*
 * Declares an empty public class with no fields or methods.
 */
package oracle.sysman.emo.dist.streams;


public class StreamsBean
{
}
