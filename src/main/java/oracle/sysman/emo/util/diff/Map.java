package oracle.sysman.emo.util.diff;


public class Map
{
}
