/*
 * Dimension with a single hierarchy of one file-class level; getData ignores its argument and
 * wraps that level's working memory as hierarchy 0 of a FileData.
 */
package oracle.sysman.emo.perf.metric.ash;

import java.util.ArrayList;

public class AshFileDimension extends AshDimension {
	AshFileClassLevel m_fileClassLevel;
	
	public AshFileDimension() {
		super();
		
		m_fileClassLevel = new AshFileClassLevel();
		
		ArrayList h = new ArrayList(1);
		h.add(m_fileClassLevel);
		m_hierarchies = new ArrayList(1);
		m_hierarchies.add(h);		
	}
	
	public Object getData(int h) {
		// h is ignored, there is a single hierarchy
		FileData fd = new FileData(m_hierarchies.size());
		fd.setDataForHierarchy(0, null, m_fileClassLevel.getWorkingMemory(), null);
		return fd;
	}
}
