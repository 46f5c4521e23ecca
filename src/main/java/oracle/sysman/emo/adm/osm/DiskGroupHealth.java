package oracle.sysman.emo.adm.osm;


public class DiskGroupHealth
{
}
