package oracle.sysman.emo.adm.osm;


public class MemberFilesDataSource
{
}
