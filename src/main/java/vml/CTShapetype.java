package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

import com.microsoft.schemas.office.office.CTLock;

/**
 * XMLBeans interface for a shape type definition. Its addNew methods create formulas, handles,
 * lock, path, stroke and text path children. Its setters set the id, coordinate size, adj values,
 * the path string through setPath2, and the numeric spt.
 */
public interface CTShapetype extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTShapetype.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctshapetype5c6ftype");

    CTFormulas addNewFormulas();

    CTHandles addNewHandles();

    CTLock addNewLock();

    CTPath addNewPath();

    CTStroke addNewStroke();

    CTTextPath addNewTextpath();

    String getId();

    void setAdj(String adj);

    void setCoordsize(String coordsize);

    void setId(String id);

    void setPath2(String path);

    void setSpt(float spt);
}
